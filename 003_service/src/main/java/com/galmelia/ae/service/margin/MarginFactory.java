/*
 * Keeps one margin service and one Hibernate-backed margin DAO as static singletons, built when
 * the class loads and shared by every caller, the service itself included.
 */
package com.galmelia.ae.service.margin;

public class MarginFactory {

    private static FollowMarginService theFollowMarginService = new FollowMarginServiceImpl();

    public static FollowMarginService getFollowMarginService() {
        return theFollowMarginService;
    }

    private static FollowMarginDao theFollowMarginDao = new FollowMarginHibernateImpl();

    public static FollowMarginDao getFollowMarginDao() {
        return theFollowMarginDao;
    }
}
