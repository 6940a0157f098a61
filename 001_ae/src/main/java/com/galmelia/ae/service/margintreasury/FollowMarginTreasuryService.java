/*
 * Follow service over AccountingEntry records that builds a FollowMarginTreasury for a period from
 * an ActivityType, an accre flag and an activity start date.
 */
package com.galmelia.ae.service.margintreasury;

import com.galmelia.ae.entity.margintreasury.FollowMarginTreasury;
import com.galmelia.ae.entity.profile.model.ActivityType;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.service.FollowService;
import com.galmelia.home.entity.accountingentry.AccountingEntry;

import java.util.Date;

public interface FollowMarginTreasuryService extends FollowService<FollowMarginTreasury, AccountingEntry> {

	/**
	 * Unlike the FollowMarginService lookup, this one takes no locale, and its accre flag is a
	 * boxed Boolean.
	 */
	FollowMarginTreasury getFollowMarginTreasury(
			Period p,
			ActivityType type,
			Boolean accre,
			Date activityStartDate)
			throws ErrorException;
}
