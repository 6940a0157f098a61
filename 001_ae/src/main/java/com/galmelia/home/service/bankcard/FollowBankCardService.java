package com.galmelia.home.service.bankcard;

import com.galmelia.core.service.FollowService;
import com.galmelia.home.entity.bankcard.BankCard;
import com.galmelia.home.entity.bankcard.FollowBankCard;

/**
 * The list; its search criteria, in this order: BankAccount (null: every card).
 */
public interface FollowBankCardService extends FollowService<FollowBankCard, BankCard> {
}
