package com.galmelia.home.service.category;

import com.galmelia.core.service.FollowService;
import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.category.FollowCategory;

/**
 * The list; its search criteria, in this order: PartType of the nature, Nature, Locale of the labels (null: no filter).
 */
public interface FollowCategoryService extends FollowService<FollowCategory, Category> {
}
