/*
 * Persistence service for AccountingEntry; it adds nothing beyond PersistService.
 */
package com.galmelia.home.service.accountingentry;

import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.accountingentry.AccountingEntry;

public interface AccountingEntryService extends PersistService<AccountingEntry> {
}
