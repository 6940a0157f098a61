/*
 * Builds a taxes menu with one title button and three choice buttons, each of which opens a
 * different screen through the shared PanelHomeFactory panel's addPanel. The title button opens
 * its screen by overriding its own handler, while the choice buttons get action listeners in the
 * constructor. When all are wired, taxes.addButton groups the choice buttons under the title, and
 * the result goes into one grid-bag layout passed to init.
 */
package com.galmelia.ae.client.taxe.menu;

import com.galmelia.core.client.panelutil.PanelCoreButtonChoiceMenu;
import com.galmelia.core.client.panelutil.PanelCoreButtonTitleMenu;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.PanelHomeFactory;
import com.galmelia.home.client.style.ImageGalmeliaHomeEnum;
import com.galmelia.home.client.taxe.menu.PanelHomeTaxeMenu;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PanelAeTaxeMenu extends PanelHomeTaxeMenu {

	/**
	 * Clicking the title opens the same follow-taxe screen as setTaxe.
	 */
	PanelCoreButtonTitleMenu taxes = new PanelCoreButtonTitleMenu(
			MessageFactory.getMessageService().getBundleStructure("taxes"), ImageGalmeliaHomeEnum.TAXE) {
		public void jButtonActionPerformed(ActionEvent e) {
			PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowTaxe);
		};
	};
	/**
	 * Created as a field initializer, so it already exists when the constructor attaches its
	 * listener.
	 */
	PanelCoreButtonChoiceMenu addTaxe = new PanelCoreButtonChoiceMenu(
			MessageFactory.getMessageService().getBundleStructure("add"), ImageGalmeliaCoreEnum.ADD_2);
	/**
	 * Unlike addTaxe, this is built in the constructor, so it is null until the constructor runs.
	 */
	PanelCoreButtonChoiceMenu setTaxe;
	PanelCoreButtonChoiceMenu expirie;

	public PanelAeTaxeMenu() {
		addTaxe.getjButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeTaxe1);
			}
		});

		setTaxe = new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("set"),
				ImageGalmeliaCoreEnum.SET);
		setTaxe.getjButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowTaxe);
			}
		});

		expirie = new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("expirie"),
				ImageGalmeliaHomeEnum.DOLLAR);
		expirie.getjButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowTaxeExpirie);
			}
		});
		// Must come after the three choice buttons are created and wired, because addButton
		// receives them here. The first argument to init is null.
		init(null, new PanelCoreGridBagLayout[] { new PanelCoreGridBagLayout()
				.addCmpBorder(new Component[] { taxes.addButton(addTaxe, setTaxe, expirie) }) });
	}
}
