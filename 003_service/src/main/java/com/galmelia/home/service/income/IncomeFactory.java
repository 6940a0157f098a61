package com.galmelia.home.service.income;

/**
 * Holds one shared instance of the income invoice service, created when the class loads.
 */
public class IncomeFactory {

    private static IncomeService theIncomeService = new IncomeServiceImpl();

    public static IncomeService getIncomeService() {
        return theIncomeService;
    }
}
