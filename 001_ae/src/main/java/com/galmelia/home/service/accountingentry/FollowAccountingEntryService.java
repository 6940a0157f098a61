package com.galmelia.home.service.accountingentry;

import com.galmelia.core.service.FollowService;
import com.galmelia.home.entity.accountingentry.AccountingEntry;
import com.galmelia.home.entity.accountingentry.FollowAccountingEntry;

/**
 * The bank journal; its search criteria, in this order: BankAccount (null: every account), Period (null: every date).
 */
public interface FollowAccountingEntryService extends FollowService<FollowAccountingEntry, AccountingEntry> {
}
