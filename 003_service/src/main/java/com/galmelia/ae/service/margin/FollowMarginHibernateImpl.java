/*
 * Builds a margin statement that compares the current exercise's booked entries, its budgeted
 * forecast and the previous exercise, split into income lines, expenditure lines and tax lines.
 * getFollowMargin pulls rows from the entry, forecast and previous-evaluation services and from
 * the two private Hibernate criteria queries. It routes each classified row through
 * addToListMarginEntry, which merges rows by id into one Margin per account and keeps the gap
 * columns in step. Next to the line lists it builds running totals and a margin (income minus
 * expenditures minus taxes) column by column, then derives the gaps, the margin as a percentage of
 * income and the margin after depreciation. Each call builds fresh lists and totals.
 */
package com.galmelia.ae.service.margin;

import com.galmelia.ae.entity.exerciseforecast.FollowExerciseForecast;
import com.galmelia.ae.entity.journalimmo.JournalImmo;
import com.galmelia.ae.entity.margin.ComparatorMarginByNAccountant;
import com.galmelia.ae.entity.margin.FollowMargin;
import com.galmelia.ae.entity.margin.Margin;
import com.galmelia.ae.entity.profile.model.ActivityType;
import com.galmelia.ae.service.exerciseforecast.ExerciseForecastFactory;
import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.core.tools.ToolsCommon;
import com.galmelia.home.entity.budget.Budget;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.model.RefundType;
import com.galmelia.home.entity.ncsentry.FollowNcsEntry;
import com.galmelia.home.service.galmelia.GalmeliaFactory;
import com.galmelia.home.service.ncsentry.NcsEntryFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.hibernate.Criteria;
import org.hibernate.criterion.LogicalExpression;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;

/**
 * Liste les marges
 *
 */
public class FollowMarginHibernateImpl implements FollowMarginDao {

    /**
     * Ajoute une lingne en margin
     *
     * @param list liste de type Marge
     * @param id id du compte de résultat
     * @param entitled nom de la ligne
     * @param entitledDefault nom de la ligne dans la langue par défaut
     * @param amountCurrentExercice Montant sur le dernier exercice
     * @param amountForecast Montant prévisionnel du dernier exercice
     * @param amountPreviousExercice Montant sur l'exercice précédent
     * @param nAccount code en comptabilité
     */
    private void addToListMarginEntry(
            List<Margin> list,
            Long id,
            String entitled,
            String entitledDefault,
            double amountCurrentExercice,
            double amountForecast,
            double amountPreviousExercice,
            int nAccount) {

        // A null list or null id leaves the list untouched, but callers still add the amount to
        // their own totals, so such a row counts in the totals without appearing as a line.
        if (list != null && id != null) {

            // Lines are merged by id with a linear scan, so the same account reached from
            // realisations, forecast and the previous exercise ends in one Margin carrying all
            // three columns.
            boolean containts = false;
            for (Margin marginEntry : list) {
                // The scan goes on after a match, but a line is only added when no line shares its
                // id, so at most one line matches.
                if (marginEntry.getId().equals(id)) {
                    containts = true;
                    marginEntry.setAmountCurrentExercise(marginEntry.getAmountCurrentExercise() + amountCurrentExercice);
                    // Gaps are accumulated per call rather than recomputed, which keeps the
                    // current gap equal to total current minus total forecast. Example: a line at
                    // current 100, forecast 0, gap 100 receives a call with (0, 80): current stays
                    // 100, forecast becomes 80, gap becomes 100 + 0 - 80 = 20.
                    marginEntry.setAmountCurrentGap(marginEntry.getAmountCurrentGap() + amountCurrentExercice - amountForecast);
                    marginEntry.setAmountForecast(marginEntry.getAmountForecast() + amountForecast);
                    marginEntry.setAmountPreviousExercise(marginEntry.getAmountPreviousExercise() + amountPreviousExercice);
                    // The previous gap accumulates the same way: after calls with (100, 0, 0) and
                    // (0, 0, 70) it is 100 - 70 = 30.
                    marginEntry.setAmountPreviousGap(marginEntry.getAmountPreviousGap() + amountCurrentExercice - amountPreviousExercice);
                    // The accounting code is overwritten on each merge, so the last caller's value
                    // wins.
                    marginEntry.setnAccountant(nAccount);
                }
            }

            // Only an id not yet in the list creates a new line, and its gaps come from this
            // call's amounts alone.
            if (!containts) {

                Margin entry = new Margin();
                entry.setId(id);
                entry.setEntitled(entitled);
                entry.setEntitledDefault(entitledDefault);
                entry.setAmountCurrentExercise(amountCurrentExercice);
                entry.setAmountForecast(amountForecast);
                entry.setAmountCurrentGap(amountCurrentExercice - amountForecast);
                entry.setAmountPreviousExercise(amountPreviousExercice);
                entry.setAmountPreviousGap(amountCurrentExercice - amountPreviousExercice);
                entry.setnAccountant(nAccount);
                list.add(entry);
            }
        }
    }

