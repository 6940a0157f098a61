/*
 * Connects the bank account follow list to BankAccountFactory's shared persist service and DAO,
 * fetched on each call, so removing a row deletes its stored bank account.
 */
package com.galmelia.home.service.bankaccount;

import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.bankaccount.FollowBankAccount;
import com.galmelia.home.entity.bankaccount.BankAccount;

public class FollowBankAccountServiceImpl extends AbstractFollowService<FollowBankAccount, BankAccount> implements FollowBankAccountService {

    /**
     * Package-private: only this package, where BankAccountFactory creates the shared instance,
     * can construct it.
     */
    FollowBankAccountServiceImpl() {
    }

    @Override
    public BankAccount getInstance() {
        return new BankAccount();
    }

    @Override
    public PersistService<BankAccount> getPersistService() {
        return BankAccountFactory.getBankAccountService();
    }

    @Override
    public FollowDao<FollowBankAccount> getFollowDao() {
        return BankAccountFactory.getFollowBankAccountDao();
    }
}
