/*
 * Holds one shared instance each of the product service, the follow-up service and the follow-up
 * DAO. Each is created when the class is first initialized and returned on every call.
 */
package com.galmelia.ae.service.product;

public class ProductFactory {

    private static ProductService theProductService = new ProductServiceImpl();

    public static ProductService getProductService() {
        return theProductService;
    }

    private static FollowProductService theFollowProductService = new FollowProductServiceImpl();

    public static FollowProductService getFollowProductService() {
        return theFollowProductService;
    }

    private static FollowProductDao theFollowProductDao = new FollowProductHibernateImpl();

    public static FollowProductDao getFollowProductDao() {
        return theFollowProductDao;
    }
}
