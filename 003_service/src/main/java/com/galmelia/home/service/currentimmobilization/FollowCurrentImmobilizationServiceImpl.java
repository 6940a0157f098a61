/*
 * Connects the current immobilization follow list to CurrentImmobilizationFactory's shared persist
 * service and DAO, fetched on each call, so removing a row deletes its stored record through the
 * persist service.
 */
package com.galmelia.home.service.currentimmobilization;

import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.currentimmobilization.FollowCurrentImmobilization;
import com.galmelia.home.entity.currentimmobilization.CurrentImmobilization;

public class FollowCurrentImmobilizationServiceImpl extends AbstractFollowService<FollowCurrentImmobilization, CurrentImmobilization> implements FollowCurrentImmobilizationService {

    /**
     * Package-private, so only code in this package can construct it; the factory keeps the shared
     * instance.
     */
    FollowCurrentImmobilizationServiceImpl() {
    }

    @Override
    public CurrentImmobilization getInstance() {
        return new CurrentImmobilization();
    }

    @Override
    public PersistService<CurrentImmobilization> getPersistService() {
        return CurrentImmobilizationFactory.getCurrentImmobilizationService();
    }

    @Override
    public FollowDao<FollowCurrentImmobilization> getFollowDao() {
        return CurrentImmobilizationFactory.getFollowCurrentImmobilizationDao();
    }
}
