/*
 * Builds the main home menu as a three-by-three grid of general menu buttons. When pressed, each
 * button asks a factory's main panel to add the submenu named by an enum constant, and each
 * carries a tooltip read from the message bundle. Around the grid it supplies the parent menu's
 * link hooks: a fixed profile first link, plus a second link, second-link title, third-link
 * tooltip and third-link style that all switch on whether the current user info has an expire
 * date. setExpired enables or disables the nine buttons from the expired and buy flags.
 */
package com.galmelia.ae.client.menu;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.authentificator.InfoUserServiceFactory;
import com.galmelia.core.client.panelutil.PanelCoreButtonGeneralMenu;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.style.ImageGalmelia;
import com.galmelia.core.client.style.LafConstant;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.PanelHomeFactory;
import com.galmelia.home.client.menu.PanelHomeMenu;
import com.galmelia.home.client.style.ImageGalmeliaHomeEnum;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

public class PanelAeMenu extends PanelHomeMenu {
    //============
    // Attributes
    //============
    protected PanelCoreButtonGeneralMenu incomes;
    /**
     * The nine buttons are protected so subclasses can reach them. All of them are assigned in the
     * constructor before init lays them out.
     */
    protected PanelCoreButtonGeneralMenu taxes;
    protected PanelCoreButtonGeneralMenu expenditures;
    protected PanelCoreButtonGeneralMenu budgeting;
    protected PanelCoreButtonGeneralMenu scoreboard;
    protected PanelCoreButtonGeneralMenu tiers;
    protected PanelCoreButtonGeneralMenu banks;
    protected PanelCoreButtonGeneralMenu credits;
    protected PanelCoreButtonGeneralMenu order;

