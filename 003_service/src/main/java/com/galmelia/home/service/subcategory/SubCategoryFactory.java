/*
 * The same instance of each object is returned to every caller. The persist service is an empty
 * anonymous subclass of AbstractPersistService fixed to SubCategory.class.
 * FollowSubCategoryServiceImpl does not keep its own references: it fetches that service and the
 * FollowSubCategoryHibernateImpl instance back from here through the getters.
 */
package com.galmelia.home.service.subcategory;

import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.subcategory.FollowSubCategory;
import com.galmelia.home.entity.subcategory.SubCategory;

/**
 * Holds one shared instance of each sub-category service and DAO, created when the class loads.
 */
public class SubCategoryFactory {

    private static PersistService<SubCategory> theSubCategoryService = new AbstractPersistService<SubCategory>(SubCategory.class) {
    };

    public static PersistService<SubCategory> getSubCategoryService() {
        return theSubCategoryService;
    }

    private static FollowSubCategoryService theFollowSubCategoryService = new FollowSubCategoryServiceImpl();

    public static FollowSubCategoryService getFollowSubCategoryService() {
        return theFollowSubCategoryService;
    }

    private static FollowDao<FollowSubCategory> theFollowSubCategoryDao = new FollowSubCategoryHibernateImpl();

    public static FollowDao<FollowSubCategory> getFollowSubCategoryDao() {
        return theFollowSubCategoryDao;
    }
}
