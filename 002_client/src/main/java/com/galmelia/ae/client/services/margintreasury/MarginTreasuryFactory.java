/*
 * Lazily obtains a FollowMarginTreasuryService from the SRMI service factory: the first call
 * creates it and stores it in a static field, and later calls return that same stored proxy.
 */
package com.galmelia.ae.client.services.margintreasury;

import com.galmelia.ae.service.margintreasury.FollowMarginTreasuryService;
import com.galmelia.core.client.service.srmi.SrmiFactory;

public class MarginTreasuryFactory {

	private static FollowMarginTreasuryService theFollowMarginTreasuryService;

	public static FollowMarginTreasuryService getFollowMarginTreasuryService() {
		if (theFollowMarginTreasuryService == null) {
			theFollowMarginTreasuryService = SrmiFactory.getSrmiServiceFactory().createService(FollowMarginTreasuryService.class);
		}
		return theFollowMarginTreasuryService;
	}

}
