package com.galmelia.core.client.authentificator;

import com.galmelia.core.account.AccountService;
import com.galmelia.core.account.AccountServiceFactory;

/**
 * The signed-in user's info, read from the account service and kept until refreshInfo.
 */
public class InfoUserService {

  private InfoUser currentInfo;

  public InfoUser getCurrentInfo() {
    if (currentInfo == null) {
      refreshInfo();
    }
    return currentInfo;
  }

  /**
   * Asks the account service again.
   */
  public void refreshInfo() {
    AccountService accountService = AccountServiceFactory.getAccountService();
    String login = accountService.getLogin();
    currentInfo = new InfoUser(login, accountService.isBuy(login), accountService.getExpireDate(login));
  }
}
