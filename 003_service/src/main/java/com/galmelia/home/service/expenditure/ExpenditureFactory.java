package com.galmelia.home.service.expenditure;

/**
 * Holds one shared instance of the expenditure invoice service, created when the class loads.
 */
public class ExpenditureFactory {

    private static ExpenditureService theExpenditureService = new ExpenditureServiceImpl();

    public static ExpenditureService getExpenditureService() {
        return theExpenditureService;
    }
}
