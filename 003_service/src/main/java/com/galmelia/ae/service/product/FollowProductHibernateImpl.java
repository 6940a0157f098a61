/*
 * Builds Hibernate Criteria queries that turn either order lines or products into flat
 * FollowProduct rows. Each search adds a restriction only for the filters that are supplied. It
 * then pairs sortable attributes with property paths and builds a projection list whose aliases
 * name FollowProduct properties. Tools.getPaginableList runs the query for the paginator and maps
 * each row with aliasToBean. searchInOrder joins orders to their details, product, tier and
 * designation, while searchInProduct reads products alone and narrows them by owner and
 * visibility.
 */
package com.galmelia.ae.service.product;

import com.galmelia.ae.entity.designation.Designation;
import com.galmelia.ae.entity.orderlist.OrderList;
import com.galmelia.ae.entity.product.FollowProduct;
import com.galmelia.ae.entity.product.Product;
import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.dao.Tools;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.core.security.SecurityContext;
import com.galmelia.home.entity.model.AccessModeType;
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

public class FollowProductHibernateImpl implements FollowProductDao {

    @Override
    public List<FollowProduct> searchInOrder(Paginator paginator, Tier tier, Designation designation, String brand, String entitled, Locale locale) throws ErrorException {
        // The query starts from orders rather than products, so a product appears only when it is
        // on an order line.
        Criteria criteria = DaoFactory.getDaoService().createCriteria(OrderList.class);
        // createAlias uses inner joins by default, so orders with no detail lines or no tier drop
        // out of the result, and so do details with no product or designation.
        criteria.createAlias("this.orderListDetails", "orderListDetails");
        criteria.createAlias("orderListDetails.product", "product");
        criteria.createAlias("this.tier", "tiers");
        criteria.createAlias("orderListDetails.designation", "designation");
        // A filter counts as empty when it is null or holds only spaces: "  " adds no filter,
        // while "ab c" becomes a case-insensitive match on "%ab c%". Tabs are not stripped, so a
        // tab-only value still filters.
        if (brand != null && !brand.replaceAll(" ", "").equals("")) {
            criteria.add(Restrictions.like("product.brand", "%" + brand + "%").ignoreCase());
        }
        if (entitled != null && !entitled.replaceAll(" ", "").equals("")) {
            criteria.add(Restrictions.like("product.entitled", "%" + entitled + "%").ignoreCase());
        }
        // Tier and designation are compared by id, so only their ids need to be set on the
        // arguments.
        if (tier != null) {
            criteria.add(Restrictions.eq("tiers.id", tier.getId()));
        }
        if (designation != null) {
            criteria.add(Restrictions.eq("designation.id", designation.getId()));
        }
        List<Order> orders = new ArrayList<Order>();
        // Each call pairs a FollowProduct attribute that the paginator can sort on with the
        // property path used for that sort; only the attributes listed here get a path.
        Tools.setOrders(paginator, orders, FollowProduct.Attribute.TIERS, "tiers.tierName");
        Tools.setOrders(paginator, orders, FollowProduct.Attribute.DESIGNATION, "designation.entitled");
        Tools.setOrders(paginator, orders, FollowProduct.Attribute.IMAGE, "product.image");
        Tools.setOrders(paginator, orders, FollowProduct.Attribute.PRODUCT, "product.entitled");
        Tools.setOrders(paginator, orders, FollowProduct.Attribute.BRAND, "product.brand");
        Tools.setOrders(paginator, orders, FollowProduct.Attribute.QUANTITY, "product.totalQuantity");
        Tools.setOrders(paginator, orders, FollowProduct.Attribute.UNIT, "product.unit");
        Tools.setOrders(paginator, orders, FollowProduct.Attribute.FORMAT_TYPE, "product.formatType");
        // Unit price and total price both sort by the line price, because no total column is
        // projected.
        Tools.setOrders(paginator, orders, FollowProduct.Attribute.AMOUNT_PRICE_UNITARY, "orderListDetails.price");
        Tools.setOrders(paginator, orders, FollowProduct.Attribute.AMOUNT_PRICE_TOTAL, "orderListDetails.price");
        Tools.setOrders(paginator, orders, FollowProduct.Attribute.AMOUNT_PRICE_REMISSION, "orderListDetails.remission");
        Tools.setOrders(paginator, orders, FollowProduct.Attribute.IS_PUBLIC, "product.isPublic");

        // Rows are grouped by product, image, visibility, product remission, tier, designation,
        // unit price and line remission, so one product ordered at two prices, or from two tiers,
        // yields two rows.
        ProjectionList proList = Projections.projectionList();
        // Every alias must match a FollowProduct property name, because aliasToBean sets each
        // column on the bean by its alias. Renaming an alias here without changing the bean breaks
        // the mapping.
        proList.add(Projections.groupProperty("product.id"), "id");
        proList.add(Projections.groupProperty("product.image"), "image");
        proList.add(Projections.groupProperty("product.isPublic"), "isPublic");

        proList.add(Projections.groupProperty("product.remission"), "remission");

        proList.add(Projections.groupProperty("tiers.tierName"), "tiers");
        // The tier city is grouped as well, so two tiers that share a name but lie in different
        // cities stay on separate rows.
        proList.add(Projections.groupProperty("tiers.address.city"), "tiersCity");
        proList.add(Projections.groupProperty("designation.entitled"), "designation");
        proList.add(Projections.property("product.entitled"), "product");
        proList.add(Projections.property("product.brand"), "brand");
        proList.add(Projections.property("product.totalQuantity"), "quantity");
        proList.add(Projections.property("product.unit"), "unit");
        proList.add(Projections.property("product.formatType"), "formatType");
        proList.add(Projections.groupProperty("orderListDetails.price"), "amountPriceUnitary");
        proList.add(Projections.groupProperty("orderListDetails.remission"), "amountRemission");

        // Tools.getPaginableList applies paging, sort orders, projection and the bean transform
        // together, and the list it returns holds one FollowProduct per group.
        return Tools.getPaginableList(paginator, criteria, proList, orders, Transformers.aliasToBean(FollowProduct.class));
    }

