/*
 * Builds the FollowMarginService proxy through the SRMI service factory on the first call and
 * returns that cached instance from the static field on every later call.
 */
package com.galmelia.ae.client.services.margin;

import com.galmelia.ae.service.margin.FollowMarginService;
import com.galmelia.core.client.service.srmi.SrmiFactory;

public class MarginFactory {

	private static FollowMarginService theFollowMarginService;

	public static FollowMarginService getFollowMarginService() {
		if (theFollowMarginService == null) {
			theFollowMarginService = SrmiFactory.getSrmiServiceFactory().createService(FollowMarginService.class);
		}
		return theFollowMarginService;
	}

}
