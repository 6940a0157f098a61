/*
 * Builds the invoice detail journal. createCriteria joins each line to its invoice, tier, nature,
 * category, subcategory, theme and current immobilization, then applies the positional filters.
 * search runs that query twice: once as the sorted, projected page through Tools.getPaginableList,
 * and once grouped by the invoice's part type to total the amounts. The totals become debit and
 * credit on the list's AmountInvoiceDetail, and addType turns a journal type into restrictions on
 * the invoice's part type and refund type.
 */
package com.galmelia.home.service.invoicedetail;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.dao.Tools;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.entity.pagination.PaginableList;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.core.service.FollowDao;
import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.currentimmobilization.CurrentImmobilization;
import com.galmelia.home.entity.invoicedetail.AmountInvoiceDetail;
import com.galmelia.home.entity.invoicedetail.FollowInvoiceDetail;
import com.galmelia.home.entity.invoicedetail.InvoiceDetail;
import com.galmelia.home.entity.invoicedetail.model.InvoiceDetailType;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.model.RefundType;
import com.galmelia.home.entity.nature.Nature;
import com.galmelia.home.entity.subcategory.SubCategory;
import com.galmelia.home.entity.theme.Theme;
import com.galmelia.home.entity.tier.Tier;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;

public class FollowInvoiceDetailHibernateImpl implements FollowDao<FollowInvoiceDetail> {

