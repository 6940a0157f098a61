/*
 * Lazily creates and caches client proxies for the designation service and its follow counterpart,
 * obtained from the SRMI service factory and held in static fields shared by all callers.
 */
package com.galmelia.ae.client.services.designation;

import com.galmelia.ae.service.designation.DesignationService;
import com.galmelia.ae.service.designation.FollowDesignationService;
import com.galmelia.core.client.service.srmi.SrmiFactory;

public class DesignationFactory {

	private static DesignationService theDesignationService;
	private static FollowDesignationService theFollowDesignationService;

	/**
	 * A null result is not cached, so the factory is asked again on the next call.
	 */
	public static DesignationService getDesignationService() {
		if (theDesignationService == null)
			theDesignationService = SrmiFactory.getSrmiServiceFactory().createService(
					DesignationService.class);
		return theDesignationService;
	}
	public static FollowDesignationService getFollowDesignationService() {
		if (theFollowDesignationService == null)
			theFollowDesignationService = SrmiFactory.getSrmiServiceFactory().createService(
					FollowDesignationService.class);
		return theFollowDesignationService;
	}

}
