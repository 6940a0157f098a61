package com.galmelia.home.service.ncsentry;

/**
 * Holds one shared instance of each NCS entry service, created when the class loads.
 */
public class NcsEntryFactory {

    private static NcsEntryService theNcsEntryService = new NcsEntryServiceImpl();

    public static NcsEntryService getNcsEntryService() {
        return theNcsEntryService;
    }

    private static FollowNcsEntryService theFollowNcsEntryService = new FollowNcsEntryServiceImpl();

    public static FollowNcsEntryService getFollowNcsEntryService() {
        return theFollowNcsEntryService;
    }
}
