/*
 * Lists the accounting entries of the chosen period, filtered on one bank account. The account
 * filter's title button puts the bank account list into select mode aimed at this panel, then
 * opens it. The chosen row comes back through setObject. setObject looks up the full account,
 * either directly or through a chosen bank card's account. It then shows the account's name and
 * calls setFilter, which reloads the list. Each search passes filter slot 0, the account, followed
 * by the period read at that moment from this panel's period chooser.
 */
package com.galmelia.home.client.scoreboard.journalbank.follow.list;

import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.SetObject;
import com.galmelia.core.client.panelutil.PanelCoreFilterEntity;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.core.service.FollowService;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.PanelHomeFactory;
import com.galmelia.home.client.panelutil.PanelHomeFollow;
import com.galmelia.home.client.service.accountingentry.AccountingEntryFactory;
import com.galmelia.home.client.service.bankaccount.BankAccountFactory;
import com.galmelia.home.client.service.bankcard.BankCardFactory;
import com.galmelia.home.entity.accountingentry.FollowAccountingEntry;
import com.galmelia.home.entity.bankaccount.BankAccount;
import com.galmelia.home.entity.bankaccount.FollowBankAccount;
import com.galmelia.home.entity.bankcard.FollowBankCard;

/**
 * The bank journal: the accounting entries of the period, filtered by bank account. The account
 * filter opens the bank account list as a chooser; a bank card chosen in its list filters on the
 * card's account.
 */
public class PanelHomeFollowJournalBank extends PanelHomeFollow<FollowAccountingEntry> implements SetObject {

  private final PanelCoreFilterEntity bankAccount;

  public PanelHomeFollowJournalBank() {
    // One filter slot, the account, and the period panel is shown.
    super(PanelHomeEnum.PanelHomeFollowJournalBank, 1, true);
    bankAccount = new PanelCoreFilterEntity(MessageFactory.getMessageService().getBundleStructure("bank.account")) {
      @Override
      public void jButtonTitleActionPerformed() {
        // Select mode must be set before the list is opened, so that the chosen row is handed to
        // this panel's setObject.
        PanelHomeFactory.getInstance().getPanelHomeFollowBankAccount().setSelectMode(PanelHomeEnum.PanelHomeFollowJournalBank);
        PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowBankAccount);
      }

      @Override
      public void jButtonResetActionPerformed() {
        getjTextField().setText("");
        // setFilter with no arguments clears the account slot and reloads the list.
        setFilter();
      }
    };
    init(null, new PanelCoreGridBagLayout(true).addCmp(bankAccount));
  }

  @Override
  protected FollowService<FollowAccountingEntry, ?> getFollowService() {
    return AccountingEntryFactory.getFollowAccountingEntryService();
  }

  /**
   * The account, then the period.
   */
  @Override
  protected Object[] getCriteria() {
    // The period is not kept in the filter. It is read from the period panel on every search, so
    // changing the period takes effect on the next reload.
    return new Object[] {getFilter(0), getPanelPeriod(PanelHomeEnum.PanelHomeFollowJournalBank).getPeriod()};
  }

  /**
   * Filters on the chosen account, or on the chosen card's account.
   */
  @Override
  public void setObject(Object object) {
    // Stays null for any other kind of object, or when the lookup throws. In that case both the
    // field and the filter keep their previous values.
    BankAccount account = null;
    try {
      if (object instanceof FollowBankAccount) {
        account = BankAccountFactory.getFollowBankAccountService().get((FollowBankAccount) object);
      } else if (object instanceof FollowBankCard) {
        // A card whose account is null also leaves the filter unchanged.
        account = BankCardFactory.getFollowBankCardService().get((FollowBankCard) object).getBankAccount();
      }
    } catch (ErrorException ex) {
      // The error is shown to the user and not rethrown, so setObject returns normally.
      MessageFactory.getMessageService().showMessageErrorException("error.get", PanelHomeFollowJournalBank.class, ex);
    }
    if (account != null) {
      bankAccount.getjTextField().setText(ToolsClient.getInstance().formatString(account.getNameBankAccount()));
      // The loaded account itself becomes the criterion, not the row that was chosen.
      setFilter(account);
    }
  }

  @Override
  public void reset() {
    // The load flag is raised while the account field is cleared and super.reset clears the filter
    // and reloads. The flag is lowered before the period panel is reset.
    setLoad(true);
    bankAccount.reset();
    super.reset();
    setLoad(false);
    getPanelPeriod(PanelHomeEnum.PanelHomeFollowJournalBank).reset();
  }

  @Override
  protected String[] getColumns() {
    return new String[] {"date", "bank.account", "amount.cashed", "amount.settled"};
  }

  @Override
  protected AttributeType[] getAttributes() {
    return new AttributeType[] {FollowAccountingEntry.Attribute.DATE_ACCOUNTING_ENTRY, FollowAccountingEntry.Attribute.BANK_ACCOUNT,
        FollowAccountingEntry.Attribute.AMOUNT_CASHED, FollowAccountingEntry.Attribute.AMOUNT_SETTLED};
  }

  @Override
  protected Object getValue(FollowAccountingEntry row, int column) {
    switch (column) {
      case 0:
        return ToolsClient.getInstance().formatDate(row.getDateAccountingEntry());
      case 1:
        // The bank account column formats whatever the entry row holds for its account.
        return ToolsClient.getInstance().formatString(row.getBankAccount());
      case 2:
        return ToolsClient.getInstance().formatDoubleAmount(row.getAmountCashed());
      case 3:
        return ToolsClient.getInstance().formatDoubleAmount(row.getAmountSettled());
      default:
        // Any column index other than the four declared ones yields an empty cell.
        return "";
    }
  }

  @Override
  public PanelCoreInterfaceEnum[] getSelect() {
    // An empty array: this list names no panel in getSelect.
    return new PanelCoreInterfaceEnum[0];
  }

  @Override
  public String getTitle() {
    return MessageFactory.getMessageService().getBundleStructure("journal.bank");
  }

  @Override
  public PanelCoreInterfaceEnum getSecondLink() {
    return PanelHomeEnum.PanelHomeScoreboardMenu;
  }
}
