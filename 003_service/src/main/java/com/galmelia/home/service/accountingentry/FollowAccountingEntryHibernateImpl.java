/*
 * Builds the paged accounting entry list with optional bank account and period filters and sorting
 * on four of the columns. Its projection aliases are copied by aliasToBean into
 * FollowAccountingEntry beans, and all of it is handed to Tools.getPaginableList.
 */
package com.galmelia.home.service.accountingentry;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.dao.Tools;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.core.service.FollowDao;
import com.galmelia.home.entity.accountingentry.AccountingEntry;
import com.galmelia.home.entity.accountingentry.FollowAccountingEntry;
import com.galmelia.home.entity.bankaccount.BankAccount;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;

public class FollowAccountingEntryHibernateImpl implements FollowDao<FollowAccountingEntry> {

    /**
     * Criteria: BankAccount (null: every account), Period (null: every date).
     */
    @Override
    public List<FollowAccountingEntry> search(Paginator paginator, Object... objects) throws ErrorException {
        // Criteria are read by position, the account at index 0 and the period at 1; an object of
        // another type at either index fails the cast with a ClassCastException.
        BankAccount bankAccount = (BankAccount) Tools.getCriterion(objects, 0);
        Period period = (Period) Tools.getCriterion(objects, 1);

        Criteria criteria = DaoFactory.getDaoService().createCriteria(AccountingEntry.class);
        // A left join keeps entries that have no bank account, which then carry a null account
        // name; the optional filter compares ids only.
        criteria.createAlias("this.bankAccount", "bankAccount", Criteria.LEFT_JOIN);
        if (bankAccount != null) {
            criteria.add(Restrictions.eq("bankAccount.id", bankAccount.getId()));
        }
        // A period applies only when both bounds are set, and it keeps entries dated on either
        // bound, since ge and le are inclusive; a period missing either bound filters nothing.
        if (period != null && period.getDateBeginning() != null && period.getDateEnd() != null) {
            criteria.add(Restrictions.ge("this.dateAccountingEntry", period.getDateBeginning()));
            criteria.add(Restrictions.le("this.dateAccountingEntry", period.getDateEnd()));
        }

        List<Order> orders = new ArrayList<Order>();
        Tools.setOrders(paginator, orders, FollowAccountingEntry.Attribute.DATE_ACCOUNTING_ENTRY, "this.dateAccountingEntry");
        // The bank account column sorts by the account's name, the same value the projection
        // shows.
        Tools.setOrders(paginator, orders, FollowAccountingEntry.Attribute.BANK_ACCOUNT, "bankAccount.nameBankAccount");
        Tools.setOrders(paginator, orders, FollowAccountingEntry.Attribute.AMOUNT_CASHED, "this.amountCashed");
        Tools.setOrders(paginator, orders, FollowAccountingEntry.Attribute.AMOUNT_SETTLED, "this.amountSettled");

        ProjectionList proList = Projections.projectionList();
        proList.add(Projections.property("this.id"), "id");
        proList.add(Projections.property("this.amountCashed"), "amountCashed");
        proList.add(Projections.property("this.amountSettled"), "amountSettled");
        // The to-be-cashed and to-be-settled amounts are shown but have no sort pairing above.
        proList.add(Projections.property("this.amountToCashed"), "amountToCashed");
        proList.add(Projections.property("this.amountToSettled"), "amountToSettled");
        // The alias bankAccount receives the account's name, not the entity, so the bean's
        // bankAccount property must take that name's type.
        proList.add(Projections.property("bankAccount.nameBankAccount"), "bankAccount");
        proList.add(Projections.property("this.dateAccountingEntry"), "dateAccountingEntry");
        proList.add(Projections.property("this.partType"), "partType");
        proList.add(Projections.property("this.refundType"), "refundType");
        return Tools.getPaginableList(paginator, criteria, proList, orders, Transformers.aliasToBean(FollowAccountingEntry.class));
    }
}
