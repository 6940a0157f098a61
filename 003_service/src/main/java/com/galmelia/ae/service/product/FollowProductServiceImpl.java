/*
 * Sends a follow-up search to one of the two DAO queries according to the access mode. It also
 * supplies the Product instance, persist service and DAO that the abstract follow service works
 * with.
 */
package com.galmelia.ae.service.product;

import com.galmelia.ae.entity.designation.Designation;
import com.galmelia.ae.entity.product.FollowProduct;
import com.galmelia.ae.entity.product.Product;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.model.AccessModeType;
import com.galmelia.home.entity.tier.Tier;

import java.util.List;
import java.util.Locale;

public class FollowProductServiceImpl extends AbstractFollowService<FollowProduct, Product> implements FollowProductService {

    /**
     * The constructor is package-private; ProductFactory, in the same package, creates the shared
     * instance.
     */
    FollowProductServiceImpl() {
    }

    /**
     * When objects holds values it must hold six in this order: tier, designation, brand,
     * title, access mode, locale. Fewer values throw an index error, and wrong types a
     * ClassCastException.
     */
    public List<FollowProduct> search(Paginator paginator, Object... objects) throws ErrorException {
        // These defaults apply when no objects are given. Mode EMPTY then routes to the catalogue
        // search with no brand or title filter, which returns the user's own products and the
        // public ones.
        Tier tier = null;
        Designation designation = null;
        String brand = null;
        String entitled = null;
        AccessModeType accessModeType = AccessModeType.EMPTY;
        Locale locale = null;
        if (objects != null && objects.length > 0) {
            tier = (Tier) objects[0];
            designation = (Designation) objects[1];
            brand = (String) objects[2];
            entitled = (String) objects[3];
            accessModeType = (AccessModeType) objects[4];
            locale = (Locale) objects[5];
        }
        // A null mode passed at position five skips both searches, and the method returns null
        // instead of a list.
        if (accessModeType != null) {

            switch (accessModeType) {
                // ELEMENT_USE finds products through the orders that contain them. Every other
                // mode, such as EMPTY or ELEMENT_BASE, queries the catalogue, and tier,
                // designation and locale go unused.
                case ELEMENT_USE:
                    return ProductFactory.getFollowProductDao().searchInOrder(paginator,
                            tier, designation, brand, entitled, locale);
                default:
                    return ProductFactory.getFollowProductDao().searchInProduct(paginator,
                            brand, entitled, accessModeType);
            }
        }
        return null;
    }

    @Override
    public Product getInstance() {
        return new Product();
    }

    /**
     * Products are saved and removed through the shared ProductService held by ProductFactory.
     */
    public PersistService<Product> getPersistService() {
        return ProductFactory.getProductService();
    }

    public FollowDao<FollowProduct> getFollowDao() {
        return ProductFactory.getFollowProductDao();
    }
}
