package com.galmelia.home.client.service.accountingentry;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.home.service.accountingentry.FollowAccountingEntryService;

/**
 * The client's proxy of the server's service, created on first use and shared.
 */
public class AccountingEntryFactory {

  private static FollowAccountingEntryService theFollowAccountingEntryService;

  public static FollowAccountingEntryService getFollowAccountingEntryService() {
    if (theFollowAccountingEntryService == null) {
      theFollowAccountingEntryService = SrmiFactory.getSrmiServiceFactory().createService(FollowAccountingEntryService.class);
    }
    return theFollowAccountingEntryService;
  }
}
