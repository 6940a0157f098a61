/*
 * Wires bank accounts. The follow service reaches the persist service and DAO back through this
 * class's getters, so every caller ends up on the same three static objects.
 */
package com.galmelia.home.service.bankaccount;

import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.bankaccount.FollowBankAccount;
import com.galmelia.home.entity.bankaccount.BankAccount;

/**
 * Holds one shared instance of each bank account service and DAO, created when the class loads.
 */
public class BankAccountFactory {

    /**
     * An anonymous subclass that overrides nothing, so init is empty and testLimitedVersion stays
     * false; add or update refuse a record only for bean validation violations.
     */
    private static PersistService<BankAccount> theBankAccountService = new AbstractPersistService<BankAccount>(BankAccount.class) {
    };

    public static PersistService<BankAccount> getBankAccountService() {
        return theBankAccountService;
    }

    private static FollowBankAccountService theFollowBankAccountService = new FollowBankAccountServiceImpl();

    public static FollowBankAccountService getFollowBankAccountService() {
        return theFollowBankAccountService;
    }

    private static FollowDao<FollowBankAccount> theFollowBankAccountDao = new FollowBankAccountHibernateImpl();

    public static FollowDao<FollowBankAccount> getFollowBankAccountDao() {
        return theFollowBankAccountDao;
    }
}
