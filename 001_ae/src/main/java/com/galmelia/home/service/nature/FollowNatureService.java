package com.galmelia.home.service.nature;

import com.galmelia.core.service.FollowService;
import com.galmelia.home.entity.nature.FollowNature;
import com.galmelia.home.entity.nature.Nature;

/**
 * The list; its search criteria, in this order: PartType (null or EMPTY: every nature), Locale of the labels.
 */
public interface FollowNatureService extends FollowService<FollowNature, Nature> {
}
