package com.galmelia.core.account;

import java.util.Date;

/**
 * Stand-in for the maker's account service: it signs in the login of the setting ae.login (the
 * system user name by default), with no password, and answers that the account has not bought
 * and has no expire date.
 */
public class AccountServiceStandIn implements AccountService {

    @Override
    public String getLogin() {
        return System.getProperty("ae.login", System.getProperty("user.name"));
    }

    @Override
    public boolean isBuy(String login) {
        return false;
    }

    @Override
    public Date getExpireDate(String login) {
        return null;
    }
}
