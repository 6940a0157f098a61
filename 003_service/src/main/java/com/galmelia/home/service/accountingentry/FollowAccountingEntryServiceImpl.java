/*
 * Connects the accounting entry follow list to AccountingEntryFactory's shared persist service and
 * DAO, which are looked up on each call instead of being kept in fields.
 */
package com.galmelia.home.service.accountingentry;

import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.accountingentry.FollowAccountingEntry;
import com.galmelia.home.entity.accountingentry.AccountingEntry;

public class FollowAccountingEntryServiceImpl extends AbstractFollowService<FollowAccountingEntry, AccountingEntry> implements FollowAccountingEntryService {

    /**
     * Package-private, so only code in this package, such as the factory, can create an instance.
     */
    FollowAccountingEntryServiceImpl() {
    }

    @Override
    public AccountingEntry getInstance() {
        return new AccountingEntry();
    }

    @Override
    public PersistService<AccountingEntry> getPersistService() {
        return AccountingEntryFactory.getAccountingEntryService();
    }

    @Override
    public FollowDao<FollowAccountingEntry> getFollowDao() {
        return AccountingEntryFactory.getFollowAccountingEntryDao();
    }
}
