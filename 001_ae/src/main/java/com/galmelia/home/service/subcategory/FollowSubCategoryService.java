package com.galmelia.home.service.subcategory;

import com.galmelia.core.service.FollowService;
import com.galmelia.home.entity.subcategory.FollowSubCategory;
import com.galmelia.home.entity.subcategory.SubCategory;

/**
 * The list; its search criteria, in this order: PartType of the nature, Nature, Category, Locale of the labels (null: no filter).
 */
public interface FollowSubCategoryService extends FollowService<FollowSubCategory, SubCategory> {
}
