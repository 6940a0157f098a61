package com.galmelia.core.client.authentificator;

import java.util.Date;

/**
 * What the account service says of the signed-in user: login, bought or not, expire date.
 */
public class InfoUser {

  private final String login;
  private final boolean buy;
  private final Date expireDate;

  public InfoUser(String login, boolean buy, Date expireDate) {
    this.login = login;
    this.buy = buy;
    this.expireDate = expireDate;
  }

  public String getLogin() {
    return login;
  }

  public boolean isBuy() {
    return buy;
  }

  /**
   * The expire date, or null when the account has none.
   */
  public Date getExpireDate() {
    return expireDate;
  }

  /**
   * True once the expire date is past.
   */
  public boolean isExpired() {
    return expireDate != null && expireDate.before(new Date());
  }
}