    // inverse le signe du montant pour les réévaluations
    private double getAmout(double amount, PartType partType, RefundType refundType) {

        // If either type is null, the amount is returned unchanged.
        if (refundType != null && partType != null) {

            // The sign flips for an INCOME_EXPENDITURE refund on any part and for a TAXE refund on
            // an INCOME part; a TAXE refund on an EXPENDITURE part keeps its sign. Example: an
            // INCOME row of 50 with an INCOME_EXPENDITURE refund becomes -50, and getFollowMargin
            // classes it as an exit, so it lowers the exit total by 50.
            if (refundType.equals(RefundType.INCOME_EXPENDITURE)
                    || (refundType.equals(RefundType.TAXE) && partType.equals(PartType.INCOME))) {
                amount = amount * -1;
            }
        }
        return amount;
    }

    /**
     * Builds the margin statement for one period. Current amounts come from booked entries and
     * forecast amounts from budget rows. Previous amounts come from previous-exercise evaluations,
     * with a fallback to the previous year's booked entries only when no evaluation exists. Each
     * source fills only its own column through addToListMarginEntry and passes 0.0 for the other
     * two. The locale must not be null, because searchForecast builds a property name from its
     * language.
     */
    @Override
    public FollowMargin getFollowMargin(Period period, ActivityType activityType, Locale locale, Boolean accre, Date dateCreation) throws ErrorException {

        // The three line lists hold income lines, expenditure lines and tax lines; the same id can
        // appear in more than one list when rows of different kinds share it.
        List<Margin> entrys = new ArrayList();
        List<Margin> exits = new ArrayList();
        List<Margin> charges = new ArrayList();

        // Running totals per column: all income, all outflows (expenditures plus taxes), and the
        // outflows split into expenditures and taxes.
        Margin marginEntryTotal = new Margin();
        Margin marginExitTotal = new Margin();
        Margin marginExitTotalExpenditure = new Margin();
        Margin marginExitTotalTaxe = new Margin();
        // matche holds income minus expenditures minus taxes per column; depreciation is taken off
        // it at the end, and matcheBeforeDepreciation keeps the value from before that step.
        Margin matche = new Margin();
        Margin matcheBeforeDepreciation = new Margin();
        // pourcentCa reuses the Margin columns to hold percentages rather than amounts.
        Margin pourcentCa = new Margin();
        Margin depreciation = new Margin();

        //Force l'activité libérale si celle ci est nulle
        if (activityType == null
                || (activityType != null && activityType.equals(ActivityType.EMPTY))) {
            activityType = ActivityType.LIBERAL;
        }

        // liste des saisie comptables 
        List<FollowNcsEntry> currentExercice = null;
        // liste des prévisions
        List<Margin> forecastExercice = null;
        //liste des évalutaion
        List<FollowExerciseForecast> previousExerciceEvaluation = null;
        // Only fetched when there is no previous evaluation; otherwise it stays null.
        List<FollowNcsEntry> previousExerciceRealisation = null;

        // récupère les données de l'exercice en cours
        currentExercice = NcsEntryFactory.getFollowNcsEntryService().search(period, locale);
        // récupère les données prévisionnelles de l'exercice en cours
        forecastExercice = searchForecast(period, locale);
        // récupère les données de l'exercice précédent
        previousExerciceEvaluation = ExerciseForecastFactory.getFollowExerciseForecastService().searchPreviousExercice(period, locale);

        // récupération montant des amortissements de l'exercice en cours
        Margin depreciationCurrentExercice = getAmountDepreciation(period);
        // Depreciation sums for the period and for the period passed through addYearToPeriod with
        // -1; both are fetched before any aggregation and are used only at the end.
        Margin depreciationPreviousExercice = getAmountDepreciation(ToolsCommon.getInstance().addYearToPeriod(period, -1));
        //fin récupération des données

        // s'il n'y a pas d'évalutaion, il faut utiliser les réalisations de l'exercice précédent
        if (previousExerciceEvaluation == null || (previousExerciceEvaluation != null && previousExerciceEvaluation.isEmpty())) {
            // Fallback: a null or empty evaluation list triggers a search of booked entries on the
            // period passed through addYearToPeriod with -1.
            previousExerciceRealisation = NcsEntryFactory.getFollowNcsEntryService().search(ToolsCommon.getInstance().addYearToPeriod(period, -1), locale);
        }

        // récupération des réalisations
        if (currentExercice != null) {

            // Each booked entry is signed by getAmout and then routed by its part and refund type
            // into one of three branches. A combination that matches none of them, such as a TAXE
            // part with an INCOME_EXPENDITURE refund, is ignored entirely.
            for (FollowNcsEntry followNcsEntry : currentExercice) {

                // pallie les réévaluation de montants
                double amount = getAmout(followNcsEntry.getAmount(), followNcsEntry.getPartType(), followNcsEntry.getRefundType());

                // result-position stock = +
                if ((followNcsEntry.getPartType().equals(PartType.INCOME)
                        && followNcsEntry.getRefundType().equals(RefundType.EMPTY))
                        || (followNcsEntry.getPartType().equals(PartType.EXPENDITURE)
                        && followNcsEntry.getRefundType().equals(RefundType.INCOME_EXPENDITURE))) {

                    // Entree
                    addToListMarginEntry(
                            entrys,
                            followNcsEntry.getIdNcs(),
                            followNcsEntry.getEntitled(),
                            followNcsEntry.getEntitledDefault(),
                            amount,
                            0.0,
                            0.0,
                            followNcsEntry.getnAccountant());
                    // An income row counts in both the income total and the margin, so the margin
                    // grows by the signed amount. Example: an EXPENDITURE row of 30 with an
                    // INCOME_EXPENDITURE refund arrives as -30 and lowers income and margin by 30.
                    marginEntryTotal.setAmountCurrentExercise(marginEntryTotal.getAmountCurrentExercise() + amount);

                    // marges
                    matche.setAmountCurrentExercise(matche.getAmountCurrentExercise() + amount);


                } else if ((followNcsEntry.getPartType().equals(PartType.EXPENDITURE)
                        && followNcsEntry.getRefundType().equals(RefundType.EMPTY))
                        || (followNcsEntry.getPartType().equals(PartType.INCOME)
                        && followNcsEntry.getRefundType().equals(RefundType.INCOME_EXPENDITURE))) {

                    // Sorties
                    addToListMarginEntry(
                            exits,
                            followNcsEntry.getIdNcs(),
                            followNcsEntry.getEntitled(),
                            followNcsEntry.getEntitledDefault(),
                            amount,
                            0.0,
                            0.0,
                            followNcsEntry.getnAccountant());
                    // Expenditure rows feed both the overall outflow total and the expenditure
                    // subtotal, and they are subtracted from the margin.
                    marginExitTotal.setAmountCurrentExercise(marginExitTotal.getAmountCurrentExercise() + amount);
                    marginExitTotalExpenditure.setAmountCurrentExercise(marginExitTotalExpenditure.getAmountCurrentExercise() + amount);

                    // marges
                    matche.setAmountCurrentExercise(matche.getAmountCurrentExercise() - amount);

                    // charges
                } else if ((followNcsEntry.getPartType().equals(PartType.TAXE)
                        && followNcsEntry.getRefundType().equals(RefundType.EMPTY))
                        || ((followNcsEntry.getPartType().equals(PartType.INCOME) || followNcsEntry.getPartType().equals(PartType.EXPENDITURE))
                        && followNcsEntry.getRefundType().equals(RefundType.TAXE))) {

                    // charge
                    addToListMarginEntry(
                            charges,
                            followNcsEntry.getIdNcs(),
                            followNcsEntry.getEntitled(),
                            followNcsEntry.getEntitledDefault(),
                            amount,
                            0.0,
                            0.0,
                            followNcsEntry.getnAccountant());
                    // Tax rows feed the overall outflow total and the tax subtotal and are
                    // subtracted from the margin. An EXPENDITURE row with a TAXE refund keeps its
                    // sign and adds here, while an INCOME row with a TAXE refund arrives negated
                    // and reduces taxes.
                    marginExitTotal.setAmountCurrentExercise(marginExitTotal.getAmountCurrentExercise() + amount);
                    marginExitTotalTaxe.setAmountCurrentExercise(marginExitTotalTaxe.getAmountCurrentExercise() + amount);

                    // marges
                    matche.setAmountCurrentExercise(matche.getAmountCurrentExercise() - amount);
                }
            }
        }

        // Forecast rows are routed by part type alone and their amounts are used as they are,
        // without the sign change applied to booked entries; several budget rows on the same
        // nature merge into one line by id.
        if (forecastExercice != null) {
            // récupération des données prévisionnelle de l'exercice en cours
            for (Margin me : forecastExercice) {

                // result-position stock = +
                if (me.getPartType().equals(PartType.INCOME)) {

                    // Entrée
                    addToListMarginEntry(
                            entrys,
                            me.getId(),
                            me.getEntitled(),
                            me.getEntitledDefault(),
                            0.0,
                            me.getAmountForecast(),
                            0.0,
                            me.getnAccountant());
                    marginEntryTotal.setAmountForecast(marginEntryTotal.getAmountForecast() + me.getAmountForecast());

                    // marges
                    matche.setAmountForecast(matche.getAmountForecast() + me.getAmountForecast());
                } else if (me.getPartType().equals(PartType.EXPENDITURE)) {

                    // Sorties
                    addToListMarginEntry(
                            exits,
                            me.getId(),
                            me.getEntitled(),
                            me.getEntitledDefault(),
                            0.0,
                            me.getAmountForecast(),
                            0.0,
                            me.getnAccountant());
                    marginExitTotal.setAmountForecast(marginExitTotal.getAmountForecast() + me.getAmountForecast());
                    marginExitTotalExpenditure.setAmountForecast(marginExitTotalExpenditure.getAmountForecast() + me.getAmountForecast());

                    // marges
                    matche.setAmountForecast(matche.getAmountForecast() - me.getAmountForecast());
                } else if (me.getPartType().equals(PartType.TAXE)) {

                    // charge
                    addToListMarginEntry(
                            charges,
                            me.getId(),
                            me.getEntitled(),
                            me.getEntitledDefault(),
                            0.0,
                            me.getAmountForecast(),
                            0.0,
                            me.getnAccountant());
                    marginExitTotal.setAmountForecast(marginExitTotal.getAmountForecast() + me.getAmountForecast());
                    marginExitTotalTaxe.setAmountForecast(marginExitTotalTaxe.getAmountForecast() + me.getAmountForecast());

                    // marges
                    matche.setAmountForecast(matche.getAmountForecast() - me.getAmountForecast());

                }
            }
        }

        // Récupère l'exercice précédent
        if (previousExerciceEvaluation != null && !previousExerciceEvaluation.isEmpty()) {
            // TAXE rows go to charges and the tax total, as realisations and budgets do.
            for (FollowExerciseForecast followExerciseForecast : previousExerciceEvaluation) {


                // result-position stock = +
                if (followExerciseForecast.getPartType().equals(PartType.INCOME)) {

                    // Entrée
                    addToListMarginEntry(
                            entrys,
                            followExerciseForecast.getIdNature(),
                            followExerciseForecast.getEntitledNature(),
                            followExerciseForecast.getEntitledNatureDefault(),
                            0.0,
                            0.0,
                            followExerciseForecast.getAmount(),
                            followExerciseForecast.getnAccountant());
                    // Previous evaluations fill only the previous column, and their amounts are
                    // used without sign adjustment.
                    marginEntryTotal.setAmountPreviousExercise(marginEntryTotal.getAmountPreviousExercise() + followExerciseForecast.getAmount());

                    // marges
                    matche.setAmountPreviousExercise(matche.getAmountPreviousExercise() + followExerciseForecast.getAmount());
                } else if (followExerciseForecast.getPartType().equals(PartType.EXPENDITURE)
                        || followExerciseForecast.getPartType().equals(PartType.TAXE)) {

                    // Sorties
                    boolean taxe = followExerciseForecast.getPartType().equals(PartType.TAXE);
                    // EXPENDITURE and TAXE share one branch: the flag picks the target list here
                    // and the subtotal below, while the overall outflow total and the margin take
                    // both kinds.
                    addToListMarginEntry(
                            taxe ? charges : exits,
                            followExerciseForecast.getIdNature(),
                            followExerciseForecast.getEntitledNature(),
                            followExerciseForecast.getEntitledNatureDefault(),
                            0.0,
                            0.0,
                            followExerciseForecast.getAmount(),
                            followExerciseForecast.getnAccountant());
                    marginExitTotal.setAmountPreviousExercise(marginExitTotal.getAmountPreviousExercise() + followExerciseForecast.getAmount());
                    Margin total = taxe ? marginExitTotalTaxe : marginExitTotalExpenditure;
                    total.setAmountPreviousExercise(total.getAmountPreviousExercise() + followExerciseForecast.getAmount());

                    // marges
                    matche.setAmountPreviousExercise(matche.getAmountPreviousExercise() - followExerciseForecast.getAmount());

                }
            }
        } else if (previousExerciceRealisation != null && !previousExerciceRealisation.isEmpty()) {
            
            // This fallback mirrors the current-exercise loop, with getAmout and the same three
            // routing branches, but writes into the previous column; any change to the routing
            // rules has to be made in both loops to keep the columns comparable.
            for (FollowNcsEntry followNcsEntry : previousExerciceRealisation) {

                // pallie les réévaluation de montants
                double amount = getAmout(followNcsEntry.getAmount(), followNcsEntry.getPartType(), followNcsEntry.getRefundType());

                // result-position stock = +
                if ((followNcsEntry.getPartType().equals(PartType.INCOME)
                        && followNcsEntry.getRefundType().equals(RefundType.EMPTY))
                        || (followNcsEntry.getPartType().equals(PartType.EXPENDITURE)
                        && followNcsEntry.getRefundType().equals(RefundType.INCOME_EXPENDITURE))) {

                    // Entreee
                    addToListMarginEntry(
                            entrys,
                            followNcsEntry.getIdNcs(),
                            followNcsEntry.getEntitled(),
                            followNcsEntry.getEntitledDefault(),
                            0.0,
                            0.0,
                            amount,
                            followNcsEntry.getnAccountant());
                    marginEntryTotal.setAmountPreviousExercise(marginEntryTotal.getAmountPreviousExercise() + amount);

                    // marges
                    matche.setAmountPreviousExercise(matche.getAmountPreviousExercise() + amount);


                } else if ((followNcsEntry.getPartType().equals(PartType.EXPENDITURE)
                        && followNcsEntry.getRefundType().equals(RefundType.EMPTY))
                        || (followNcsEntry.getPartType().equals(PartType.INCOME)
                        && followNcsEntry.getRefundType().equals(RefundType.INCOME_EXPENDITURE))) {

                    // Sorties
                    addToListMarginEntry(
                            exits,
                            followNcsEntry.getIdNcs(),
                            followNcsEntry.getEntitled(),
                            followNcsEntry.getEntitledDefault(),
                            0.0,
                            0.0,
                            amount,
                            followNcsEntry.getnAccountant());
                    marginExitTotal.setAmountPreviousExercise(marginExitTotal.getAmountPreviousExercise() + amount);
                    marginExitTotalExpenditure.setAmountPreviousExercise(marginExitTotalExpenditure.getAmountPreviousExercise() + amount);

                    // marges
                    matche.setAmountPreviousExercise(matche.getAmountPreviousExercise() - amount);

                    // charges
                } else if ((followNcsEntry.getPartType().equals(PartType.TAXE)
                        && followNcsEntry.getRefundType().equals(RefundType.EMPTY))
                        || ((followNcsEntry.getPartType().equals(PartType.INCOME) || followNcsEntry.getPartType().equals(PartType.EXPENDITURE))
                        && followNcsEntry.getRefundType().equals(RefundType.TAXE))) {

                    // charge
                    addToListMarginEntry(
                            charges,
                            followNcsEntry.getIdNcs(),
                            followNcsEntry.getEntitled(),
                            followNcsEntry.getEntitledDefault(),
                            0.0,
                            0.0,
                            amount,
                            followNcsEntry.getnAccountant());
                    marginExitTotal.setAmountPreviousExercise(marginExitTotal.getAmountPreviousExercise() + amount);
                    marginExitTotalTaxe.setAmountPreviousExercise(marginExitTotalTaxe.getAmountPreviousExercise() + amount);

                    // marges
                    matche.setAmountPreviousExercise(matche.getAmountPreviousExercise() - amount);
                }
            }
        }

        //remplis les totaux
        marginEntryTotal.setAmountCurrentGap(marginEntryTotal.getAmountCurrentExercise() - marginEntryTotal.getAmountForecast());
        // Gaps are derived once all sources are in, as current minus forecast and current minus
        // previous; this block has to run after all three loops or the gaps would miss amounts
        // added later.
        marginEntryTotal.setAmountPreviousGap(marginEntryTotal.getAmountCurrentExercise() - marginEntryTotal.getAmountPreviousExercise());

        marginExitTotal.setAmountCurrentGap(marginExitTotal.getAmountCurrentExercise() - marginExitTotal.getAmountForecast());
        marginExitTotal.setAmountPreviousGap(marginExitTotal.getAmountCurrentExercise() - marginExitTotal.getAmountPreviousExercise());

        marginExitTotalExpenditure.setAmountCurrentGap(marginExitTotalExpenditure.getAmountCurrentExercise() - marginExitTotalExpenditure.getAmountForecast());
        marginExitTotalExpenditure.setAmountPreviousGap(marginExitTotalExpenditure.getAmountCurrentExercise() - marginExitTotalExpenditure.getAmountPreviousExercise());

        marginExitTotalTaxe.setAmountCurrentGap(marginExitTotalTaxe.getAmountCurrentExercise() - marginExitTotalTaxe.getAmountForecast());
        marginExitTotalTaxe.setAmountPreviousGap(marginExitTotalTaxe.getAmountCurrentExercise() - marginExitTotalTaxe.getAmountPreviousExercise());
        //fin remplissage totaux

        /* Récupération des totaux  */
        // calcul des marges
        matche.setAmountCurrentGap(matche.getAmountCurrentExercise() - matche.getAmountForecast());
        // Example: current income 1000, expenditures 400 and taxes 100 give a current margin of
        // 500; forecast figures of 900, 350 and 100 give 450, so the current gap is 50. With a
        // previous margin of 420, the previous gap is 80.
        matche.setAmountPreviousGap(matche.getAmountCurrentExercise() - matche.getAmountPreviousExercise());

        // calcul des pourcentages
        pourcentCa.setAmountCurrentExercise(matche.getAmountCurrentExercise() / marginEntryTotal.getAmountCurrentExercise() * 100);
        // Each percentage divides the margin by the income total of the same column and multiplies
        // by 100. With the figures above, 500/1000*100 = 50 and 450/900*100 = 50, so the current
        // gap is 0 points. An income total of zero gives NaN or an infinity under double division,
        // not an exception.
        pourcentCa.setAmountForecast(matche.getAmountForecast() / marginEntryTotal.getAmountForecast() * 100);
        pourcentCa.setAmountCurrentGap(pourcentCa.getAmountCurrentExercise() - pourcentCa.getAmountForecast());
        pourcentCa.setAmountPreviousExercise(matche.getAmountPreviousExercise() / marginEntryTotal.getAmountPreviousExercise() * 100);
        pourcentCa.setAmountPreviousGap(pourcentCa.getAmountCurrentExercise() - pourcentCa.getAmountPreviousExercise());

        FollowMargin followMargin = new FollowMargin();

        // Line order depends on the installation type. SARL_EDITION sorts each list with
        // ComparatorMarginByNAccountant. Any other type keeps insertion order: lines first met in
        // booked entries, then those first met in forecasts, then those first met in the previous
        // exercise.
        switch (GalmeliaFactory.getGalmeliaService().getGalmeliaType()) {

            // SARL edition
            case SARL_EDITION:

                Collections.sort(entrys, new ComparatorMarginByNAccountant());
                Collections.sort(exits, new ComparatorMarginByNAccountant());
                Collections.sort(charges, new ComparatorMarginByNAccountant());
                break;

            default:
                break;
        }

        // remplissage marges, charges et total
        followMargin.setEntrys(entrys);
        followMargin.setExits(exits);
        followMargin.setCharges(charges);
        followMargin.setTotalEntrys(marginEntryTotal);
        followMargin.setTotalExits(marginExitTotal);
        followMargin.setTotalExitsExpenditures(marginExitTotalExpenditure);
        followMargin.setTotalExitsTaxes(marginExitTotalTaxe);
        followMargin.setPourcentCa(pourcentCa);

        // récupération des dotations aux amortissements
        depreciation.setAmountCurrentExercise(depreciationCurrentExercice.getAmountCurrentExercise());
        // The forecast column of depreciation is not set here, so its current gap is the current
        // amount alone; the previous gap is current minus previous depreciation.
        depreciation.setAmountCurrentGap(depreciationCurrentExercice.getAmountCurrentExercise());
        depreciation.setAmountPreviousExercise(depreciationPreviousExercice.getAmountCurrentExercise());
        depreciation.setAmountPreviousGap(depreciationCurrentExercice.getAmountCurrentExercise() - depreciationPreviousExercice.getAmountCurrentExercise());
        followMargin.setDepreciation(depreciation);

        // sauvegarde des marches avant les dotations aux amortissements
        matcheBeforeDepreciation.setAmountCurrentExercise(matche.getAmountCurrentExercise());
        // This copy has to be taken before the subtraction below; taken after it, it would show
        // net figures.
        matcheBeforeDepreciation.setAmountCurrentGap(matche.getAmountCurrentGap());
        matcheBeforeDepreciation.setAmountForecast(matche.getAmountForecast());
        matcheBeforeDepreciation.setAmountPreviousExercise(matche.getAmountPreviousExercise());
        matcheBeforeDepreciation.setAmountPreviousGap(matche.getAmountPreviousGap());
        followMargin.setMatcheBeforeDepreciation(matcheBeforeDepreciation);

        // déduction des amortissements sur les matches
        matche.setAmountCurrentExercise(matche.getAmountCurrentExercise() - depreciation.getAmountCurrentExercise());
        // Each margin column is reduced by the matching depreciation column. Example: a current
        // margin of 500 with current depreciation 120 becomes 380, and a current gap of 50 becomes
        // 50 - 120 = -70.
        matche.setAmountCurrentGap(matche.getAmountCurrentGap() - depreciation.getAmountCurrentGap());
        matche.setAmountForecast(matche.getAmountForecast() - depreciation.getAmountForecast());
        matche.setAmountPreviousExercise(matche.getAmountPreviousExercise() - depreciation.getAmountPreviousExercise());
        matche.setAmountPreviousGap(matche.getAmountPreviousGap() - depreciation.getAmountPreviousGap());

        // The returned margin is net of depreciation; the gross figures are in
        // matcheBeforeDepreciation.
        followMargin.setMatche(matche);

        return followMargin;
    }

