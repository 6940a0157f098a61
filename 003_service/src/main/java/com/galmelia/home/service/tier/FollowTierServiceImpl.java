/*
 * Binds the generic follow service to tiers. getInstance returns a blank Tier, and the persist
 * service and list DAO are looked up in TierFactory on each call. The package-private constructor
 * leaves creation to TierFactory.
 */
package com.galmelia.home.service.tier;

import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.tier.FollowTier;
import com.galmelia.home.entity.tier.Tier;

public class FollowTierServiceImpl extends AbstractFollowService<FollowTier, Tier> implements FollowTierService {

    FollowTierServiceImpl() {
    }

    @Override
    public Tier getInstance() {
        return new Tier();
    }

    @Override
    public PersistService<Tier> getPersistService() {
        return TierFactory.getTierService();
    }

    @Override
    public FollowDao<FollowTier> getFollowDao() {
        return TierFactory.getFollowTierDao();
    }
}
