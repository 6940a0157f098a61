/*
 * Builds the expenditure submenu as three bordered groups, each headed by a title button with its
 * own choice buttons: expenditures (add, set, expirie), guarantees (add, set) and products (add,
 * set). When pressed, every button asks a factory's main panel to add the panel named by an enum
 * constant. Title buttons do this by overriding jButtonActionPerformed, while choice buttons use
 * an ActionListener on their inner JButton. Labels are read from the message bundle by key, so the
 * "add" and "set" keys are shared by all three groups. The constructor creates every button before
 * the final init call, which receives them already grouped. setExpired later toggles the guarantee
 * and product groups.
 */
package com.galmelia.ae.client.expenditure.menu;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.core.client.panelutil.PanelCoreButtonChoiceMenu;
import com.galmelia.core.client.panelutil.PanelCoreButtonTitleMenu;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.PanelHomeFactory;
import com.galmelia.home.client.expenditure.menu.PanelHomeExpenditureMenu;
import com.galmelia.home.client.style.ImageGalmeliaHomeEnum;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PanelAeExpenditureMenu extends PanelHomeExpenditureMenu {
    //============
    // Attributes
    //============
    PanelCoreButtonTitleMenu expenditures;
    /**
     * Choice buttons are package-private and are assigned once in the constructor. Each one
     * belongs to the title button it is passed to in the addButton calls at the end, not to the
     * field it happens to follow here.
     */
    PanelCoreButtonChoiceMenu addExpenditure;
    PanelCoreButtonChoiceMenu setExpenditure;
    PanelCoreButtonTitleMenu guarantee;
    PanelCoreButtonChoiceMenu addGuarantee;
    PanelCoreButtonChoiceMenu setGuarantee;
    PanelCoreButtonChoiceMenu expirie;
    PanelCoreButtonTitleMenu product;
    PanelCoreButtonChoiceMenu addProduct;
    PanelCoreButtonChoiceMenu setProduct;
    //============
    // Constructor
    //============
    public PanelAeExpenditureMenu() {
        super();
        // The header's own click opens the expenditure follow panel, the same target as
        // setExpenditure below, so the title and "set" lead to one place.
        expenditures = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("expenditures"), ImageGalmeliaHomeEnum.EXPENDITURE) {
            /**
             * {@inheritDoc}
             */
            public void jButtonActionPerformed(final ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowExpenditure);
            }
        };
        //Expenditures
        addExpenditure = new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("add"), ImageGalmeliaCoreEnum.ADD_2);
        // A choice button exposes its JButton, so the listener is attached there instead of by
        // overriding a method as the title buttons do. Swing runs it on the event dispatch thread.
        addExpenditure.getjButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeExpenditure1);
            }
        });
        //Set expenditures
        setExpenditure = new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("set"), ImageGalmeliaCoreEnum.SET);
        setExpenditure.getjButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowExpenditure);
            }
        });
        //Expirie
        expirie = new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("expirie"), ImageGalmeliaHomeEnum.DOLLAR);
        // expirie uses the DOLLAR image and opens the expenditure expirie follow panel. It is the
        // third choice of the expenditures group.
        expirie.getjButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowExpenditureExpirie);
            }
        });
        // The home factory's panel is asked here to add a PanelAeEnum constant, so constants from
        // both enums must fit addPanel's parameter type. The guarantee header and setGuarantee
        // both open PanelAeFollowGuarantee.
        guarantee = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("guarantees"), ImageGalmeliaHomeEnum.GUARANTEE) {
            /**
             * {@inheritDoc}
             */
            public void jButtonActionPerformed(final ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeFollowGuarantee);
            }
        };
        //Guarantees
        addGuarantee = new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("add"), ImageGalmeliaCoreEnum.ADD_2);
        addGuarantee.getjButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeGuarantee);
            }
        });
        //Set guarantees
        setGuarantee = new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("set"), ImageGalmeliaCoreEnum.SET);
        setGuarantee.getjButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeFollowGuarantee);
            }
        });
        // The product header and its choices go through PanelAeFactory rather than
        // PanelHomeFactory. Both the header and setProduct open PanelAeFollowProduct.
        product = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("products"), ImageGalmeliaHomeEnum.ITEM) {
            /**
             * {@inheritDoc}
             */
            public void jButtonActionPerformed(final ActionEvent e) {
                PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeFollowProduct);
            }
        };
        //Products
        addProduct = new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("add"), ImageGalmeliaCoreEnum.ADD_2);
        addProduct.getjButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeProduct);
            }
        });
        //Set products
        setProduct = new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("set"), ImageGalmeliaCoreEnum.SET);
        setProduct.getjButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeFollowProduct);
            }
        });
        // init receives null first and then one PanelCoreGridBagLayout per group, in the array
        // order expenditures, guarantees, products. Each group is the title button's addButton
        // result wrapped by addCmpBorder, so a choice button missing from addButton would never be
        // placed.
        init(null,
             new PanelCoreGridBagLayout[]{
                     new PanelCoreGridBagLayout().addCmpBorder(expenditures.addButton(addExpenditure, setExpenditure,
                                                                                      expirie)),
                     new PanelCoreGridBagLayout().addCmpBorder(guarantee.addButton(addGuarantee,
                                                                                   setGuarantee)),
                     new PanelCoreGridBagLayout().addCmpBorder(product.addButton(addProduct,
                                                                                 setProduct))
             });
    }

    /**
     * Only buy is read. The guarantee and product headers and their add and set buttons all
     * receive activated(buy), the expired argument is not used, and the expenditure group is left
     * untouched. For example, setExpired(true, true) still passes true to all six buttons.
     */
    public void setExpired(final boolean expired, final boolean buy) {
        guarantee.activated(buy);
        addGuarantee.activated(buy);
        setGuarantee.activated(buy);
        product.activated(buy);
        addProduct.activated(buy);
        setProduct.activated(buy);
    }
}