    public List<FollowMargin> search(Paginator paginator, Object... objects) throws ErrorException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Récupére le prévisionnel des résultatas saisies par période
     *
     * @param period période
     * @param locale
     * @return
     * @throws ErrorException
     */
    private List<Margin> searchForecast(Period period, Locale locale) throws ErrorException {

        // Each Budget row becomes one Margin through a projection; rows on the same nature are not
        // summed here but merged later by addToListMarginEntry.
        Criteria criteria = DaoFactory.getDaoService().createCriteria(Budget.class);
        // Left join on nature. The unmargined filter below compares with false, and in SQL a null
        // from a budget row with no nature does not satisfy that comparison, so such rows are
        // dropped.
        criteria.createAlias("this.nature", "nature", Criteria.LEFT_JOIN);

        // période sélectionnée
        if (period != null
                && period.getDateBeginning() != null
                && period.getDateEnd() != null) {

            //On récupére toutes les données comprises dans la période
            LogicalExpression le1 = Restrictions.and(
                    Restrictions.ge("this.dateFrom", period.getDateBeginning()),
                    Restrictions.le("this.dateTo", period.getDateEnd())); // ce qui débute et fini dans la période

            //On récupére début de l'exercice
            LogicalExpression le2 = Restrictions.and(
                    Restrictions.le("this.dateFrom", period.getDateBeginning()),
                    Restrictions.ge("this.dateTo", period.getDateBeginning())); // ce qui débute avant le début de l'exercice, mais finissant après le début

            //On récupére fin de l'exercice
            LogicalExpression le3 = Restrictions.and(
                    Restrictions.le("this.dateFrom", period.getDateEnd()),
                    Restrictions.ge("this.dateTo", period.getDateEnd())); // ce qui débute avant la fin, mais finissant après la fin

            // A row is kept when its range lies inside the period, covers the period start or
            // covers the period end; a range spanning the whole period matches the second test.
            // With no period, or a missing bound, no date filter applies and every budget row is
            // read.
            criteria.add(Restrictions.or(Restrictions.or(le1, le2), le3));
        }

        // filtres de compte
        criteria.add(Restrictions.or(Restrictions.or(
                Restrictions.eq("this.partType", PartType.EXPENDITURE),
                Restrictions.eq("this.partType", PartType.INCOME)),
                Restrictions.eq("this.partType", PartType.TAXE)));

        // ne pas montrer les comptes non marginables
        criteria.add(Restrictions.eq("nature.unmargined", false));

        // montants
        ProjectionList proList = Projections.projectionList();
        // The aliases have to match Margin property names for aliasToBean to fill them; the budget
        // amount goes into amountForecast, the column getFollowMargin reads from these rows.
        proList.add(Projections.property("nature.id"), "id");
        proList.add(Projections.property("this.amount"), "amountForecast");
        proList.add(Projections.property("this.partType"), "partType");
        // The localized label property is named by appending the locale's language code, so "en"
        // gives nature.locale.entitleden; a null locale fails here.
        proList.add(Projections.property("nature.locale.entitled" + locale.getLanguage()), "entitled");
        proList.add(Projections.property("nature.locale.entitled"), "entitledDefault");
        proList.add(Projections.property("nature.nAccountant"), "nAccountant");

        // Rows are ordered by default label and then by localized label; this only affects lines
        // first created from forecasts when no sort is applied later.
        criteria.addOrder(Order.asc("nature.locale.entitled"));
        criteria.addOrder(Order.asc("nature.locale.entitled" + locale.getLanguage()));

        criteria.setProjection(proList);
        criteria.setResultTransformer(Transformers.aliasToBean(Margin.class));
        return criteria.list();

    }
    
