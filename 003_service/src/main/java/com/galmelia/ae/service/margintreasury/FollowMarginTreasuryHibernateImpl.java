/*
 * Builds a treasury margin summary from accounting entries read through a Hibernate Criteria
 * query, once for the given period and once for the period shifted back a year. Each entry is
 * sorted into total entries or total exits by its refund and part type. Social and fiscal charges
 * are then derived as percentages of total entries using rates from the activity type. The margin
 * (matche) subtracts exits from entries, and also subtracts charges when the application type is
 * AE_EDITION. Every line carries a current value, a previous value and their gap.
 */
package com.galmelia.ae.service.margintreasury;

import com.galmelia.ae.entity.margintreasury.FollowMarginTreasury;
import com.galmelia.ae.entity.margintreasury.MarginTreasury;
import com.galmelia.ae.entity.profile.model.ActivityType;
import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.core.tools.ToolsCommon;
import com.galmelia.home.entity.accountingentry.AccountingEntry;
import com.galmelia.home.entity.accountingentry.FollowAccountingEntry;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.model.RefundType;
import com.galmelia.home.service.galmelia.GalmeliaFactory;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;

public class FollowMarginTreasuryHibernateImpl implements FollowMarginTreasuryDao {

    @SuppressWarnings({"unchecked"})
    @Override
    public List<FollowMarginTreasury> search(final Paginator paginator, final Object... objects) throws ErrorException {

        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public FollowMarginTreasury getFollowMarginTreasury(final Period p, final ActivityType activityType, final Boolean accre, final Date dateCreation) throws ErrorException {
        // Any missing input, including a period without a start date, yields null rather than a
        // partly filled summary, so callers must handle null.
        if (dateCreation == null || p == null || p.getDateBeginning() == null || activityType == null || accre == null) {
            return null;
        }
        final Calendar calendarDateCreation = new GregorianCalendar();
        final Calendar calendarDateBegin = new GregorianCalendar();
        calendarDateCreation.setTime(dateCreation);
        calendarDateBegin.setTime(p.getDateBeginning());
        // Counts whole calendar years between the creation date and the period start and ignores
        // months: creation in year N with a period starting in year N+2 gives 2. This value
        // selects the social charge rate below.
        final int yearActivity = calendarDateBegin.get(Calendar.YEAR) - calendarDateCreation.get(Calendar.YEAR);

        // One accumulator per summary line; each starts from whatever the MarginTreasury
        // constructor sets, and the loops add to or subtract from it.
        final FollowMarginTreasury followMarginTreasury = new FollowMarginTreasury();
        final MarginTreasury totalEntry = new MarginTreasury();
        final MarginTreasury totalExit = new MarginTreasury();
        final MarginTreasury socialsCharges = new MarginTreasury();
        final MarginTreasury fiscalesCharges = new MarginTreasury();
        final MarginTreasury totalCharges = new MarginTreasury();
        final MarginTreasury matche = new MarginTreasury();


        // current year
        final List<FollowAccountingEntry> currentAccountingEntrys = searchFollowAccountingEntry(p);

        // The null test must come first so the equals calls below cannot hit a null. Null refund
        // or part type: cashed adds to entries and settled adds to exits. Expenditure refunded as
        // INCOME_EXPENDITURE: settled is subtracted from entries. EMPTY refund, or any part type
        // other than INCOME: both amounts add as in the null case. Remaining case, an income with
        // a non-EMPTY refund type: cashed is subtracted from exits. Example: an income with no
        // refund type cashed at 500, then an INCOME_EXPENDITURE expenditure settled at 120, leave
        // entries at 380.
        for (FollowAccountingEntry followAccountingEntry : currentAccountingEntrys) {
            if (followAccountingEntry.getRefundType() == null || followAccountingEntry.getPartType() == null) {
                totalEntry.setAmountCurrentExercise(totalEntry.getAmountCurrentExercise() + followAccountingEntry.getAmountCashed());
                totalExit.setAmountCurrentExercise(totalExit.getAmountCurrentExercise() + followAccountingEntry.getAmountSettled());

            } else if (followAccountingEntry.getRefundType().equals(RefundType.INCOME_EXPENDITURE) && followAccountingEntry.getPartType().equals(PartType.EXPENDITURE)) {
                totalEntry.setAmountCurrentExercise(totalEntry.getAmountCurrentExercise() - followAccountingEntry.getAmountSettled());

            } else if (followAccountingEntry.getRefundType().equals(RefundType.EMPTY) || !followAccountingEntry.getPartType().equals(PartType.INCOME)) {
                totalEntry.setAmountCurrentExercise(totalEntry.getAmountCurrentExercise() + followAccountingEntry.getAmountCashed());
                totalExit.setAmountCurrentExercise(totalExit.getAmountCurrentExercise() + followAccountingEntry.getAmountSettled());

            } else {
                totalExit.setAmountCurrentExercise(totalExit.getAmountCurrentExercise() - followAccountingEntry.getAmountCashed());
            }
        }

        // previous year
        final List<FollowAccountingEntry> previousAccountingEntrys = searchFollowAccountingEntry(ToolsCommon.getInstance().addYearToPeriod(p, -1));

        // Same four-way classification as the current-period loop, but writing the
        // previous-exercise fields. A change to one loop must be copied to the other, or the gaps
        // stop comparing like with like.
        for (FollowAccountingEntry followAccountingEntry : previousAccountingEntrys) {
            if (followAccountingEntry.getRefundType() == null || followAccountingEntry.getPartType() == null) {
                totalEntry.setAmountPreviousExercise(totalEntry.getAmountPreviousExercise() + followAccountingEntry.getAmountCashed());
                totalExit.setAmountPreviousExercise(totalExit.getAmountPreviousExercise() + followAccountingEntry.getAmountSettled());

            } else if (followAccountingEntry.getRefundType().equals(RefundType.INCOME_EXPENDITURE) && followAccountingEntry.getPartType().equals(PartType.EXPENDITURE)) {
                totalEntry.setAmountPreviousExercise(totalEntry.getAmountPreviousExercise() - followAccountingEntry.getAmountSettled());

            } else if (followAccountingEntry.getRefundType().equals(RefundType.EMPTY) || !followAccountingEntry.getPartType().equals(PartType.INCOME)) {
                totalEntry.setAmountPreviousExercise(totalEntry.getAmountPreviousExercise() + followAccountingEntry.getAmountCashed());
                totalExit.setAmountPreviousExercise(totalExit.getAmountPreviousExercise() + followAccountingEntry.getAmountSettled());

            } else {
                totalExit.setAmountPreviousExercise(totalExit.getAmountPreviousExercise() - followAccountingEntry.getAmountCashed());
            }
        }
        // calcule le gap entre le previous et current year
        totalEntry.setAmountGap(totalEntry.getAmountCurrentExercise() - totalEntry.getAmountPreviousExercise());
        totalExit.setAmountGap(totalExit.getAmountCurrentExercise() - totalExit.getAmountPreviousExercise());

        // calcul socials
        socialsCharges.setAmountCurrentExercise(totalEntry.getAmountCurrentExercise() * activityType.getSocialesCharges(accre, yearActivity) / 100);
        socialsCharges.setAmountPreviousExercise(totalEntry.getAmountPreviousExercise() * activityType.getSocialesCharges(accre, yearActivity - 1) / 100);
        // calcul le gap entre le previous et current year pour les socials
        socialsCharges.setAmountGap(socialsCharges.getAmountCurrentExercise() - socialsCharges.getAmountPreviousExercise());

        // calcul fiscales
        fiscalesCharges.setAmountCurrentExercise(totalEntry.getAmountCurrentExercise() * activityType.getFiscalesCharges() / 100);
        fiscalesCharges.setAmountPreviousExercise(totalEntry.getAmountPreviousExercise() * activityType.getFiscalesCharges() / 100);
        // calcul le gap entre le previous et current year pour les fiscales
        fiscalesCharges.setAmountGap(fiscalesCharges.getAmountCurrentExercise() - fiscalesCharges.getAmountPreviousExercise());

        // calcul charges total
        totalCharges.setAmountCurrentExercise(socialsCharges.getAmountCurrentExercise() + fiscalesCharges.getAmountCurrentExercise());
        totalCharges.setAmountPreviousExercise(socialsCharges.getAmountPreviousExercise() + fiscalesCharges.getAmountPreviousExercise());
        // calcul le gap entre le previous et current year
        totalCharges.setAmountGap(totalCharges.getAmountCurrentExercise() - totalCharges.getAmountPreviousExercise());

        // calcul matche
        switch (GalmeliaFactory.getGalmeliaService().getGalmeliaType()) {
            case AE_EDITION:
                matche.setAmountCurrentExercise(totalEntry.getAmountCurrentExercise() - totalExit.getAmountCurrentExercise() - totalCharges.getAmountCurrentExercise());
                matche.setAmountPreviousExercise(totalEntry.getAmountPreviousExercise() - totalExit.getAmountPreviousExercise() - totalCharges.getAmountPreviousExercise());
                break;
            default:
                matche.setAmountCurrentExercise(totalEntry.getAmountCurrentExercise() - totalExit.getAmountCurrentExercise());
                matche.setAmountPreviousExercise(totalEntry.getAmountPreviousExercise() - totalExit.getAmountPreviousExercise());
                break;
        }
        // calcul le gap entre le previous et current year
        matche.setAmountGap(matche.getAmountCurrentExercise() - matche.getAmountPreviousExercise());

        followMarginTreasury.setTotalEntrys(totalEntry);
        followMarginTreasury.setTotalExits(totalExit);
        followMarginTreasury.setSocialsCharges(socialsCharges);
        followMarginTreasury.setFiscalesCharges(fiscalesCharges);
        followMarginTreasury.setTotalCharges(totalCharges);
        followMarginTreasury.setMatche(matche);

        return followMarginTreasury;
    }

    @SuppressWarnings({"unchecked"})
    private List<FollowAccountingEntry> searchFollowAccountingEntry(final Period period) throws ErrorException {
        final Criteria criteria = DaoFactory.getDaoService().createCriteria(AccountingEntry.class);
        criteria.add(Restrictions.eq("this.afterFirstDateInvoice", Boolean.TRUE));
        // createAlias defaults to an inner join, so entries without a bank account are left out.
        // The coordinate and tier joins are left joins and keep entries that lack them.
        criteria.createAlias("this.bankAccount", "bankAccount");
        criteria.createAlias("bankAccount.bankingCoordinate", "bankingCoordinate", CriteriaSpecification.LEFT_JOIN);
        criteria.createAlias("bankingCoordinate.tier", "bank", CriteriaSpecification.LEFT_JOIN);
        // With a null period, or with either date missing, entries of every date are returned.
        if (period != null && period.getDateBeginning() != null && period.getDateEnd() != null) {
            criteria.add(Restrictions.ge("this.dateAccountingEntry", period.getDateBeginning()));
            criteria.add(Restrictions.le("this.dateAccountingEntry", period.getDateEnd()));
        }
        criteria.add(Restrictions.or(
                Restrictions.eq("this.partType", PartType.EXPENDITURE),
                Restrictions.eq("this.partType", PartType.INCOME)
        ));

        final ProjectionList proList = Projections.projectionList();
        proList.add(Projections.property("this.id"), "id");
        proList.add(Projections.property("this.amountCashed"), "amountCashed");
        proList.add(Projections.property("this.amountSettled"), "amountSettled");
        proList.add(Projections.property("this.amountToCashed"), "amountToCashed");
        proList.add(Projections.property("this.amountToSettled"), "amountToSettled");
        // Only the account's name is projected, into the bean's bankAccount property.
        proList.add(Projections.property("bankAccount.nameBankAccount"), "bankAccount");
        proList.add(Projections.property("this.dateAccountingEntry"), "dateAccountingEntry");
        proList.add(Projections.property("this.partType"), "partType");
        proList.add(Projections.property("this.refundType"), "refundType");
        criteria.setProjection(proList);

        // aliasToBean fills FollowAccountingEntry by matching each projection alias to a property
        // name, so renaming either side breaks the mapping.
        criteria.setResultTransformer(Transformers.aliasToBean(FollowAccountingEntry.class));
        return criteria.list();
    }
}
