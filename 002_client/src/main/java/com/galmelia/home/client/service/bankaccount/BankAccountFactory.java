package com.galmelia.home.client.service.bankaccount;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.home.service.bankaccount.FollowBankAccountService;

/**
 * The client's proxy of the server's service, created on first use and shared.
 */
public class BankAccountFactory {

  private static FollowBankAccountService theFollowBankAccountService;

  public static FollowBankAccountService getFollowBankAccountService() {
    if (theFollowBankAccountService == null) {
      theFollowBankAccountService = SrmiFactory.getSrmiServiceFactory().createService(FollowBankAccountService.class);
    }
    return theFollowBankAccountService;
  }
}
