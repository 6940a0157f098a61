/*
 * Wires current immobilizations. The follow service fetches the persist service and DAO back
 * through this class's getters, so every caller works with the same three static objects.
 */
package com.galmelia.home.service.currentimmobilization;

import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.currentimmobilization.FollowCurrentImmobilization;
import com.galmelia.home.entity.currentimmobilization.CurrentImmobilization;

/**
 * Holds one shared instance of each current immobilization service and DAO, created when the class loads.
 */
public class CurrentImmobilizationFactory {

    /**
     * Overrides nothing, so init is empty and testLimitedVersion is false; add or update reject a
     * record only for bean validation violations.
     */
    private static PersistService<CurrentImmobilization> theCurrentImmobilizationService = new AbstractPersistService<CurrentImmobilization>(CurrentImmobilization.class) {
    };

    public static PersistService<CurrentImmobilization> getCurrentImmobilizationService() {
        return theCurrentImmobilizationService;
    }

    /**
     * Its constructor is empty and it reads the other fields only when its methods run, so the
     * order of these fields does not matter at class load.
     */
    private static FollowCurrentImmobilizationService theFollowCurrentImmobilizationService = new FollowCurrentImmobilizationServiceImpl();

    public static FollowCurrentImmobilizationService getFollowCurrentImmobilizationService() {
        return theFollowCurrentImmobilizationService;
    }

    private static FollowDao<FollowCurrentImmobilization> theFollowCurrentImmobilizationDao = new FollowCurrentImmobilizationHibernateImpl();

    public static FollowDao<FollowCurrentImmobilization> getFollowCurrentImmobilizationDao() {
        return theFollowCurrentImmobilizationDao;
    }
}
