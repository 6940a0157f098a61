/*
 * Runs one Hibernate query over InvoiceDetail, joined to its invoice and its nature. The rows are
 * grouped and projected by alias into FollowNcsEntry beans, each carrying the summed line amount
 * of its group. A complete period bounds the invoice date, and the locale picks which label column
 * is read.
 */
package com.galmelia.home.service.ncsentry;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.home.entity.invoicedetail.InvoiceDetail;
import com.galmelia.home.entity.ncsentry.FollowNcsEntry;

import java.util.List;
import java.util.Locale;

import org.hibernate.Criteria;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;

/**
 * Sums the saved income, expenditure and tax lines of the period per nature, part type and refund
 * type; natures marked unmargined are left out, as in the forecast.
 */
public class FollowNcsEntryServiceImpl implements FollowNcsEntryService {

    FollowNcsEntryServiceImpl() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<FollowNcsEntry> search(Period period, Locale locale) throws ErrorException {
        Criteria criteria = DaoFactory.getDaoService().createCriteria(InvoiceDetail.class);
        // createAlias joins inner by default, so lines with no invoice or no nature drop out of
        // the sums.
        criteria.createAlias("this.invoice", "invoice");
        criteria.createAlias("this.nature", "nature");
        // Both bounds are inclusive. If the period or either of its dates is null, lines of every
        // date are kept.
        if (period != null && period.getDateBeginning() != null && period.getDateEnd() != null) {
            criteria.add(Restrictions.ge("invoice.dateInvoice", period.getDateBeginning()));
            criteria.add(Restrictions.le("invoice.dateInvoice", period.getDateEnd()));
        }
        criteria.add(Restrictions.eq("nature.unmargined", false));

        ProjectionList proList = Projections.projectionList();
        proList.add(Projections.groupProperty("nature.id"), "idNcs");
        proList.add(Projections.groupProperty("invoice.partType"), "partType");
        proList.add(Projections.groupProperty("invoice.refundType"), "refundType");
        // The locale must not be null, because its language code is appended to the property name:
        // Locale.FRENCH reads nature.locale.entitledfr. The labels and the account number belong
        // to the nature, so grouping on them does not split a nature's rows any further.
        proList.add(Projections.groupProperty("nature.locale.entitled" + locale.getLanguage()), "entitled");
        proList.add(Projections.groupProperty("nature.locale.entitled"), "entitledDefault");
        proList.add(Projections.groupProperty("nature.nAccountant"), "nAccountant");
        proList.add(Projections.sum("this.amountTotal"), "amount");
        criteria.setProjection(proList);
        criteria.setResultTransformer(Transformers.aliasToBean(FollowNcsEntry.class));
        return criteria.list();
    }
}
