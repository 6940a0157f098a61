/*
 * Keeps one shared instance each of the guarantee service, the follow-guarantee service and the
 * follow-guarantee DAO. Each is created once when the class loads and handed out by a static
 * getter, so every caller gets the same object.
 */
package com.galmelia.ae.service.AeGuarantee;

import com.galmelia.ae.service.guarantee.AeFollowGuaranteeDao;
import com.galmelia.ae.service.guarantee.AeFollowGuaranteeHibernateImpl;
import com.galmelia.ae.service.guarantee.AeFollowGuaranteeService;
import com.galmelia.ae.service.guarantee.AeFollowGuaranteeServiceImpl;
import com.galmelia.ae.service.guarantee.AeGuaranteeService;
import com.galmelia.ae.service.guarantee.AeGuaranteeServiceImpl;

public class AeGuaranteeFactory {
	/**
	 * Static fields are set in the order they are declared. A getter called while an earlier
	 * instance is being built returns null for any field declared below it.
	 */
	private static AeGuaranteeService theAeGuaranteeService = new AeGuaranteeServiceImpl();

	public static AeGuaranteeService getAeGuaranteeService() {
		return AeGuaranteeFactory.theAeGuaranteeService;
	}

	// AeFollowGuarantee
	private static AeFollowGuaranteeService theAeFollowGuaranteeService = new AeFollowGuaranteeServiceImpl();

	public static AeFollowGuaranteeService getAeFollowGuaranteeService() {
		return AeGuaranteeFactory.theAeFollowGuaranteeService;
	}

	private static AeFollowGuaranteeDao theAeFollowGuaranteeDao = new AeFollowGuaranteeHibernateImpl();

	public static AeFollowGuaranteeDao getAeFollowGuaranteeDao() {
		return AeGuaranteeFactory.theAeFollowGuaranteeDao;
	}
}
