/*
 * Shows the bank cards in two columns, card name and account, with rows from BankCardFactory's
 * follow service. The three column methods line up by index: 0 pairs the credit.card header,
 * NAME_BANK_CARD and the card name; 1 pairs bank.account, BANK_ACCOUNT and the account text.
 */
package com.galmelia.home.client.bankaccount.bankcard.follow.list;

import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.core.service.FollowService;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.panelutil.PanelHomeFollow;
import com.galmelia.home.client.service.bankcard.BankCardFactory;
import com.galmelia.home.entity.bankcard.FollowBankCard;

/**
 * The bank cards with their account, filtered by account (setFilter(BankAccount)); the module lists
 * the bank journal among its choices.
 */
public class PanelHomeFollowBankCard extends PanelHomeFollow<FollowBankCard> {

  public PanelHomeFollowBankCard() {
    super(PanelHomeEnum.PanelHomeFollowBankCard, 1, false);
    init(null);
  }

  @Override
  protected FollowService<FollowBankCard, ?> getFollowService() {
    return BankCardFactory.getFollowBankCardService();
  }

  @Override
  protected String[] getColumns() {
    return new String[] {"credit.card", "bank.account"};
  }

  @Override
  protected AttributeType[] getAttributes() {
    return new AttributeType[] {FollowBankCard.Attribute.NAME_BANK_CARD, FollowBankCard.Attribute.BANK_ACCOUNT};
  }

  @Override
  protected Object getValue(FollowBankCard row, int column) {
    switch (column) {
      case 0:
        return ToolsClient.getInstance().formatString(row.getNameBankCard());
      case 1:
        // The account comes as text on the row; a card whose account is null or blank shows an
        // empty cell rather than "null".
        return ToolsClient.getInstance().formatString(row.getBankAccount());
      default:
        // Indexes past 1 give an empty string.
        return "";
    }
  }

  @Override
  public PanelCoreInterfaceEnum[] getSelect() {
    // No panel enums, as for the bank account list.
    return new PanelCoreInterfaceEnum[] {};
  }

  @Override
  public String getTitle() {
    return MessageFactory.getMessageService().getBundleStructure("list.bank.cards");
  }
}