    /**
     * Constructor.
     */
    public PanelAeMenu() {
        super();
        // Each button follows one pattern: a label from a bundle key, an image, a listener that
        // opens its submenu, and a tooltip from a tooltip.panel.home.menu key.
        incomes = new PanelCoreButtonGeneralMenu(MessageFactory.getMessageService().getBundleStructure("incomes"), ImageGalmeliaHomeEnum.INCOME);
        incomes.getjButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeIncomeMenu);
            }
        });
        incomes.getjButton().setToolTipText(MessageFactory.getMessageService().getBundleStructure("tooltip.panel.home.menu.incomes"));
        taxes = new PanelCoreButtonGeneralMenu(MessageFactory.getMessageService().getBundleStructure("taxes"), ImageGalmeliaHomeEnum.TAXE);
        taxes.getjButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeTaxeMenu);
            }
        });
        taxes.getjButton().setToolTipText(MessageFactory.getMessageService().getBundleStructure("tooltip.panel.home.menu.taxes"));
        expenditures = new PanelCoreButtonGeneralMenu(MessageFactory.getMessageService().getBundleStructure("expenditures"),
                                                      ImageGalmeliaHomeEnum.EXPENDITURE);
        expenditures.getjButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeExpenditureMenu);
            }
        });
        expenditures.getjButton().setToolTipText(MessageFactory.getMessageService().getBundleStructure("tooltip.panel.home.menu.expenditures"));
        budgeting = new PanelCoreButtonGeneralMenu(MessageFactory.getMessageService().getBundleStructure("budget"), ImageGalmeliaHomeEnum.BUDGET);
        budgeting.getjButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeBudgetMenu);
            }
        });
        budgeting.getjButton().setToolTipText(MessageFactory.getMessageService().getBundleStructure("tooltip.panel.home.menu.budgeting"));
        scoreboard = new PanelCoreButtonGeneralMenu(MessageFactory.getMessageService().getBundleStructure("scoreboard"), ImageGalmeliaHomeEnum.SCOREBOARD);
        scoreboard.getjButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeScoreboardMenu);
            }
        });
        scoreboard.getjButton().setToolTipText(MessageFactory.getMessageService().getBundleStructure("tooltip.panel.home.menu.scoreboard"));
        tiers = new PanelCoreButtonGeneralMenu(MessageFactory.getMessageService().getBundleStructure("tiers"), ImageGalmeliaHomeEnum.TIERS);
        tiers.getjButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeTierMenu);
            }
        });
        tiers.getjButton().setToolTipText(MessageFactory.getMessageService().getBundleStructure("tooltip.panel.home.menu.tiers"));
        banks = new PanelCoreButtonGeneralMenu(MessageFactory.getMessageService().getBundleStructure("banks"), ImageGalmeliaHomeEnum.BANKS);
        banks.getjButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeBankAccountMenu);
            }
        });
        banks.getjButton().setToolTipText(MessageFactory.getMessageService().getBundleStructure("tooltip.panel.home.menu.banks"));
        credits = new PanelCoreButtonGeneralMenu(MessageFactory.getMessageService().getBundleStructure("credits"), ImageGalmeliaHomeEnum.CREDIT);
        credits.getjButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeCreditMenu);
            }
        });
        credits.getjButton().setToolTipText(MessageFactory.getMessageService().getBundleStructure("tooltip.panel.home.menu.credits"));
        order = new PanelCoreButtonGeneralMenu(MessageFactory.getMessageService().getBundleStructure("orders"), ImageGalmeliaHomeEnum.SHOPPING_LIST);
        order.getjButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // order is the only button routed through PanelAeFactory with a PanelAeEnum
                // constant. Its tooltip key ends in cardShopping rather than orders.
                PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeOrderMenu);
            }
        });
        order.getjButton().setToolTipText(MessageFactory.getMessageService().getBundleStructure("tooltip.panel.home.menu.cardShopping"));
        // Three rows of three: incomes, expenditures, taxes; then budgeting, scoreboard, tiers;
        // then order, banks, credits. The layout order, not the field order, decides where each
        // button is placed.
        init(null,
             new PanelCoreGridBagLayout[]{
                     new PanelCoreGridBagLayout().addCmp(
                             incomes).addCmp(expenditures).addCmp(taxes),
                     new PanelCoreGridBagLayout().addCmp(
                             budgeting).addCmp(scoreboard).addCmp(tiers),
                     new PanelCoreGridBagLayout().addCmp(
                             order).addCmp(banks).addCmp(credits)
             });
        // This runs after init and restyles only the banks button with LafConstant.FONT_DEFAULT
        // through the home factory's style.
        PanelHomeFactory.getInstance().getStyle().initJButton(LafConstant.FONT_DEFAULT, banks.getjButton());
    }

    /**
     * {@inheritDoc}
     */
    public void init() {

    }

    /**
     * {@inheritDoc}
     */
    public String getTitle() {
        // The menu title is the "home.main" bundle text and does not depend on the user.
        return MessageFactory.getMessageService().getBundleStructure("home.main");
    }

    /**
     * {@inheritDoc}
     */
    public String getToolTipTextThirdLink() {
        // This uses the same test as getSecondLink, getTitleSecondLink and getThirdLinkLaf: the
        // current info exists and has an expire date. && short-circuits, so getExpireDate is never
        // called on null info. With a date, the tooltip is the "tooltip.buy" text; with no info or
        // no date, it is "tooltip.options".
        if ((InfoUserServiceFactory.getInfoUserService().getCurrentInfo() != null) &&
            (InfoUserServiceFactory.getInfoUserService().getCurrentInfo().getExpireDate() != null)) {
            return MessageFactory.getMessageService().getBundleStructure("tooltip.buy");
        }
        return MessageFactory.getMessageService().getBundleStructure("tooltip.options");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public PanelCoreInterfaceEnum getFirstLink() {
        // The first link is fixed to the profile panel, with the PROFILE image and the
        // "identity.card" title, whatever the user info.
        return PanelHomeEnum.PanelHomeProfile;
    }

    public ImageGalmelia getImageGalmeliaFirstLink() {
        return ImageGalmeliaHomeEnum.PROFILE;
    }

    /**
     * {@inheritDoc}
     */
    public String getTitleFirstLink() {
        return MessageFactory.getMessageService().getBundleStructure("identity.card");
    }

    @Override
    public PanelCoreInterfaceEnum getSecondLink() {
        // With an expire date set, the second link points to PanelCoreExternPaypal. With no info
        // or no date, it points to PanelCoreInfoMessageOptions. The PAYMENT image returned below
        // stays the same in both cases.
        if ((InfoUserServiceFactory.getInfoUserService().getCurrentInfo() != null) &&
            (InfoUserServiceFactory.getInfoUserService().getCurrentInfo().getExpireDate() != null)) {
            return PanelCoreEnum.PanelCoreExternPaypal;
        }
        return PanelCoreEnum.PanelCoreInfoMessageOptions;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ImageGalmelia getImageGalmeliaSecondLink() {
        return ImageGalmeliaHomeEnum.PAYMENT;
    }

    public String getTitleSecondLink() {
        // The title tracks the target chosen in getSecondLink: "buy" when an expire date is
        // present, "options" otherwise.
        if ((InfoUserServiceFactory.getInfoUserService().getCurrentInfo() != null) &&
            (InfoUserServiceFactory.getInfoUserService().getCurrentInfo().getExpireDate() != null)) {
            return MessageFactory.getMessageService().getBundleStructure("buy");
        }
        return MessageFactory.getMessageService().getBundleStructure("options");
    }

    public PanelCoreInterfaceEnum getThirdLink() {
        // The third link has no target, being the factory's none value with a null image and an
        // empty title. getToolTipTextThirdLink and getThirdLinkLaf still vary with the user info.
        return PanelCoreFactory.getInstance().getNone();
    }

    public ImageGalmelia getImageGalmeliaThirdLink() {
        return null;
    }

    public String getTitleThirdLink() {
        return "";
    }

    @Override
    /**
     * {@inheritDoc}
     */
    public synchronized KeyListener[] getKeyListeners() {
        // This delegates unchanged to the inherited AWT method, and it keeps that method's
        // synchronized modifier.
        return super.getKeyListeners();
    }

    @Override
    public LafConstant getThirdLinkLaf() {
        // With an expire date, the third link is styled BUTTON_SECOND_LINK_ADD. Otherwise the
        // parent's style is kept.
        if ((InfoUserServiceFactory.getInfoUserService().getCurrentInfo() != null) &&
            (InfoUserServiceFactory.getInfoUserService().getCurrentInfo().getExpireDate() != null)) {
            return LafConstant.BUTTON_SECOND_LINK_ADD;
        }
        return super.getThirdLinkLaf();
    }

    /**
     * {@inheritDoc}
     */
    public void setExpired(final boolean expired, final boolean buy) {
        // Most buttons follow !expired, taxes follows buy alone, credits gets true and order gets
        // false on every call. For example, setExpired(true, false) passes false to incomes,
        // taxes, expenditures, budgeting, scoreboard, tiers, banks and order, and true to credits.
        incomes.activated(!expired);
        taxes.activated(buy);
        expenditures.activated(!expired);
        budgeting.activated(!expired);
        scoreboard.activated(!expired);
        tiers.activated(!expired);
        banks.activated(!expired);
        credits.activated(true);
        order.activated(false);
    }

    public void reset() {

    }
}
