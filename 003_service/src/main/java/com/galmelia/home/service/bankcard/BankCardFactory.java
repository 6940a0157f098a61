/*
 * Wires bank cards. The follow service fetches the persist service and DAO through this class's
 * getters, so every path shares these static objects.
 */
package com.galmelia.home.service.bankcard;

import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.bankcard.FollowBankCard;
import com.galmelia.home.entity.bankcard.BankCard;

/**
 * Holds one shared instance of each bank card service and DAO, created when the class loads.
 */
public class BankCardFactory {

    /**
     * Overrides nothing, so init is empty and the limited-version check is off; add or update
     * reject a card only on bean validation violations.
     */
    private static PersistService<BankCard> theBankCardService = new AbstractPersistService<BankCard>(BankCard.class) {
    };

    public static PersistService<BankCard> getBankCardService() {
        return theBankCardService;
    }

    private static FollowBankCardService theFollowBankCardService = new FollowBankCardServiceImpl();

    public static FollowBankCardService getFollowBankCardService() {
        return theFollowBankCardService;
    }

    private static FollowDao<FollowBankCard> theFollowBankCardDao = new FollowBankCardHibernateImpl();

    public static FollowDao<FollowBankCard> getFollowBankCardDao() {
        return theFollowBankCardDao;
    }
}
