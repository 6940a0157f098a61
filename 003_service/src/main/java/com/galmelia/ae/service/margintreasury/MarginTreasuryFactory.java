/*
 * Keeps one treasury margin service and one Hibernate-backed treasury margin DAO as static
 * singletons created at class load; the service sends its lookups to this DAO.
 */
package com.galmelia.ae.service.margintreasury;

public class MarginTreasuryFactory {


    private static FollowMarginTreasuryService theFollowMarginTreasuryService = new FollowMarginTreasuryServiceImpl();

    public static FollowMarginTreasuryService getFollowMarginTreasuryService() {
        return theFollowMarginTreasuryService;
    }

    private static FollowMarginTreasuryDao theFollowMarginTreasuryDao = new FollowMarginTreasuryHibernateImpl();

    public static FollowMarginTreasuryDao getFollowMarginTreasuryDao() {
        return theFollowMarginTreasuryDao;
    }
}
