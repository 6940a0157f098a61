package com.galmelia.core.dao;

/**
 * Holds the one DaoService of the server.
 */
public class DaoFactory {

    private static DaoService theDaoService = new DaoService();

    public static DaoService getDaoService() {
        return theDaoService;
    }
}