    /**
     * Criteria, in this order: Tier, Theme, Nature, Category, SubCategory, CurrentImmobilization,
     * (unused), InvoiceDetailType, VatType (unused: no VAT here), Boolean unmargined, Locale of the
     * labels, Period; null means no filter. The list's amount holds the debit and credit totals of
     * every matching line.
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<FollowInvoiceDetail> search(Paginator paginator, Object... objects) throws ErrorException {
        // Only the locale is read here, because both the sort paths and the projected labels are
        // built from it; every filter is read in createCriteria.
        Locale locale = (Locale) Tools.getCriterion(objects, 10);

        List<Order> orders = new ArrayList<Order>();
        // Each call pairs one sortable column of the bean with the property path it sorts on.
        // Tier, nature, category, subcategory, theme and current immobilization come from left
        // joins, so their paths may be null on some lines.
        Tools.setOrders(paginator, orders, FollowInvoiceDetail.Attribute.TIER_NAME, "tier.tierName");
        Tools.setOrders(paginator, orders, FollowInvoiceDetail.Attribute.REFUND_TYPE, "invoice.refundType");
        Tools.setOrders(paginator, orders, FollowInvoiceDetail.Attribute.NUMBER_INVOICE, "invoice.numberInvoice");
        Tools.setOrders(paginator, orders, FollowInvoiceDetail.Attribute.DATE_INVOICE, "invoice.dateInvoice");
        Tools.setOrders(paginator, orders, FollowInvoiceDetail.Attribute.AMOUNT_INVOICE, "invoice.amount");
        // Debit and credit both sort on the line's amount.
        Tools.setOrders(paginator, orders, FollowInvoiceDetail.Attribute.DEBIT, "this.amountTotal");
        Tools.setOrders(paginator, orders, FollowInvoiceDetail.Attribute.CREDIT, "this.amountTotal");
        Tools.setOrders(paginator, orders, FollowInvoiceDetail.Attribute.ENTITLED_THEME, "theme.entitled");
        Tools.setOrders(paginator, orders, FollowInvoiceDetail.Attribute.ENTITLED_NATURE, Tools.getEntitled("nature.locale", locale));
        Tools.setOrders(paginator, orders, FollowInvoiceDetail.Attribute.ENTITLED_CATEGORY, Tools.getEntitled("category.locale", locale));
        Tools.setOrders(paginator, orders, FollowInvoiceDetail.Attribute.ENTITLED_SUB_CATEGORY,
                Tools.getEntitled("subCategory.locale", locale));
        Tools.setOrders(paginator, orders, FollowInvoiceDetail.Attribute.ENTITLED_CURRENT_IMMOBILIZATION, "currentImmobilization.entitled");
        Tools.setOrders(paginator, orders, FollowInvoiceDetail.Attribute.UNMARGINED, "nature.unmargined");

        ProjectionList proList = Projections.projectionList();
        // The line id is projected twice, so the bean gets it as both id and idDetail.
        proList.add(Projections.property("this.id"), "id");
        proList.add(Projections.property("this.id"), "idDetail");
        proList.add(Projections.property("invoice.id"), "idInvoice");
        proList.add(Projections.property("invoice.partType"), "partType");
        proList.add(Projections.property("invoice.refundType"), "refundType");
        proList.add(Projections.property("tier.tierName"), "tierName");
        proList.add(Projections.property("tier.address.city"), "tierCity");
        proList.add(Projections.property("invoice.numberInvoice"), "numberInvoice");
        proList.add(Projections.property("invoice.dateInvoice"), "dateInvoice");
        proList.add(Projections.property("invoice.amount"), "amountInvoice");
        proList.add(Projections.property("this.amountTotal"), "amountDetail");
        proList.add(Projections.property("theme.entitled"), "entitledTheme");
        proList.add(Projections.property(Tools.getEntitled("nature.locale", locale)), "entitledNature");
        // Nature, category and subcategory each come with a requested-locale label and a default
        // label under a separate Default alias; theme and current immobilization have a single
        // label.
        proList.add(Projections.property("nature.locale.entitled"), "entitledNatureDefault");
        proList.add(Projections.property(Tools.getEntitled("category.locale", locale)), "entitledCategory");
        proList.add(Projections.property("category.locale.entitled"), "entitledCategoryDefault");
        proList.add(Projections.property(Tools.getEntitled("subCategory.locale", locale)), "entitledSubCategory");
        proList.add(Projections.property("subCategory.locale.entitled"), "entitledSubCategoryDefault");
        proList.add(Projections.property("currentImmobilization.entitled"), "entitledCurrentImmobilization");
        proList.add(Projections.property("nature.unmargined"), "unmargined");
        // The page query gets its own criteria from createCriteria, so whatever getPaginableList
        // sets on it never reaches the totals query built next.
        PaginableList<FollowInvoiceDetail> list = Tools.getPaginableList(paginator, createCriteria(objects), proList, orders,
                Transformers.aliasToBean(FollowInvoiceDetail.class));

        // Income lines are credits, expenditure and tax lines debits.
        Criteria totals = createCriteria(objects);
        // Grouping by the invoice's part type gives one row per type, holding the part type and
        // the sum of line amounts over every matching line, with no paging.
        totals.setProjection(Projections.projectionList().add(Projections.groupProperty("invoice.partType"))
                .add(Projections.sum("this.amountTotal")));
        AmountInvoiceDetail amount = new AmountInvoiceDetail();
        // Example: groups INCOME 120.0, EXPENDITURE 80.0 and TAXE 20.0 give credit 120.0 and debit
        // 100.0.
        for (Object[] row : (List<Object[]>) totals.list()) {
            // An SQL sum over only null amounts is null, which is counted here as 0.
            double sum = row[1] == null ? 0 : (Double) row[1];
            // Any group that is not INCOME, including one whose part type is null, adds to debit.
            if (PartType.INCOME.equals(row[0])) {
                amount.setCredit(amount.getCredit() + sum);
            } else {
                amount.setDebit(amount.getDebit() + sum);
            }
        }
        // The totals ride on the returned list, which is the PaginableList from getPaginableList.
        list.setAmount(amount);
        return list;
    }

    /**
     * Builds a fresh criteria on invoice details with all joins and the positional filters; search
     * calls it once for the page and once for the totals, so both see the same rows.
     */
    private Criteria createCriteria(Object[] objects) {
        Criteria criteria = DaoFactory.getDaoService().createCriteria(InvoiceDetail.class);
        // No join type is given, so this is Hibernate's inner join: lines without an invoice are
        // excluded from both the page and the totals.
        criteria.createAlias("this.invoice", "invoice");
        // The tier is the invoice's tier, reached through the invoice alias; a left join keeps
        // invoices without one.
        criteria.createAlias("invoice.tier", "tier", Criteria.LEFT_JOIN);
        // These left joins keep lines that lack the link, but once a filter below on a joined
        // alias is set, unlinked lines drop out.
        criteria.createAlias("this.nature", "nature", Criteria.LEFT_JOIN);
        criteria.createAlias("this.category", "category", Criteria.LEFT_JOIN);
        criteria.createAlias("this.subCategory", "subCategory", Criteria.LEFT_JOIN);
        criteria.createAlias("this.theme", "theme", Criteria.LEFT_JOIN);
        criteria.createAlias("this.currentImmobilization", "currentImmobilization", Criteria.LEFT_JOIN);
        // Index 0; each entity filter below matches by id, and a null entity adds nothing.
        Tier tier = (Tier) Tools.getCriterion(objects, 0);
        if (tier != null) {
            criteria.add(Restrictions.eq("tier.id", tier.getId()));
        }
        Theme theme = (Theme) Tools.getCriterion(objects, 1);
        if (theme != null) {
            criteria.add(Restrictions.eq("theme.id", theme.getId()));
        }
        Nature nature = (Nature) Tools.getCriterion(objects, 2);
        if (nature != null) {
            criteria.add(Restrictions.eq("nature.id", nature.getId()));
        }
        Category category = (Category) Tools.getCriterion(objects, 3);
        if (category != null) {
            criteria.add(Restrictions.eq("category.id", category.getId()));
        }
        SubCategory subCategory = (SubCategory) Tools.getCriterion(objects, 4);
        if (subCategory != null) {
            criteria.add(Restrictions.eq("subCategory.id", subCategory.getId()));
        }
        CurrentImmobilization currentImmobilization = (CurrentImmobilization) Tools.getCriterion(objects, 5);
        if (currentImmobilization != null) {
            criteria.add(Restrictions.eq("currentImmobilization.id", currentImmobilization.getId()));
        }
        // Index 7; indexes 6 and 8 are never read, so whatever is passed there is ignored.
        InvoiceDetailType type = (InvoiceDetailType) Tools.getCriterion(objects, 7);
        if (type != null) {
            addType(criteria, type);
        }
        // TRUE keeps lines whose nature is unmargined and FALSE those whose nature is not; lines
        // with no nature match neither.
        Boolean unmargined = (Boolean) Tools.getCriterion(objects, 9);
        if (unmargined != null) {
            criteria.add(Restrictions.eq("nature.unmargined", unmargined));
        }
        // The period bounds the invoice's date, not anything on the line, and applies only when
        // both bounds are set; both ends are inclusive.
        Period period = (Period) Tools.getCriterion(objects, 11);
        if (period != null && period.getDateBeginning() != null && period.getDateEnd() != null) {
            criteria.add(Restrictions.ge("invoice.dateInvoice", period.getDateBeginning()));
            criteria.add(Restrictions.le("invoice.dateInvoice", period.getDateEnd()));
        }
        return criteria;
    }

