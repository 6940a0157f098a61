/*
 * Builds the income submenu as one bordered group headed by an incomes title button, with add, set
 * and expirie choice buttons. Each press asks the home factory's main panel to add a panel. The
 * header and set both open the income follow panel, add opens PanelHomeIncome1 and expirie opens
 * the income expirie panel. Every button is created before the closing init call, which receives
 * them already grouped.
 */
package com.galmelia.ae.client.income.menu;

import com.galmelia.core.client.panelutil.PanelCoreButtonChoiceMenu;
import com.galmelia.core.client.panelutil.PanelCoreButtonTitleMenu;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.PanelHomeFactory;
import com.galmelia.home.client.income.menu.PanelHomeIncomeMenu;
import com.galmelia.home.client.style.ImageGalmeliaHomeEnum;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PanelAeIncomeMenu extends PanelHomeIncomeMenu {
    //============
    // Attributes
    //============
    PanelCoreButtonTitleMenu incomes;
    /**
     * These package-private fields are assigned once in the constructor. A choice button joins the
     * incomes group only through the addButton call at the end.
     */
    PanelCoreButtonChoiceMenu addIncome;
    PanelCoreButtonChoiceMenu setIncome;
    PanelCoreButtonChoiceMenu expirie;
    //============
    // Constructor
    //============
    public PanelAeIncomeMenu() {
        super();
        //Incomes
        incomes = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("incomes"), ImageGalmeliaHomeEnum.INCOME) {
            /**
             * {@inheritDoc}
             */
            public void jButtonActionPerformed(final ActionEvent e) {
                // The header reacts by overriding jButtonActionPerformed rather than through a
                // listener, and it shares its target with setIncome.
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowIncome);
            }
        };
        addIncome = new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("add"), ImageGalmeliaCoreEnum.ADD_2);
        // Choice buttons are wired on their inner JButton, so each press runs this listener on the
        // Swing event dispatch thread.
        addIncome.getjButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeIncome1);
            }
        });
        setIncome = new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("set"), ImageGalmeliaCoreEnum.SET);
        setIncome.getjButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowIncome);
            }
        });
        //Expirie
        expirie = new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("expirie"), ImageGalmeliaHomeEnum.DOLLAR);
        expirie.getjButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowIncomeExpirie);
            }
        });
        // null is passed as init's first argument. The one-element layout array holds the incomes
        // group with its choices in the order add, set, expirie.
        init(null,
             new PanelCoreGridBagLayout[]{
                     new PanelCoreGridBagLayout().addCmpBorder(incomes.addButton(addIncome,
                                                                                 setIncome,
                                                                                 expirie))
             });
    }
}
