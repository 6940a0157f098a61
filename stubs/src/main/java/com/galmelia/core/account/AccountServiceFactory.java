package com.galmelia.core.account;

/**
 * Stand-in for the maker's account service: holds the service that both the server and the
 * client ask. The program only ever holds AccountServiceStandIn; the real service would be
 * plugged in here.
 */
public class AccountServiceFactory {

    private static AccountService accountService = new AccountServiceStandIn();

    private AccountServiceFactory() {
    }

    public static AccountService getAccountService() {
        return accountService;
    }

    public static void setAccountService(AccountService service) {
        accountService = service;
    }
}
