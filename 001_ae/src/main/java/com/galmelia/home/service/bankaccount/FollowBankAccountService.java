package com.galmelia.home.service.bankaccount;

import com.galmelia.core.service.FollowService;
import com.galmelia.home.entity.bankaccount.BankAccount;
import com.galmelia.home.entity.bankaccount.FollowBankAccount;

/**
 * The list; its search takes no criteria.
 */
public interface FollowBankAccountService extends FollowService<FollowBankAccount, BankAccount> {
}
