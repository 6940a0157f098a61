/*
 * Holds one shared designation persist service, follow service and follow DAO, created at class
 * load and returned by static getters. The follow service reaches the other two through these
 * getters.
 */
package com.galmelia.ae.service.designation;

public class DesignationFactory {
	private static DesignationService theDesignationService = new DesignationServiceImpl();

	public static DesignationService getDesignationService() {
		return theDesignationService;
	}

	private static FollowDesignationService theFollowDesignationService = new FollowDesignationServiceImpl();

	public static FollowDesignationService getFollowDesignationService() {
		return theFollowDesignationService;
	}

	private static FollowDesignationDao theFollowDesignationDao = new FollowDesignationHibernateImpl();

	public static FollowDesignationDao getFollowDesignationDao() {
		return theFollowDesignationDao;
	}
}
