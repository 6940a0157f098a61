package com.galmelia.home.service.accountingentry;

/**
 * Holds one shared instance of the accounting entry service, created when the class loads.
 */
public class AccountingEntryFactory {

    private static AccountingEntryService theAccountingEntryService = new AccountingEntryServiceImpl();

    public static AccountingEntryService getAccountingEntryService() {
        return theAccountingEntryService;
    }
}
