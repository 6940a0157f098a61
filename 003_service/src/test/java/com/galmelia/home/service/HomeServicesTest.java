/*
 * Covers the profile service and the invoice-detail search, with data saved directly and read back
 * through the invoker as LOGIN. The profile test checks validation, that each login gets only its
 * own profile, and that the logo bytes survive the round trip. The search test sets up one income,
 * two expenditures and one refund in 2024, plus one expenditure in 2023. It then checks each
 * filter by the sorted amounts returned, and ends with the total count and the debit and credit
 * sums.
 */
package com.galmelia.home.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.galmelia.ae.entity.profile.AeProfile;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.entity.pagination.PaginableList;
import com.galmelia.core.entity.pagination.PaginationOrder;
import com.galmelia.core.entity.pagination.PaginationOrderType;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.core.server.ServerTest;
import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.expenditure.Expenditure;
import com.galmelia.home.entity.expenditure.ExpenditureDetail;
import com.galmelia.home.entity.income.Income;
import com.galmelia.home.entity.income.IncomeDetail;
import com.galmelia.home.entity.invoice.Invoice;
import com.galmelia.home.entity.invoicedetail.AmountInvoiceDetail;
import com.galmelia.home.entity.invoicedetail.FollowInvoiceDetail;
import com.galmelia.home.entity.invoicedetail.InvoiceDetail;
import com.galmelia.home.entity.invoicedetail.model.InvoiceDetailType;
import com.galmelia.home.entity.journalvat.model.VatType;
import com.galmelia.home.entity.logo.Logo;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.model.RefundType;
import com.galmelia.home.entity.nature.Nature;
import com.galmelia.home.entity.profile.Profile;
import com.galmelia.home.entity.tier.Tier;
import com.galmelia.home.service.invoicedetail.FollowInvoiceDetailService;
import com.galmelia.home.service.invoicedetail.InvoiceDetailFactory;
import com.galmelia.home.service.profile.ProfileFactory;
import com.galmelia.home.service.profile.ProfileService;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class HomeServicesTest extends ServerTest {

    @Test
    @SuppressWarnings("unchecked")
    void profileIsTheCallersOwn() throws ErrorException {
        // ProfileService.class is a raw type, so assigning the proxy to ProfileService<Profile> is
        // unchecked.
        ProfileService<Profile> service = call(ProfileService.class, ProfileFactory.getProfileService());
        AeProfile profile = new AeProfile();
        profile.setDateCreation(date("2023-05-01"));
        profile.setTiers(new Tier());
        profile.getTiers().setTierName("Atelier Dupont");
        profile.getTiers().setLogo(new Logo());
        profile.getTiers().getLogo().setBytes(new byte[] { 1, 2 });
        // Even with the tier and logo filled in, a profile with no denomination is rejected with
        // that one key.
        ErrorException ex = assertThrows(ErrorException.class, () -> service.add(profile));
        assertEquals(List.of("error.denomination"), keys(ex));

        profile.setDenomination("Atelier Dupont");
        service.add(profile);
        AeProfile found = (AeProfile) service.getProfile();
        assertEquals("Atelier Dupont", found.getDenomination());
        // Both logo bytes come back, so the logo is stored along with the profile's tier.
        assertEquals(2, found.getTiers().getLogo().getBytes().length);
        // Another login gets null, so getProfile returns only the caller's own profile.
        assertNull(call(ProfileService.class, ProfileFactory.getProfileService(), "other").getProfile());
    }

    private static <I extends Invoice> I invoice(I invoice, Tier tier, String date, RefundType refundType) {
        invoice.setTier(tier);
        invoice.setDateInvoice(date(date));
        invoice.setRefundType(refundType);
        return invoice;
    }

    private static <D extends InvoiceDetail> D line(D detail, Nature nature, Category category, double amountTotal) {
        detail.setNature(nature);
        detail.setCategory(category);
        detail.setAmountTotal(amountTotal);
        return detail;
    }

    @Test
    void invoiceDetailSearchFiltersAndTotals() throws ErrorException {
        Nature sales = new Nature();
        sales.setPartType(PartType.INCOME);
        Nature purchases = new Nature();
        purchases.setPartType(PartType.EXPENDITURE);
        Category office = new Category();
        Tier client = new Tier();
        Tier supplier = new Tier();
        // Data: income 1000 for the client in March 2024; expenditure lines of 300 with the office
        // category and 50 without, for the supplier in April 2024; a refund expenditure of 100 on
        // the sales nature in May 2024; and a 2023 expenditure of 70 with the office category.
        Income income = invoice(new Income(), client, "2024-03-01", RefundType.EMPTY);
        income.getIncomeDetails().add(line(new IncomeDetail(), sales, null, 1000));
        Expenditure expenditure = invoice(new Expenditure(), supplier, "2024-04-01", RefundType.EMPTY);
        expenditure.getExpenditureDetails().add(line(new ExpenditureDetail(), purchases, office, 300));
        expenditure.getExpenditureDetails().add(line(new ExpenditureDetail(), purchases, null, 50));
        Expenditure refund = invoice(new Expenditure(), client, "2024-05-01", RefundType.INCOME_EXPENDITURE);
        refund.getExpenditureDetails().add(line(new ExpenditureDetail(), sales, null, 100));
        Expenditure before = invoice(new Expenditure(), supplier, "2023-06-01", RefundType.EMPTY);
        before.getExpenditureDetails().add(line(new ExpenditureDetail(), purchases, office, 70));
        save(sales, purchases, office, client, supplier, income, expenditure, refund, before);
        Period year = new Period(date("2024-01-01"), date("2024-12-31"));

        // EXPENDITURE_ALL takes every 2024 expenditure line, the refund included; EXPENDITURE
        // drops the refund; REFUND_INCOME keeps only the refund.
        assertEquals(List.of(50.0, 100.0, 300.0), amounts(search(null, null, null, InvoiceDetailType.EXPENDITURE_ALL, year)));
        assertEquals(List.of(50.0, 300.0), amounts(search(null, null, null, InvoiceDetailType.EXPENDITURE, year)));
        assertEquals(List.of(100.0), amounts(search(null, null, null, InvoiceDetailType.REFUND_INCOME, year)));
        // With no period, the 2023 line of 70 joins the results of the supplier and category
        // filters.
        assertEquals(List.of(50.0, 70.0, 300.0), amounts(search(supplier, null, null, null, null)));
        assertEquals(List.of(70.0, 300.0), amounts(search(null, null, office, null, null)));
        // The sales nature matches the income and also the refund, whose line carries that nature.
        assertEquals(List.of(100.0, 1000.0), amounts(search(null, sales, null, null, year)));

        Paginator page = new Paginator(0, 1);
        // Sorted by debit in descending order; the test expects the income line, with a credit of
        // 1000, to come first.
        page.addOrder(new PaginationOrder(FollowInvoiceDetail.Attribute.DEBIT, PaginationOrderType.DESC));
        PaginableList<FollowInvoiceDetail> list = (PaginableList<FollowInvoiceDetail>) call(FollowInvoiceDetailService.class,
                InvoiceDetailFactory.getFollowInvoiceDetailService()).search(page, null, null, null, null, null, null, null, null,
                VatType.EMPTY, null, Locale.FRENCH, year);
        assertEquals(1000, list.get(0).getCredit());
        // The total counts all four 2024 lines: 1000, 300, 50 and 100.
        assertEquals(4, list.getTotal());
        // Debit is 300 + 50 + 100 = 450, from the expenditures and the refund; credit is the 1000
        // of the income.
        assertEquals(450, ((AmountInvoiceDetail) list.getAmount()).getDebit());
        assertEquals(1000, ((AmountInvoiceDetail) list.getAmount()).getCredit());
    }

    /**
     * Only tier, nature, category, type and period vary; the other filters stay null, the VAT type
     * is EMPTY and the labels are French.
     */
    private static List<FollowInvoiceDetail> search(Tier tier, Nature nature, Category category, InvoiceDetailType type, Period period)
            throws ErrorException {
        return call(FollowInvoiceDetailService.class, InvoiceDetailFactory.getFollowInvoiceDetailService()).search(new Paginator(),
                tier, null, nature, category, null, null, null, type, VatType.EMPTY, null, Locale.FRENCH, period);
    }

    private static List<Double> amounts(List<FollowInvoiceDetail> rows) {
        // Adding debit and credit gives the line's amount whichever side it sits on, and sorting
        // makes the comparison independent of the order the rows come back in.
        return rows.stream().map(row -> row.getDebit() + row.getCredit()).sorted().collect(Collectors.toList());
    }
}