    /**
     * Récupére les dotations aux amortissements
     * @param period période
     * @return
     * @throws ErrorException 
     */
    private Margin getAmountDepreciation(Period period) throws ErrorException {

        // Sums JournalImmo amounts for one period into a single Margin whose amountCurrentExercise
        // holds the sum; getFollowMargin reads only that field, both for the current period and
        // for the previous one.
        Criteria criteria = DaoFactory.getDaoService().createCriteria(JournalImmo.class);

        // période sélectionnée
        if (period != null
                && period.getDateBeginning() != null
                && period.getDateEnd() != null) {

            //On récupére toutes les données comprises dans la période
            LogicalExpression le1 = Restrictions.and(
                    Restrictions.ge("this.dateBeginning", period.getDateBeginning()),
                    Restrictions.le("this.dateEnd", period.getDateEnd())); // ce qui débute et fini dans la période

            //On récupére début de l'exercice
            LogicalExpression le2 = Restrictions.and(
                    Restrictions.le("this.dateBeginning", period.getDateBeginning()),
                    Restrictions.ge("this.dateEnd", period.getDateBeginning())); // ce qui débute avant le début de l'exercice, mais finissant après le début

            //On récupére fin de l'exercice
            LogicalExpression le3 = Restrictions.and(
                    Restrictions.le("this.dateBeginning", period.getDateEnd()),
                    Restrictions.ge("this.dateEnd", period.getDateEnd())); // ce qui débute avant la fin, mais finissant après la fin

            // Same overlap test as in searchForecast, applied to dateBeginning and dateEnd;
            // without a usable period every row is summed.
            criteria.add(Restrictions.or(Restrictions.or(le1, le2), le3));
        }

        // montants
        ProjectionList proList = Projections.projectionList();
        // The sum projection returns a single row for uniqueResult, and its alias places the sum
        // in amountCurrentExercise.
        proList.add(Projections.sum("this.amount"), "amountCurrentExercise");

        criteria.setProjection(proList);
        criteria.setResultTransformer(Transformers.aliasToBean(Margin.class));
        return (Margin) criteria.uniqueResult();
    }

}
