package com.galmelia.home.client.service.bankcard;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.home.service.bankcard.FollowBankCardService;

/**
 * The client's proxy of the server's service, created on first use and shared.
 */
public class BankCardFactory {

  private static FollowBankCardService theFollowBankCardService;

  public static FollowBankCardService getFollowBankCardService() {
    if (theFollowBankCardService == null) {
      theFollowBankCardService = SrmiFactory.getSrmiServiceFactory().createService(FollowBankCardService.class);
    }
    return theFollowBankCardService;
  }
}
