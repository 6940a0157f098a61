/*
 * Wires categories. The follow service fetches the persist service and DAO through this class's
 * getters, so every caller shares these static objects.
 */
package com.galmelia.home.service.category;

import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.category.FollowCategory;
import com.galmelia.home.entity.category.Category;

/**
 * Holds one shared instance of each category service and DAO, created when the class loads.
 */
public class CategoryFactory {

    /**
     * An anonymous subclass overriding nothing: init is empty and testLimitedVersion is false, so
     * add or update refuse a category only for bean validation violations.
     */
    private static PersistService<Category> theCategoryService = new AbstractPersistService<Category>(Category.class) {
    };

    public static PersistService<Category> getCategoryService() {
        return theCategoryService;
    }

    private static FollowCategoryService theFollowCategoryService = new FollowCategoryServiceImpl();

    public static FollowCategoryService getFollowCategoryService() {
        return theFollowCategoryService;
    }

    private static FollowDao<FollowCategory> theFollowCategoryDao = new FollowCategoryHibernateImpl();

    public static FollowDao<FollowCategory> getFollowCategoryDao() {
        return theFollowCategoryDao;
    }
}
