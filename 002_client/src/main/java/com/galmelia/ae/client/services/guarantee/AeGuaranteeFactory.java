/*
 * Lazily obtains the AE guarantee service and AE follow-guarantee service from the SRMI service
 * factory, keeping each in its own static field so later calls return the same instance.
 */
package com.galmelia.ae.client.services.guarantee;

import com.galmelia.ae.service.guarantee.AeFollowGuaranteeService;
import com.galmelia.ae.service.guarantee.AeGuaranteeService;
import com.galmelia.core.client.service.srmi.SrmiFactory;

public class AeGuaranteeFactory {

	private static AeGuaranteeService theAeGuaranteeService;
	private static AeFollowGuaranteeService theAeFollowGuaranteeService;

	public static AeGuaranteeService getAeGuaranteeService() {
		if (theAeGuaranteeService == null)
			theAeGuaranteeService = SrmiFactory.getSrmiServiceFactory().createService(
					AeGuaranteeService.class);
		return theAeGuaranteeService;
	}

	/**
	 * Independent of the field above; each getter fills only its own cache.
	 */
	public static AeFollowGuaranteeService getAeFollowGuaranteeService() {
		if (theAeFollowGuaranteeService == null)
			theAeFollowGuaranteeService = SrmiFactory.getSrmiServiceFactory().createService(
					AeFollowGuaranteeService.class);
		return theAeFollowGuaranteeService;
	}

}
