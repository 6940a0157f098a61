package com.galmelia.core.account;

import java.util.Date;

/**
 * Stand-in for the maker's account service (sign-in and purchase), which cannot be had: who the
 * user is, whether the account has bought the program and when it expires.
 */
public interface AccountService {

    /**
     * The login signed in on this machine.
     */
    String getLogin();

    boolean isBuy(String login);

    /**
     * The account's expire date, or null when it has none.
     */
    Date getExpireDate(String login);
}
