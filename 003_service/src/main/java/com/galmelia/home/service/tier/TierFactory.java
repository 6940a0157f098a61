package com.galmelia.home.service.tier;

import com.galmelia.core.service.FollowDao;
import com.galmelia.home.entity.tier.FollowTier;

/**
 * Holds one shared instance of each tier service and DAO, created when the class loads.
 */
public class TierFactory {

    private static TierService theTierService = new TierServiceImpl();

    public static TierService getTierService() {
        return theTierService;
    }

    private static FollowTierService theFollowTierService = new FollowTierServiceImpl();

    public static FollowTierService getFollowTierService() {
        return theFollowTierService;
    }

    private static FollowDao<FollowTier> theFollowTierDao = new FollowTierHibernateImpl();

    public static FollowDao<FollowTier> getFollowTierDao() {
        return theFollowTierDao;
    }
}