    /**
     * This DAO does not serve the generic FollowDao search; FollowProductServiceImpl.search picks
     * one of the two named searches instead.
     */
    public List<FollowProduct> search(Paginator paginator, Object... objects) throws ErrorException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<FollowProduct> searchInProduct(Paginator paginator, String brand, String entitled, AccessModeType accessModeType) throws ErrorException {
        // Only the product table is queried, so each product gives one row whether or not it was
        // ever ordered.
        Criteria criteria = DaoFactory.getDaoService().createCriteria(Product.class);
        if (accessModeType != null) {
            // EMPTY keeps the current user's products plus the public ones. ELEMENT_BASE keeps
            // products with no original owner, and ELEMENT_ENTER keeps the current user's private
            // products. Any other value, and a null mode, adds no access restriction.
            switch (accessModeType) {
                case EMPTY:
                    criteria.add(Restrictions.or(Restrictions.eq("this.idOriginalOwner", SecurityContext.getUserId()),
                            Restrictions.eq("this.isPublic", true)));
                    break;
                case ELEMENT_BASE:
                    criteria.add(Restrictions.isNull("this.idOriginalOwner"));
                    break;
                case ELEMENT_ENTER:
                    criteria.add(Restrictions.eq("this.isPublic", false));
                    criteria.add(Restrictions.eq("this.idOriginalOwner", SecurityContext.getUserId()));
                    break;
            }
        }
        // The blank rule is the same as in searchInOrder: a null or space-only value adds no
        // filter.
        if (brand != null && !brand.replaceAll(" ", "").equals("")) {
            criteria.add(Restrictions.like("this.brand", "%" + brand + "%").ignoreCase());
        }
        if (entitled != null && !entitled.replaceAll(" ", "").equals("")) {
            criteria.add(Restrictions.like("this.entitled", "%" + entitled + "%").ignoreCase());
        }
        List<Order> orders = new ArrayList<Order>();
        Tools.setOrders(paginator, orders, FollowProduct.Attribute.IMAGE, "this.image");
        Tools.setOrders(paginator, orders, FollowProduct.Attribute.PRODUCT, "this.entitled");
        Tools.setOrders(paginator, orders, FollowProduct.Attribute.BRAND, "this.brand");
        Tools.setOrders(paginator, orders, FollowProduct.Attribute.QUANTITY, "this.totalQuantity");
        Tools.setOrders(paginator, orders, FollowProduct.Attribute.UNIT, "this.unit");
        Tools.setOrders(paginator, orders, FollowProduct.Attribute.FORMAT_TYPE, "this.formatType");
        Tools.setOrders(paginator, orders, FollowProduct.Attribute.IS_PUBLIC, "this.isPublic");
        // Here REMISSION sorts on the product's own remission; searchInOrder gives no path for
        // this attribute.
        Tools.setOrders(paginator, orders, FollowProduct.Attribute.REMISSION, "this.remission");
        ProjectionList proList = Projections.projectionList();
        // Grouping by id keeps one row per product, and the other columns come from that same
        // product.
        proList.add(Projections.groupProperty("this.id"), "id");
        proList.add(Projections.groupProperty("this.image"), "image");
        proList.add(Projections.groupProperty("this.isPublic"), "isPublic");
        proList.add(Projections.property("this.entitled"), "product");
        proList.add(Projections.property("this.brand"), "brand");
        proList.add(Projections.property("this.totalQuantity"), "quantity");
        proList.add(Projections.property("this.unit"), "unit");
        proList.add(Projections.property("this.formatType"), "formatType");
        proList.add(Projections.property("this.remission"), "remission");
        return Tools.getPaginableList(paginator, criteria, proList, orders, Transformers.aliasToBean(FollowProduct.class));
    }
}
