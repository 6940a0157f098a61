/*
 * Supplies the accounting entry services. The follow service fetches both the persist service and
 * the DAO back through this class's getters each time it needs them, so all callers work with
 * these three objects.
 */
package com.galmelia.home.service.accountingentry;

import com.galmelia.core.service.FollowDao;
import com.galmelia.home.entity.accountingentry.FollowAccountingEntry;

/**
 * Holds one shared instance of each accounting entry service and DAO, created when the class loads.
 */
public class AccountingEntryFactory {

    private static AccountingEntryService theAccountingEntryService = new AccountingEntryServiceImpl();

    public static AccountingEntryService getAccountingEntryService() {
        return theAccountingEntryService;
    }

    /**
     * The follow service's constructor is empty, so creating it here calls nothing in this class
     * during class loading.
     */
    private static FollowAccountingEntryService theFollowAccountingEntryService = new FollowAccountingEntryServiceImpl();

    public static FollowAccountingEntryService getFollowAccountingEntryService() {
        return theFollowAccountingEntryService;
    }

    private static FollowDao<FollowAccountingEntry> theFollowAccountingEntryDao = new FollowAccountingEntryHibernateImpl();

    public static FollowDao<FollowAccountingEntry> getFollowAccountingEntryDao() {
        return theFollowAccountingEntryDao;
    }
}
