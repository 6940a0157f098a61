/*
 * A menu panel with three buttons, each of which opens another panel in the AE factory's panel
 * container: income follow-up detail, expenditure follow-up detail and the bank journal. The
 * constructor puts each button in its own bordered grid row. The title comes from the message
 * bundle, and the breadcrumb links lead to the main menu and then the scoreboard menu. setExpired
 * decides which buttons are active.
 */
package com.galmelia.ae.client.scoreboard.journalentries.menu;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.ae.client.style.ImageGalmeliaAeEnum;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.panelutil.PanelCoreButtonTitleMenu;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.panelutil.PanelCoreMenu;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.home.client.PanelHomeEnum;

import java.awt.Component;
import java.awt.event.ActionEvent;

public class PanelAeJournalEntriesMenu extends PanelCoreMenu {

	PanelCoreButtonTitleMenu journalIncome = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("journal.income"), ImageGalmeliaAeEnum.JOURNAL_INCOMES) {

		@Override
		public void jButtonActionPerformed(ActionEvent e) {
			// The button's label text and its icon are fixed when the field is created; only this
			// handler is specific to the income entry.
			PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeFollowIncomeDetail);
		}
	};
	PanelCoreButtonTitleMenu journalExpenditure = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("journal.expenditure"), ImageGalmeliaAeEnum.JOURNAL_EXPENDITURES) {
		@Override
		public void jButtonActionPerformed(ActionEvent e) {
			PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeFollowExpenditureDetail);
		}
	};
	PanelCoreButtonTitleMenu journalBank = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("journal.bank"), ImageGalmeliaAeEnum.JOURNAL_BANK) {
		@Override
		public void jButtonActionPerformed(ActionEvent e) {
			// The bank entry opens a panel from the Home module's enum, yet it is still added
			// through the AE factory's container like the other two.
			PanelAeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowJournalBank);
		}
	};

	public PanelAeJournalEntriesMenu() {
		// The first init argument is null, and each of the three rows holds exactly one button.
		init(null, new PanelCoreGridBagLayout[] { new PanelCoreGridBagLayout().addCmpBorder(new Component[] { journalIncome }), new PanelCoreGridBagLayout().addCmpBorder(new Component[] { journalExpenditure }), new PanelCoreGridBagLayout().addCmpBorder(new Component[] { journalBank }) });
	}

	@Override
	public String getTitle() {
		return MessageFactory.getMessageService().getBundleStructure("journal.entries");
	}

	@Override
	public PanelCoreEnum getFirstLink() {
		return PanelCoreEnum.PanelMenu;
	}

	@Override
	public PanelHomeEnum getSecondLink() {
		return PanelHomeEnum.PanelHomeScoreboardMenu;
	}

	/**
	 * These are empty because the buttons keep no per-use state to reload or clear.
	 */
	@Override
	public void init() {
	}

	@Override
	public void reset() {
	}

	@Override
	public void setExpired(boolean expired, boolean buy) {
		// Only buy decides the income and expenditure buttons, and expired is not read here. The
		// bank button is activated whatever the arguments are.
		journalExpenditure.activated(buy);
		journalIncome.activated(buy);
		journalBank.activated(true);
	}
}
