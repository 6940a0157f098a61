/*
 * Connects the bank card follow list to BankCardFactory's shared persist service and DAO, which
 * are fetched on each call rather than stored.
 */
package com.galmelia.home.service.bankcard;

import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.bankcard.FollowBankCard;
import com.galmelia.home.entity.bankcard.BankCard;

public class FollowBankCardServiceImpl extends AbstractFollowService<FollowBankCard, BankCard> implements FollowBankCardService {

    /**
     * Package-private, so instances come only from this package; BankCardFactory holds the shared
     * one.
     */
    FollowBankCardServiceImpl() {
    }

    @Override
    public BankCard getInstance() {
        return new BankCard();
    }

    @Override
    public PersistService<BankCard> getPersistService() {
        return BankCardFactory.getBankCardService();
    }

    @Override
    public FollowDao<FollowBankCard> getFollowDao() {
        return BankCardFactory.getFollowBankCardDao();
    }
}
