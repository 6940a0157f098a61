package com.galmelia.home.service.tier;

/**
 * Holds one shared instance of the tier service, created when the class loads.
 */
public class TierFactory {

    private static TierService theTierService = new TierServiceImpl();

    public static TierService getTierService() {
        return theTierService;
    }
}
