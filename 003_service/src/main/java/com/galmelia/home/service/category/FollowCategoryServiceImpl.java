/*
 * Connects the category follow list to CategoryFactory's shared persist service and DAO, which are
 * fetched on each call rather than stored.
 */
package com.galmelia.home.service.category;

import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.category.FollowCategory;
import com.galmelia.home.entity.category.Category;

public class FollowCategoryServiceImpl extends AbstractFollowService<FollowCategory, Category> implements FollowCategoryService {

    /**
     * Package-private, so only code in this package creates it; CategoryFactory keeps the shared
     * instance.
     */
    FollowCategoryServiceImpl() {
    }

    @Override
    public Category getInstance() {
        return new Category();
    }

    @Override
    public PersistService<Category> getPersistService() {
        return CategoryFactory.getCategoryService();
    }

    @Override
    public FollowDao<FollowCategory> getFollowDao() {
        return CategoryFactory.getFollowCategoryDao();
    }
}