    /**
     * The expenditure journal lists expenditure and tax lines, the income journal income lines; a
     * refund of income is an expenditure of refund type INCOME_EXPENDITURE, a refund of
     * expenditure such an income.
     */
    private void addType(Criteria criteria, InvoiceDetailType type) {
        // A journal type with no case below adds no restriction.
        switch (type) {
            case EXPENDITURE_ALL:
                criteria.add(Restrictions.in("invoice.partType", PartType.EXPENDITURE, PartType.TAXE));
                break;
            // Plain expenditure only: refund types other than EMPTY are left out.
            case EXPENDITURE:
                criteria.add(Restrictions.eq("invoice.partType", PartType.EXPENDITURE));
                criteria.add(Restrictions.eq("invoice.refundType", RefundType.EMPTY));
                break;
            case TAXE:
                criteria.add(Restrictions.eq("invoice.partType", PartType.TAXE));
                break;
            // This has the same part type as plain EXPENDITURE; only the refund type tells the two
            // apart.
            case REFUND_INCOME:
                criteria.add(Restrictions.eq("invoice.partType", PartType.EXPENDITURE));
                criteria.add(Restrictions.eq("invoice.refundType", RefundType.INCOME_EXPENDITURE));
                break;
            // Tax refunds may sit on expenditure or tax invoices, so both part types match,
            // narrowed by refund type TAXE.
            case REFUND_TAXE:
                criteria.add(Restrictions.in("invoice.partType", PartType.EXPENDITURE, PartType.TAXE));
                criteria.add(Restrictions.eq("invoice.refundType", RefundType.TAXE));
                break;
            // INCOME_ALL also keeps refunds of expenditure, which INCOME alone drops.
            case INCOME_ALL:
                criteria.add(Restrictions.eq("invoice.partType", PartType.INCOME));
                break;
            case INCOME:
                criteria.add(Restrictions.eq("invoice.partType", PartType.INCOME));
                criteria.add(Restrictions.eq("invoice.refundType", RefundType.EMPTY));
                break;
            // This uses the same refund type as REFUND_INCOME; the part type decides which side it
            // falls on.
            case REFUND_EXPENDITURE:
                criteria.add(Restrictions.eq("invoice.partType", PartType.INCOME));
                criteria.add(Restrictions.eq("invoice.refundType", RefundType.INCOME_EXPENDITURE));
                break;
        }
    }
}
