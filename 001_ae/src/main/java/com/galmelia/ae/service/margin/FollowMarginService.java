/*
 * Follow service over NcsEntry records that builds a FollowMargin for a period from an
 * ActivityType, a locale, an accre flag and an activity start date.
 */
package com.galmelia.ae.service.margin;

import com.galmelia.ae.entity.margin.FollowMargin;
import com.galmelia.ae.entity.profile.model.ActivityType;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.service.FollowService;
import com.galmelia.home.entity.ncsentry.NcsEntry;

import java.util.Date;
import java.util.Locale;

public interface FollowMarginService extends FollowService<FollowMargin, NcsEntry> {

	/**
	 * accre is a boxed Boolean, so null can be passed, whereas ActivityType.getSocialesCharges
	 * takes a primitive boolean.
	 */
	FollowMargin getFollowMargin(
			Period p,
			ActivityType type,
			Locale locale,
			Boolean accre,
			Date activityStartDate)
			throws ErrorException;
}
