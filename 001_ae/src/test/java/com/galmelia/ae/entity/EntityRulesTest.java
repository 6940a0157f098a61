/*
 * Tests entity rules: the lower bound of a detail's quantity, what cloneDeep copies on an order
 * list, and the social and fiscal charge rates of activity types.
 */
package com.galmelia.ae.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galmelia.ae.entity.orderlist.OrderList;
import com.galmelia.ae.entity.orderlist.OrderListDetail;
import com.galmelia.ae.entity.product.Product;
import com.galmelia.ae.entity.profile.model.ActivityType;
import com.galmelia.core.entity.Access;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.jupiter.api.Test;

class EntityRulesTest {

    /**
     * Built once per test instance from the default bean-validation factory.
     */
    private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

    /**
     * Keeps only each violation's property path, so tests check which fields fail and not the
     * messages.
     */
    private Set<String> invalidProperties(Object entity) {
        Set<ConstraintViolation<Object>> violations = validator.validate(entity);
        return violations.stream().map(v -> v.getPropertyPath().toString()).collect(Collectors.toSet());
    }

    @Test
    void sizeDoubleRefusesZeroWhenNotInclusive() {
        OrderListDetail detail = new OrderListDetail();
        detail.setProduct(new Product());
        // Zero must be flagged on quantity and 0.5 must not, so the lower bound is exclusive.
        detail.setQuantity(0d);
        assertTrue(invalidProperties(detail).contains("quantity"));
        detail.setQuantity(0.5);
        assertTrue(!invalidProperties(detail).contains("quantity"));
    }

    @Test
    void cloneDeepGivesAnUnsavedCopyWithItsOwnAccessAndLines() {
        OrderList orderList = new OrderList();
        orderList.setId(7L);
        orderList.setAccess(new Access(3L));
        orderList.setNumberOrder("C-1");
        OrderListDetail detail = new OrderListDetail();
        detail.setId(8L);
        detail.setPrice(12.5);
        List<OrderListDetail> details = new ArrayList<>();
        details.add(detail);
        orderList.setOrderListDetails(details);

        // The copy must have no id, the same number C-1, its own Access with owner 3, and its own
        // detail list whose line has no id but keeps price 12.5.
        OrderList copy = orderList.cloneDeep();

        assertNull(copy.getId());
        assertEquals("C-1", copy.getNumberOrder());
        assertNotSame(orderList.getAccess(), copy.getAccess());
        assertEquals(3L, copy.getAccess().getIdOwner());
        assertNotSame(orderList.getOrderListDetails(), copy.getOrderListDetails());
        assertNull(copy.getOrderListDetails().get(0).getId());
        assertEquals(12.5, copy.getOrderListDetails().get(0).getPrice());
        // The original line must keep id 8, so cloneDeep clears ids only on the copies.
        assertEquals(8L, detail.getId());
    }

    @Test
    void socialChargesFollowAccreYearsAndFiscalChargesTheActivity() {
        // With accre off the rate is 21.3; with accre on, year 0 gives a quarter (5.325), year 1
        // half (10.65), year 2 three quarters (15.975) and year 3 the full 21.3.
        assertEquals(21.3f, ActivityType.SERVICES.getSocialesCharges(false, 0));
        assertEquals(5.325f, ActivityType.SERVICES.getSocialesCharges(true, 0));
        assertEquals(10.65f, ActivityType.SERVICES.getSocialesCharges(true, 1));
        assertEquals(15.975f, ActivityType.SERVICES.getSocialesCharges(true, 2));
        assertEquals(21.3f, ActivityType.SERVICES.getSocialesCharges(true, 3));
        // Fiscal rates depend only on the activity: 1.7 for SERVICES and 2.2 for LIBERAL.
        assertEquals(1.7f, ActivityType.SERVICES.getFiscalesCharges());
        assertEquals(2.2f, ActivityType.LIBERAL.getFiscalesCharges());
        assertEquals(32100, ActivityType.LIBERAL.getCa());
    }
}
