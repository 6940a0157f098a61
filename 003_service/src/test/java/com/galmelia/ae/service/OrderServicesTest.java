/*
 * Exercises the designation, product and order-list services against the emptied database, each
 * call routed through the invoker as the LOGIN of ServerTest unless another login is named. The
 * static builders assemble unsaved entities, except tier, which stores its row at once so that
 * order lists can point to it. Tests call paid() before working, because these services expect an
 * account that has bought, and the order-list test first checks the refusal that comes without it.
 * The transfer test chains saved order lists into grouped rows and then into an expenditure, so
 * every figure it asserts follows from the quantities and prices handed to detail.
 */
package com.galmelia.ae.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galmelia.ae.entity.designation.Designation;
import com.galmelia.ae.entity.designation.FollowDesignation;
import com.galmelia.ae.entity.orderlist.FollowOrderList;
import com.galmelia.ae.entity.orderlist.FollowOrderListToTransfer;
import com.galmelia.ae.entity.orderlist.OrderList;
import com.galmelia.ae.entity.orderlist.OrderListDetail;
import com.galmelia.ae.entity.product.FollowProduct;
import com.galmelia.ae.entity.product.Product;
import com.galmelia.ae.service.designation.DesignationFactory;
import com.galmelia.ae.service.designation.DesignationService;
import com.galmelia.ae.service.designation.FollowDesignationService;
import com.galmelia.ae.service.orderlist.FollowOrderListService;
import com.galmelia.ae.service.orderlist.FollowOrderListToTransferService;
import com.galmelia.ae.service.orderlist.OrderListFactory;
import com.galmelia.ae.service.orderlist.OrderListService;
import com.galmelia.ae.service.product.FollowProductService;
import com.galmelia.ae.service.product.ProductFactory;
import com.galmelia.ae.service.product.ProductService;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.account.Role;
import com.galmelia.core.entity.pagination.PaginationOrder;
import com.galmelia.core.entity.pagination.PaginationOrderType;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.core.server.ServerTest;
import com.galmelia.home.entity.expenditure.Expenditure;
import com.galmelia.home.entity.model.AccessModeType;
import com.galmelia.home.entity.tier.Tier;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class OrderServicesTest extends ServerTest {

    /**
     * JUnit Jupiter builds a new test instance for each test, so these proxies are rebuilt each
     * time; each one acts as LOGIN, so owner and rights checks run against that user.
     */
    private final DesignationService designationService = call(DesignationService.class, DesignationFactory.getDesignationService());
    private final ProductService productService = call(ProductService.class, ProductFactory.getProductService());
    private final FollowProductService followProductService = call(FollowProductService.class, ProductFactory.getFollowProductService());
    private final OrderListService orderListService = call(OrderListService.class, OrderListFactory.getOrderListService());
    private final FollowOrderListService followOrderListService = call(FollowOrderListService.class, OrderListFactory.getFollowOrderListService());

    /**
     * With nb 2 and quantity 0.3333 the add is expected to store a total quantity of 0.67, that is
     * 0.6666 kept to two decimals; isPublic is only a request, which the add keeps for a manager
     * and drops for a plain user.
     */
    private static Product product(String entitled, boolean isPublic) {
        Product product = new Product();
        product.setEntitled(entitled);
        product.setBrand("Acme");
        product.setNb(2d);
        product.setQuantity(0.3333);
        product.setPublic(isPublic);
        return product;
    }

    private static OrderListDetail detail(Product product, Designation designation, double quantity, double price) {
        OrderListDetail detail = new OrderListDetail();
        detail.setProduct(product);
        detail.setDesignation(designation);
        detail.setQuantity(quantity);
        detail.setPrice(price);
        return detail;
    }

    /**
     * List.of gives an immutable list, so the details are copied into an ArrayList that can be
     * changed; the date must be in ISO form, as date parses it with java.sql.Date.valueOf.
     */
    private static OrderList orderList(Tier tier, String number, String date, OrderListDetail... details) {
        OrderList orderList = new OrderList();
        orderList.setTier(tier);
        orderList.setNumberOrder(number);
        orderList.setDateOrder(date(date));
        orderList.setOrderListDetails(new ArrayList<>(List.of(details)));
        return orderList;
    }

    /**
     * Stored directly, outside the invoker, so the tier has an id before any order list refers to
     * it.
     */
    private static Tier tier(String name) {
        Tier tier = new Tier();
        tier.setTierName(name);
        save(tier);
        return tier;
    }

    @Test
    void designationsAreSavedThenFoundByText() throws ErrorException {
        paid();
        // An empty designation fails validation with exactly one key, error.entitled, so nothing
        // is stored and the count of three found below holds.
        ErrorException ex = assertThrows(ErrorException.class, () -> designationService.add(new Designation()));
        assertEquals(List.of("error.entitled"), keys(ex));
        for (String entitled : new String[] { "Vis inox", "Boulon", "Ecrou inox" }) {
            Designation designation = new Designation();
            designation.setEntitled(entitled);
            designationService.add(designation);
        }
        Paginator paginator = new Paginator();
        // Descending order on the label puts Vis inox ahead of Ecrou inox, since V sorts after E.
        paginator.addOrder(new PaginationOrder(FollowDesignation.Attribute.ENTITLED, PaginationOrderType.DESC));
        FollowDesignationService follow = call(FollowDesignationService.class, DesignationFactory.getFollowDesignationService());
        // The upper-case text INOX matches the lower-case inox of two of the three labels, so the
        // match ignores case, and Boulon is left out.
        List<FollowDesignation> found = follow.search(paginator, "INOX");
        assertEquals(List.of("Vis inox", "Ecrou inox"), found.stream().map(FollowDesignation::getEntitled).collect(Collectors.toList()));
        // Without a search text every designation is found.
        assertEquals(3, follow.search(paginator).size());
    }

    @Test
    void productsKeepOwnerTotalAndPublicRules() throws ErrorException {
        paid();
        // Though asked to be public, a product added by a plain user comes back private, with the
        // caller's user id as its original owner.
        Product saved = productService.add(product("Peinture", true));
        assertEquals(0.67, saved.getTotalQuantity());
        assertEquals(user(LOGIN).getId(), saved.getIdOriginalOwner());
        assertFalse(saved.isPublic());

        saved.setBrand("Autre");
        // The same product updated as login other is refused; the test only requires the
        // not-authorized key to be among the keys.
        ErrorException ex = assertThrows(ErrorException.class,
                () -> call(ProductService.class, ProductFactory.getProductService(), "other").update(saved));
        assertTrue(keys(ex).contains("error.action.not.authorized"));

        // Runs one call as boss ahead of the update below, which turns the User row whose login is
        // boss into a MANAGER; the result of get(0L) is not used.
        call(ProductService.class, ProductFactory.getProductService(), "boss").get(0L);
        inSession(session -> {
            session.createQuery("update User set role = :role where login = 'boss'").setParameter("role", Role.MANAGER).executeUpdate();
            return null;
        });
        // As a manager, boss keeps the public flag that was asked for.
        assertTrue(call(ProductService.class, ProductFactory.getProductService(), "boss").add(product("Vernis", true)).isPublic());

        // A product of the base catalogue, changed by a user, stays in the base catalogue.
        Product base = product("Base", false);
        // Saved directly, so no original owner is set; the update made as LOGIN must leave it null
        // rather than take ownership.
        save(base);
        base.setBrand("Autre");
        assertEquals(null, productService.update(base).getIdOriginalOwner());
    }

    @Test
    void productSearchModes() throws ErrorException {
        paid();
        Product mine = productService.add(product("Colle", false));
        Product base = product("Base", false);
        Product otherPublic = product("Public", true);
        // An owner id of -1 gives these two products an owner other than the caller, one public
        // and one private.
        otherPublic.setIdOriginalOwner(-1L);
        Product otherPrivate = product("Prive", false);
        otherPrivate.setIdOriginalOwner(-1L);
        save(base, otherPublic, otherPrivate);
        Designation designation = new Designation();
        designation.setEntitled("Pot");
        save(designation);
        Tier tier = tier("Brico");
        // One order under this tier and designation, with the public product at a unit price of
        // 9.5, is what the ELEMENT_USE search should find.
        orderListService.add(orderList(tier, "C1", "2024-02-01", detail(otherPublic, designation, 1, 9.5)));

        // EMPTY mode returns the caller's own product and the public one of another owner, leaving
        // out the base product and the other owner's private one; ascending order gives Colle
        // before Public.
        assertEquals(List.of("Colle", "Public"), productNames(AccessModeType.EMPTY, null));
        // ELEMENT_BASE keeps only the product saved with no original owner.
        assertEquals(List.of("Base"), productNames(AccessModeType.ELEMENT_BASE, null));
        // ELEMENT_ENTER keeps only the products the caller owns.
        assertEquals(List.of("Colle"), productNames(AccessModeType.ELEMENT_ENTER, null));
        // ELEMENT_USE returns the products used in order lists of that tier and designation, with
        // the unit price taken from the order detail.
        List<FollowProduct> used = followProductService.search(paginator(FollowProduct.Attribute.PRODUCT), tier, designation, null, null,
                AccessModeType.ELEMENT_USE, Locale.FRENCH);
        assertEquals(1, used.size());
        assertEquals("Public", used.get(0).getProduct());
        assertEquals(9.5, used.get(0).getAmountPriceUnitary());
        // No label contains zz, so the result is an empty list rather than null.
        assertEquals(List.of(), productNames(AccessModeType.EMPTY, "zz"));
        // The text oll lies inside Colle, so the text is matched as a substring, not as a prefix.
        assertEquals(mine.getId(), followProductService.search(paginator(FollowProduct.Attribute.PRODUCT), null, null, null, "oll",
                AccessModeType.EMPTY, Locale.FRENCH).get(0).getId());
        // Without arguments the search is the EMPTY mode's.
        assertEquals(List.of("Colle", "Public"), followProductService.search(paginator(FollowProduct.Attribute.PRODUCT)).stream()
                .map(FollowProduct::getProduct).collect(Collectors.toList()));
    }

    /**
     * Sorts ascending on the one attribute given, so the assertions can compare ordered lists.
     */
    private static Paginator paginator(com.galmelia.core.entity.pagination.AttributeType attribute) {
        Paginator paginator = new Paginator();
        paginator.addOrder(new PaginationOrder(attribute, PaginationOrderType.ASC));
        return paginator;
    }

    /**
     * Filters only by text and mode, with tier, designation and the other filters null, and
     * returns the product labels in ascending order.
     */
    private List<String> productNames(AccessModeType mode, String entitled) throws ErrorException {
        return followProductService.search(paginator(FollowProduct.Attribute.PRODUCT), null, null, null, entitled, mode, Locale.FRENCH)
                .stream().map(FollowProduct::getProduct).collect(Collectors.toList());
    }

    @Test
    void orderListsTotalActivationAndPurchaseCheck() throws ErrorException {
        // Before paid(), the search is expected to refuse with the single no-buy key; the cast to
        // Object hands null over as one argument rather than as the whole argument array.
        ErrorException refused = assertThrows(ErrorException.class, () -> followOrderListService.search(new Paginator(), (Object) null));
        assertEquals(List.of("error.account.no.buy"), keys(refused));

        paid();
        Product product = product("Clou", false);
        save(product);
        OrderList saved = orderListService.add(orderList(tier("Brico"), "C1", "2024-02-01",
                detail(product, null, 2, 3.5), detail(product, null, 1, 4)));
        // The total is quantity times price summed over the details: 2 × 3.5 + 1 × 4 = 11.0.
        assertEquals(11.0, saved.getAmountTotal());

        FollowOrderList row = followOrderListService.search(paginator(FollowOrderList.Attribute.NUMBER_ORDER), (Object) null).get(0);
        // A new order list starts inactive; activated then changes the stored row, which the fresh
        // search below reads back as active.
        assertFalse(row.isActived());
        followOrderListService.activated(row);
        assertTrue(followOrderListService.search(new Paginator(), (Object) null).get(0).isActived());
    }

    @Test
    void ordersToTransferAreGroupedAndBecomeAnExpenditure() throws ErrorException {
        paid();
        Product product = product("Clou", false);
        save(product);
        Tier tier = tier("Brico");
        // Two order lists share the number C1 for the same tier and date, and the third is C2;
        // each one is saved already active.
        for (OrderList orderList : new OrderList[] { orderList(tier, "C1", "2024-02-01", detail(product, null, 3, 3.456)),
                orderList(tier, "C1", "2024-02-01", detail(product, null, 1, 4)),
                orderList(tier, "C2", "2024-02-01", detail(product, null, 1, 5)) }) {
            orderList.setActived(true);
            orderListService.add(orderList);
        }
        Paginator paginator = paginator(FollowOrderListToTransfer.Attribute.NUMBER_ORDER);
        List<FollowOrderListToTransfer> rows = call(FollowOrderListToTransferService.class,
                OrderListFactory.getFollowOrderListToTransferService()).search(paginator, null, tier);
        // The two C1 order lists are grouped into one row and C2 forms the other, giving 2 rows.
        assertEquals(2, rows.size());
        // C1 total: 3 × 3.456 + 1 × 4 = 10.368 + 4 = 14.368, compared within 1e-9 because the
        // floating-point sum may be off in the last digits.
        assertEquals(14.368, rows.get(0).getAmountTotal(), 1e-9);
        assertEquals("Brico", rows.get(0).getTiers());

        Expenditure expenditure = call(FollowOrderListToTransferService.class, OrderListFactory.getFollowOrderListToTransferService())
                .createExpenditure(rows.get(0));
        // The expenditure takes the order number as its invoice number and the grouped total as
        // its amount.
        assertEquals("C1", expenditure.getNumberInvoice());
        assertEquals(14.368, expenditure.getAmount(), 1e-9);
        assertEquals(1, expenditure.getExpenditureDetails().size());
        // Its single detail carries the 3 × 3.456 line: the unit price 3.456 becomes 3.46 and the
        // total 10.368 becomes 10.37, both kept to two decimals.
        assertEquals(3.46, expenditure.getExpenditureDetails().get(0).getAmount());
        assertEquals(10.37, expenditure.getExpenditureDetails().get(0).getAmountTotal());
    }
}
