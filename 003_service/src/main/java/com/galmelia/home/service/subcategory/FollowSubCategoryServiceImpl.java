/*
 * Binds the generic follow service to sub-categories. getInstance supplies a blank SubCategory,
 * while the persist service and list DAO are looked up in SubCategoryFactory on every call. The
 * package-private constructor leaves creation to SubCategoryFactory.
 */
package com.galmelia.home.service.subcategory;

import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.subcategory.FollowSubCategory;
import com.galmelia.home.entity.subcategory.SubCategory;

public class FollowSubCategoryServiceImpl extends AbstractFollowService<FollowSubCategory, SubCategory> implements FollowSubCategoryService {

    FollowSubCategoryServiceImpl() {
    }

    @Override
    public SubCategory getInstance() {
        return new SubCategory();
    }

    @Override
    public PersistService<SubCategory> getPersistService() {
        return SubCategoryFactory.getSubCategoryService();
    }

    @Override
    public FollowDao<FollowSubCategory> getFollowDao() {
        return SubCategoryFactory.getFollowSubCategoryDao();
    }
}
