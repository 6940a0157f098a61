/*
 * Checks the reporting services, that is guarantees, exercise forecasts, the depreciation journal,
 * the margin report and the treasury margin, on rows saved straight into the emptied database and
 * read back through the invoker. No test here calls paid(). YEAR_2024 is the period most searches
 * take, so rows dated 2023 or 2025 show what a period filter drops, and 2023 rows also feed the
 * previous-exercise columns. The assertions carry worked figures, so changing an amount in the
 * setup means recomputing the expected values traced in the comments below.
 */
package com.galmelia.ae.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.galmelia.ae.entity.exerciseforecast.ExerciseForecast;
import com.galmelia.ae.entity.exerciseforecast.FollowExerciseForecast;
import com.galmelia.ae.entity.guarantee.AeFollowGuarantee;
import com.galmelia.ae.entity.guarantee.AeGuarantee;
import com.galmelia.ae.entity.journalimmo.FollowJournalImmo;
import com.galmelia.ae.entity.journalimmo.JournalImmo;
import com.galmelia.ae.entity.margin.FollowMargin;
import com.galmelia.ae.entity.margin.Margin;
import com.galmelia.ae.entity.margintreasury.FollowMarginTreasury;
import com.galmelia.ae.entity.product.Product;
import com.galmelia.ae.entity.profile.model.ActivityType;
import com.galmelia.ae.service.AeGuarantee.AeGuaranteeFactory;
import com.galmelia.ae.service.exerciseforecast.ExerciseForecastFactory;
import com.galmelia.ae.service.exerciseforecast.FollowExerciseForecastService;
import com.galmelia.ae.service.guarantee.AeFollowGuaranteeService;
import com.galmelia.ae.service.journalimmo.FollowJournalImmoService;
import com.galmelia.ae.service.journalimmo.JournalImmoFactory;
import com.galmelia.ae.service.journalimmo.JournalImmoService;
import com.galmelia.ae.service.margin.FollowMarginService;
import com.galmelia.ae.service.margin.MarginFactory;
import com.galmelia.ae.service.margintreasury.FollowMarginTreasuryService;
import com.galmelia.ae.service.margintreasury.MarginTreasuryFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.entity.pagination.PaginationOrder;
import com.galmelia.core.entity.pagination.PaginationOrderType;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.core.server.ServerTest;
import com.galmelia.home.entity.accountingentry.AccountingEntry;
import com.galmelia.home.entity.address.Address;
import com.galmelia.home.entity.bankaccount.BankAccount;
import com.galmelia.home.entity.budget.Budget;
import com.galmelia.home.entity.expenditure.Expenditure;
import com.galmelia.home.entity.expenditure.ExpenditureDetail;
import com.galmelia.home.entity.guarantee.model.GuaranteeType;
import com.galmelia.home.entity.income.Income;
import com.galmelia.home.entity.income.IncomeDetail;
import com.galmelia.home.entity.invoicedetail.InvoiceDetail;
import com.galmelia.home.entity.locale.LocaleEntitled;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.nature.Nature;
import com.galmelia.home.entity.taxe.Taxe;
import com.galmelia.home.entity.taxe.TaxeDetail;
import com.galmelia.home.entity.tier.Tier;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ScoreboardServicesTest extends ServerTest {

    /**
     * The period most tests search; rows in 2023 serve as the previous exercise and rows in 2025
     * as out of range.
     */
    private static final Period YEAR_2024 = new Period(date("2024-01-01"), date("2024-12-31"));

    /**
     * Gives the nature a default label and a French one, which is the default followed by fr;
     * searches in Locale.FRENCH return the French one, while getEntitledNatureDefault returns the
     * default. The nature is saved at once so that later rows can refer to it.
     */
    private static Nature nature(String entitled, PartType partType, int nAccountant) {
        Nature nature = new Nature();
        nature.setLocale(new LocaleEntitled(entitled, entitled + " fr"));
        nature.setPartType(partType);
        nature.setnAccountant(nAccountant);
        save(nature);
        return nature;
    }

    /**
     * Sets only the nature and the total on a detail of any invoice kind and returns it with the
     * type it was given, so it can go straight into that invoice's detail list.
     */
    private static <D extends InvoiceDetail> D line(D detail, Nature nature, double amountTotal) {
        detail.setNature(nature);
        detail.setAmountTotal(amountTotal);
        return detail;
    }

    @Test
    void guaranteesAreFilteredByPeriodOverlapWithTheTierCity() throws ErrorException {
        Tier tier = new Tier();
        tier.setTierName("Darty");
        tier.setAddress(new Address());
        tier.getAddress().setCity("Lyon");
        Product product = new Product();
        product.setEntitled("Four");
        save(tier, product);
        // Against 2024, the first span ends before the period and the last one starts after it;
        // the middle three overlap it partly or wholly and are the three rows expected.
        String[][] spans = { { "2023-01-01", "2023-12-31" }, { "2023-06-01", "2024-02-01" }, { "2024-03-01", "2024-04-01" },
                { "2024-11-01", "2025-06-01" }, { "2025-01-01", "2026-01-01" } };
        for (String[] span : spans) {
            AeGuarantee guarantee = new AeGuarantee();
            guarantee.setTier(tier);
            guarantee.setProduct(product);
            guarantee.setDateFrom(date(span[0]));
            guarantee.setDateTo(date(span[1]));
            save(guarantee);
        }
        Paginator paginator = new Paginator();
        paginator.addOrder(new PaginationOrder(AeFollowGuarantee.Attribute.DATE_FROM, PaginationOrderType.ASC));
        List<AeFollowGuarantee> rows = call(AeFollowGuaranteeService.class, AeGuaranteeFactory.getAeFollowGuaranteeService())
                .search(paginator, null, null, GuaranteeType.EMPTY, YEAR_2024);
        // Ascending order on the start date gives the three overlapping spans in the order of
        // their start dates.
        assertEquals(List.of(date("2023-06-01"), date("2024-03-01"), date("2024-11-01")),
                rows.stream().map(AeFollowGuarantee::getDateFrom).collect(Collectors.toList()));
        // Each row carries the city of its tier's address.
        assertEquals("Lyon", rows.get(0).getTierCity());
    }

    @Test
    void exerciseForecastsBySearchAndPreviousExercise() throws ErrorException {
        Nature sales = nature("Sales", PartType.INCOME, 706);
        Nature rent = nature("Rent", PartType.EXPENDITURE, 613);
        // Each row holds nature, year, part type and amount: two forecasts for 2023 and one for
        // 2024.
        Object[][] forecasts = { { sales, 2023, PartType.INCOME, 800d }, { rent, 2023, PartType.EXPENDITURE, 300d },
                { sales, 2024, PartType.INCOME, 900d } };
        for (Object[] values : forecasts) {
            ExerciseForecast forecast = new ExerciseForecast();
            forecast.setNature((Nature) values[0]);
            forecast.setYearExercise((Integer) values[1]);
            forecast.setPartType((PartType) values[2]);
            forecast.setAmount((Double) values[3]);
            save(forecast);
        }
        FollowExerciseForecastService service = call(FollowExerciseForecastService.class,
                ExerciseForecastFactory.getFollowExerciseForecastService());
        // The three filters together leave only the 2023 sales income forecast of 800, labelled in
        // French.
        List<FollowExerciseForecast> found = service.search(new Paginator(), sales, 2023, PartType.INCOME, Locale.FRENCH);
        assertEquals(1, found.size());
        assertEquals("Sales fr", found.get(0).getEntitledNature());
        assertEquals(800, found.get(0).getAmount());
        // A null nature and the EMPTY part type filter nothing, so only the year counts and both
        // 2023 rows are returned.
        assertEquals(2, service.search(new Paginator(), null, 2023, PartType.EMPTY, Locale.FRENCH).size());
        // With no filter arguments, all three forecasts are returned.
        assertEquals(3, service.search(new Paginator()).size());
        // For the 2024 period the previous exercise is 2023, so the two 2023 forecasts come back,
        // Rent with 613 ahead of Sales.
        List<FollowExerciseForecast> previous = service.searchPreviousExercice(YEAR_2024, Locale.FRENCH);
        assertEquals(List.of("Rent", "Sales"), previous.stream().map(FollowExerciseForecast::getEntitledNatureDefault).collect(Collectors.toList()));
        assertEquals(613, previous.get(0).getnAccountant());
    }

    @Test
    void depreciationJournalByPeriodAndRemovedByImmobilisation() throws ErrorException {
        // Each row holds idImmo, start and end: immo 1 has a 2023 row and a 2024 row, and immo 2
        // has one 2024 row.
        for (String[] values : new String[][] { { "1", "2023-01-01", "2023-12-31" }, { "1", "2024-01-01", "2024-12-31" },
                { "2", "2024-01-01", "2024-12-31" } }) {
            JournalImmo journalImmo = new JournalImmo();
            journalImmo.setIdImmo(Long.valueOf(values[0]));
            journalImmo.setAmount(100d);
            journalImmo.setDateBeginning(date(values[1]));
            journalImmo.setDateEnd(date(values[2]));
            save(journalImmo);
        }
        FollowJournalImmoService follow = call(FollowJournalImmoService.class, JournalImmoFactory.getFollowJournalImmoService());
        // The 2024 period keeps the two 2024 rows, one for each immo.
        assertEquals(2, follow.search(new Paginator(), YEAR_2024).size());
        // Removes every row of immo 1, for both years, leaving only the row of immo 2.
        call(JournalImmoService.class, JournalImmoFactory.getJournalImmoService()).removesCorrespondingToImmo(1L);
        // With a null argument and with no argument at all, the search is unfiltered, and both see
        // the single row left.
        List<FollowJournalImmo> left = follow.search(new Paginator(), (Object) null);
        assertEquals(1, left.size());
        assertEquals(1, follow.search(new Paginator()).size());
    }

    @Test
    void marginReportOfRealisationsForecastAndPreviousExercise() throws ErrorException {
        Nature sales = nature("Sales", PartType.INCOME, 706);
        Nature purchases = nature("Purchases", PartType.EXPENDITURE, 607);
        Nature tax = nature("Tax", PartType.TAXE, 635);
        // Current 2024 sales are 600 + 400 = 1000, purchases are 400 and tax is 100; the 2023
        // income of 800 is the previous exercise.
        Income income = new Income();
        income.setDateInvoice(date("2024-03-01"));
        income.getIncomeDetails().add(line(new IncomeDetail(), sales, 600));
        income.getIncomeDetails().add(line(new IncomeDetail(), sales, 400));
        Expenditure expenditure = new Expenditure();
        expenditure.setDateExpenditure(date("2024-04-01"));
        expenditure.getExpenditureDetails().add(line(new ExpenditureDetail(), purchases, 400));
        Taxe taxe = new Taxe();
        taxe.setDateInvoice(date("2024-05-01"));
        taxe.getTaxeDetails().add(line(new TaxeDetail(), tax, 100));
        Income before = new Income();
        before.setDateInvoice(date("2023-03-01"));
        before.getIncomeDetails().add(line(new IncomeDetail(), sales, 800));
        // The 2024 sales budget of 1250 supplies the forecast column.
        Budget budget = new Budget();
        budget.setNature(sales);
        budget.setPartType(PartType.INCOME);
        budget.setAmount(1250d);
        budget.setDateFrom(date("2024-01-01"));
        budget.setDateTo(date("2024-12-31"));
        // A 2024 depreciation of 50, taken off only after the margin before depreciation.
        JournalImmo depreciation = new JournalImmo();
        depreciation.setAmount(50d);
        depreciation.setDateBeginning(date("2024-01-01"));
        depreciation.setDateEnd(date("2024-12-31"));
        save(income, expenditure, taxe, before, budget, depreciation);

        FollowMargin margin = call(FollowMarginService.class, MarginFactory.getFollowMarginService())
                .getFollowMargin(YEAR_2024, ActivityType.SERVICES, Locale.FRENCH, false, null);
        Margin entry = margin.getEntrys().get(0);
        // Sales row: current 1000, forecast 1250, gap 1000 − 1250 = −250, previous 800 and
        // previous gap 1000 − 800 = 200; the amounts are compared as strings of their double
        // values.
        assertEquals(List.of("Sales fr", "1000.0", "1250.0", "-250.0", "800.0", "200.0"), List.of(entry.getEntitled(),
                "" + entry.getAmountCurrentExercise(), "" + entry.getAmountForecast(), "" + entry.getAmountCurrentGap(),
                "" + entry.getAmountPreviousExercise(), "" + entry.getAmountPreviousGap()));
        assertEquals(400, margin.getExits().get(0).getAmountCurrentExercise());
        assertEquals(100, margin.getCharges().get(0).getAmountCurrentExercise());
        // Margin before depreciation: 1000 − 400 − 100 = 500.
        assertEquals(500, margin.getMatcheBeforeDepreciation().getAmountCurrentExercise());
        // As a share of turnover: 500 / 1000 × 100 = 50; the forecast has only the 1250 budget, so
        // 1250 / 1250 × 100 = 100, and the gap is 50 − 100 = −50.
        assertEquals(50, margin.getPourcentCa().getAmountCurrentExercise());
        assertEquals(100, margin.getPourcentCa().getAmountForecast());
        assertEquals(-50, margin.getPourcentCa().getAmountCurrentGap());
        // After depreciation the margin is 500 − 50 = 450; the gap of −800 is 450 − 1250, the
        // forecast being the budget alone.
        assertEquals(450, margin.getMatche().getAmountCurrentExercise());
        assertEquals(-800, margin.getMatche().getAmountCurrentGap());
    }

    @Test
    void treasuryMarginChargesByActivityWithAndWithoutAccre() throws ErrorException {
        // One entry cashed for 10000 and one settled for 2000, both on the same account in June
        // 2024.
        BankAccount bankAccount = new BankAccount();
        bankAccount.setNameBankAccount("Courant");
        AccountingEntry cashed = new AccountingEntry();
        cashed.setPartType(PartType.INCOME);
        cashed.setAmountCashed(10000d);
        AccountingEntry settled = new AccountingEntry();
        settled.setPartType(PartType.EXPENDITURE);
        settled.setAmountSettled(2000d);
        for (AccountingEntry entry : new AccountingEntry[] { cashed, settled }) {
            entry.setBankAccount(bankAccount);
            entry.setAfterFirstDateInvoice(true);
            entry.setDateAccountingEntry(date("2024-06-01"));
        }
        save(bankAccount, cashed, settled);
        FollowMarginTreasuryService service = call(FollowMarginTreasuryService.class, MarginTreasuryFactory.getFollowMarginTreasuryService());

        FollowMarginTreasury full = service.getFollowMarginTreasury(YEAR_2024, ActivityType.SERVICES, false, date("2024-01-01"));
        assertEquals(10000, full.getTotalEntrys().getAmountCurrentExercise());
        // Social charges of 2130 are 21.3% of the 10000 cashed, and fiscal charges of 170 are 1.7%
        // of it; both are compared within 0.01.
        assertEquals(2130, full.getSocialsCharges().getAmountCurrentExercise(), 0.01);
        assertEquals(170, full.getFiscalesCharges().getAmountCurrentExercise(), 0.01);
        // Margin: 10000 cashed − 2000 settled − (2130 + 170) charges = 5700.
        assertEquals(10000 - 2000 - 2300, full.getMatche().getAmountCurrentExercise(), 0.01);

        // With the accre flag set and a date of 2023-05-01, social charges are expected to fall to
        // 1065, half of 2130.
        FollowMarginTreasury accre = service.getFollowMarginTreasury(YEAR_2024, ActivityType.SERVICES, true, date("2023-05-01"));
        assertEquals(1065, accre.getSocialsCharges().getAmountCurrentExercise(), 0.01);
    }
}
