/*
 * Data-access contract for treasury margin follow-ups, adding a single summary lookup to the
 * generic FollowDao.
 */
package com.galmelia.ae.service.margintreasury;

import com.galmelia.ae.entity.margintreasury.FollowMarginTreasury;
import com.galmelia.ae.entity.profile.model.ActivityType;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.service.FollowDao;

import java.util.Date;

public interface FollowMarginTreasuryDao extends FollowDao<FollowMarginTreasury> {

    /**
     * The Hibernate implementation returns null when any argument, or the period's start date, is
     * null.
     */
    public FollowMarginTreasury getFollowMarginTreasury(final Period p, final ActivityType activityType, final Boolean accre, final Date dateCreation) throws ErrorException;

}
