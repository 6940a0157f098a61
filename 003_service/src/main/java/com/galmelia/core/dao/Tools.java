package com.galmelia.core.dao;

import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.core.entity.pagination.PaginableList;
import com.galmelia.core.entity.pagination.PaginationOrder;
import com.galmelia.core.entity.pagination.PaginationOrderType;
import com.galmelia.core.entity.pagination.Paginator;

import java.util.List;
import java.util.Locale;

import org.hibernate.Criteria;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.ResultTransformer;

/**
 * Criteria helpers of the follow lists: search text, sort orders and pages.
 */
public class Tools {

    private Tools() {
    }

    /**
     * Runs the criteria with that projection, those orders (none when null) and that transformer,
     * and returns the paginator's page with the count of every projected row (one per group
     * where the projection groups).
     */
    @SuppressWarnings("unchecked")
    public static <F> PaginableList<F> getPaginableList(Paginator paginator, Criteria criteria, ProjectionList projections,
            List<Order> orders, ResultTransformer transformer) {
        criteria.setProjection(projections);
        if (orders != null) {
            for (Order order : orders) {
                criteria.addOrder(order);
            }
        }
        criteria.setResultTransformer(transformer);
        List<F> rows = criteria.list();
        int from = paginator == null ? 0 : Math.min(paginator.getFirstResult(), rows.size());
        int to = paginator == null || paginator.getPageSize() == 0 ? rows.size()
                : Math.min(from + paginator.getPageSize(), rows.size());
        return new PaginableList<>(rows.subList(from, to), rows.size());
    }

    /**
     * The criterion at that place of a search's criteria, or null when there are fewer.
     */
    public static Object getCriterion(Object[] objects, int index) {
        return objects != null && index < objects.length ? objects[index] : null;
    }

    /**
     * The label property of that path in the locale's language, the default label when there is
     * no locale: getEntitled("this.locale", FRENCH) gives this.locale.entitledfr.
     */
    public static String getEntitled(String path, Locale locale) {
        return path + ".entitled" + (locale == null ? "" : locale.getLanguage());
    }

    /**
     * Appends the paginator's order on that attribute, if it asks for one, on that property.
     */
    public static void setOrders(Paginator paginator, List<Order> orders, AttributeType attribute, String property) {
        if (paginator != null) {
            for (PaginationOrder order : paginator.getOrders()) {
                if (order.getAttributeType().equals(attribute)) {
                    orders.add(order.getPaginationOrderType() == PaginationOrderType.DESC ? Order.desc(property)
                            : Order.asc(property));
                }
            }
        }
    }

    /**
     * A blank search adds nothing; otherwise a row matches when one of the equalProperties equals
     * the text or one of the likeProperties contains it, case ignored.
     */
    public static void proccessSearchRestriction(Criteria criteria, String search, String[] equalProperties,
            String[] likeProperties) {
        if (search == null || search.trim().isEmpty()) {
            return;
        }
        Disjunction disjunction = Restrictions.disjunction();
        for (String property : equalProperties == null ? new String[0] : equalProperties) {
            disjunction.add(Restrictions.eq(property, search.trim()).ignoreCase());
        }
        for (String property : likeProperties == null ? new String[0] : likeProperties) {
            disjunction.add(Restrictions.like(property, "%" + search.trim() + "%").ignoreCase());
        }
        criteria.add(disjunction);
    }
}
