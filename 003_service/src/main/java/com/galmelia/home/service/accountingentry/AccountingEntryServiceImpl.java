/*
 * Persist service for accounting entries that keeps every default: init does nothing and the
 * limited-version check stays off.
 */
package com.galmelia.home.service.accountingentry;

import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.home.entity.accountingentry.AccountingEntry;

public class AccountingEntryServiceImpl extends AbstractPersistService<AccountingEntry> implements AccountingEntryService {

    public AccountingEntryServiceImpl() {
        super(AccountingEntry.class);
    }
}
