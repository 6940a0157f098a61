/*
 * Margin follow-up service: getFollowMargin passes every argument unchanged to the DAO held by
 * MarginFactory, and getFollowDao returns that same DAO instance. For the AbstractFollowService
 * base it names NcsEntry as the entity type, creating blank ones with getInstance and persisting
 * them through the service that NcsEntryFactory supplies.
 */
package com.galmelia.ae.service.margin;

import com.galmelia.ae.entity.margin.FollowMargin;
import com.galmelia.ae.entity.profile.model.ActivityType;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.ncsentry.NcsEntry;
import com.galmelia.home.service.ncsentry.NcsEntryFactory;

import java.util.Date;
import java.util.Locale;

public class FollowMarginServiceImpl extends AbstractFollowService<FollowMargin, NcsEntry> implements FollowMarginService {

    /**
     * Package-private, so code outside this package reaches the service through the shared
     * instance kept by MarginFactory.
     */
    FollowMarginServiceImpl() {
    }

    public FollowMargin getFollowMargin(final Period p, final ActivityType activityType, final Locale locale, final Boolean accre, final Date dateCreation) throws ErrorException {
        return MarginFactory.getFollowMarginDao().getFollowMargin(p, activityType, locale, accre, dateCreation);
    }

    @Override
    public NcsEntry getInstance() {
        return new NcsEntry();
    }

    public PersistService<NcsEntry> getPersistService() {
        return NcsEntryFactory.getNcsEntryService();
    }


    public FollowDao<FollowMargin> getFollowDao() {
        return MarginFactory.getFollowMarginDao();
    }
}
