/*
 * Shows the bank accounts as a one-column list fed by BankAccountFactory's follow service.
 * getColumns, getAttributes and getValue line up by index: column 0 pairs the header key
 * bank.account, the attribute NAME_BANK_ACCOUNT and the account name as text.
 */
package com.galmelia.home.client.bankaccount.bankaccount.follow.list;

import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.core.service.FollowService;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.panelutil.PanelHomeFollow;
import com.galmelia.home.client.service.bankaccount.BankAccountFactory;
import com.galmelia.home.entity.bankaccount.FollowBankAccount;

/**
 * The bank accounts; a chooser of the bank journal's account, where the module lists it.
 */
public class PanelHomeFollowBankAccount extends PanelHomeFollow<FollowBankAccount> {

  public PanelHomeFollowBankAccount() {
    super(PanelHomeEnum.PanelHomeFollowBankAccount, 0, false);
    init(null);
  }

  @Override
  protected FollowService<FollowBankAccount, ?> getFollowService() {
    return BankAccountFactory.getFollowBankAccountService();
  }

  @Override
  protected String[] getColumns() {
    return new String[] {"bank.account"};
  }

  @Override
  protected AttributeType[] getAttributes() {
    return new AttributeType[] {FollowBankAccount.Attribute.NAME_BANK_ACCOUNT};
  }

  @Override
  protected Object getValue(FollowBankAccount row, int column) {
    switch (column) {
      case 0:
        // formatString turns a null or blank name into an empty cell.
        return ToolsClient.getInstance().formatString(row.getNameBankAccount());
      default:
        // Any other index gives an empty string, since only column 0 is declared.
        return "";
    }
  }

  @Override
  public PanelCoreInterfaceEnum[] getSelect() {
    // An empty array: this list names no panel, whereas the category list names three.
    return new PanelCoreInterfaceEnum[] {};
  }

  @Override
  public String getTitle() {
    return MessageFactory.getMessageService().getBundleStructure("list.bank.accounts");
  }
}
