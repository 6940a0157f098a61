/*
 * Builds the scoreboard menu as a subclass of the home module's scoreboard menu, with six title
 * buttons laid out in three groups of two: treasury and margin, summary by nature and journal
 * entries, configuration and database. Each button overrides jButtonActionPerformed to add a
 * panel, going through PanelAeFactory for PanelAeEnum targets and through PanelHomeFactory for
 * PanelHomeEnum targets. Only configuration is built at declaration; the rest are built in the
 * constructor before the single init call that places them.
 */
package com.galmelia.ae.client.scoreboard.menu;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.ae.client.style.ImageGalmeliaAeEnum;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.panelutil.PanelCoreButtonTitleMenu;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.PanelHomeFactory;
import com.galmelia.home.client.scoreboard.menu.PanelHomeScoreboardMenu;
import com.galmelia.home.client.style.ImageGalmeliaHomeEnum;

import java.awt.Component;
import java.awt.event.ActionEvent;

public class PanelAeScoreboardMenu extends PanelHomeScoreboardMenu {

	/**
	 * Null until the constructor assigns them; bdd follows the same pattern.
	 */
	PanelCoreButtonTitleMenu treasury;
	PanelCoreButtonTitleMenu ncsAnalyse;
	PanelCoreButtonTitleMenu journalEntries;
	PanelCoreButtonTitleMenu margin;
	/**
	 * As a field initializer this runs after super() returns and before the constructor body, so
	 * it is ready when init places it.
	 */
	PanelCoreButtonTitleMenu configuration = new PanelCoreButtonTitleMenu(
			MessageFactory.getMessageService().getBundleStructure("configuration"), ImageGalmeliaHomeEnum.SETTING) {
		public void jButtonActionPerformed(ActionEvent e) {
			PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeConfigurationMenu);
		}
	};

	PanelCoreButtonTitleMenu bdd;

	public PanelAeScoreboardMenu() {
		super();
		// Uses the same "matche" key as the margin menu's title, and opens that menu (margin by
		// exercise, forecasts, treasury margin).
		margin = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("matche"),
				ImageGalmeliaAeEnum.MARGIN_EXERCICE) {
			public void jButtonActionPerformed(ActionEvent e) {
				PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeMarginMenu);
			}
		};
		// Goes through the AE factory because the target is a PanelAeEnum constant.
		journalEntries = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("journal.entries"),
				ImageGalmeliaAeEnum.JOURNAL_WRITINGS) {
			public void jButtonActionPerformed(ActionEvent e) {
				PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeJournalEntriesMenu);
			}
		};
		// This and the next two buttons open home-module panels through PanelHomeFactory.
		ncsAnalyse = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("summary.by.nature"),
				ImageGalmeliaHomeEnum.ANALYSIS) {
			public void jButtonActionPerformed(ActionEvent e) {
				PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeNcsAnalyse);
			}
		};
		treasury = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("treasury"),
				ImageGalmeliaHomeEnum.TREASURY_1) {
			public void jButtonActionPerformed(ActionEvent e) {
				PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeTreasury);
			}
		};
		bdd = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("bdd"), ImageGalmeliaHomeEnum.BDD) {
			public void jButtonActionPerformed(ActionEvent e) {
				PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeBddMenu);
			}
		};

		// The first argument is null, as in the margin menu, and each layout is one bordered pair;
		// by the margin menu's own note, groups appear in argument order.
		init(null,
				new PanelCoreGridBagLayout().addCmpBorder(treasury).addCmpBorder(margin),
				new PanelCoreGridBagLayout().addCmpBorder(ncsAnalyse).addCmpBorder(journalEntries),
				new PanelCoreGridBagLayout().addCmpBorder(configuration).addCmpBorder(bdd));
	}

	public String getTitle() {
		return MessageFactory.getMessageService().getBundleStructure("my.scoreboard");
	}

	/**
	 * Empty hooks; the menu needs no setup or reset beyond the constructor.
	 */
	public void init() {
	}

	public void reset() {
	}

	@Override
	public PanelCoreEnum getFirstLink() {
		return PanelCoreEnum.PanelMenu;
	}

	/**
	 * Unlike the margin menu, the second link leads to contact follow-up, shown with the icon from
	 * getImageGalmeliaSecondLink.
	 */
	@Override
	public PanelHomeEnum getSecondLink() {
		return PanelHomeEnum.PanelHomeFollowContact;
	}

	/**
	 * Pairs with getSecondLink: the contact icon marks the contact follow-up link.
	 */
	@Override
	public ImageGalmeliaCoreEnum getImageGalmeliaSecondLink() {
		return ImageGalmeliaCoreEnum.CONTACT;
	}

}
