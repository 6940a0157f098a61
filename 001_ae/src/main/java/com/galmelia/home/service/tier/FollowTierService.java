package com.galmelia.home.service.tier;

import com.galmelia.core.service.FollowService;
import com.galmelia.home.entity.tier.FollowTier;
import com.galmelia.home.entity.tier.Tier;

/**
 * The list; its search criteria, in this order: PartType (null or EMPTY: every tier).
 */
public interface FollowTierService extends FollowService<FollowTier, Tier> {
}
