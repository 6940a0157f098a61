/*
 * Supplies this client's screens, each built on first request and then cached in a field of the
 * factory, and overrides the home-level getters so shared code receives these subclasses.
 * getPanelNoReset maps a panel enum to one of these cached panels. It starts from the parent's
 * choice, replaces it for the enum values handled here, and then, unless ignorePanel exempts the
 * enum, lets checkProfile swap in the profile panel when no usable profile exists. A static
 * instance is created and registered with the home factory by getInstance, installed by
 * setInstanceAe, and replaced by resetPanelFactory. The locale methods always answer French.
 */
package com.galmelia.ae.client;

import com.galmelia.ae.client.bankaccount.follow.PanelAeFollowBankAccount;
import com.galmelia.ae.client.bankcard.follow.PanelAeFollowBankCard;
import com.galmelia.ae.client.category.follow.PanelAeFollowCategory;
import com.galmelia.ae.client.expenditure.guarantee.PanelAeGuarantee;
import com.galmelia.ae.client.expenditure.guarantee.follow.list.PanelAeFollowGuarantee;
import com.galmelia.ae.client.expenditure.menu.PanelAeExpenditureMenu;
import com.galmelia.ae.client.income.menu.PanelAeIncomeMenu;
import com.galmelia.ae.client.menu.PanelAeMenu;
import com.galmelia.ae.client.nature.follow.PanelAeFollowNature;
import com.galmelia.ae.client.order.designation.PanelAeDesignation;
import com.galmelia.ae.client.order.designation.follow.list.PanelAeFollowDesignation;
import com.galmelia.ae.client.order.menu.PanelAeOrderMenu;
import com.galmelia.ae.client.order.orderList.PanelAeOrderList1;
import com.galmelia.ae.client.order.orderList.PanelAeOrderList2;
import com.galmelia.ae.client.order.orderList.follow.list.PanelAeFollowOrderList;
import com.galmelia.ae.client.order.orderlisttotransfer.follow.list.PanelAeFollowOrderListToTransfer;
import com.galmelia.ae.client.order.product.PanelAeProduct;
import com.galmelia.ae.client.order.product.follow.list.PanelAeFollowProduct;
import com.galmelia.ae.client.panelutil.MenuBarAe;
import com.galmelia.ae.client.panelutil.PanelAePeriod;
import com.galmelia.ae.client.panelutil.PopupAeFastMenu;
import com.galmelia.ae.client.profile.PanelAeProfile;
import com.galmelia.ae.client.scoreboard.bdd.menu.PanelAeBddMenu;
import com.galmelia.ae.client.scoreboard.configuration.activation.PanelAeActivation;
import com.galmelia.ae.client.scoreboard.journalentries.journalbank.follow.list.PanelAeFollowJournalBank;
import com.galmelia.ae.client.scoreboard.journalentries.journalexpenditure.follow.list.PanelAeFollowExpenditureDetail;
import com.galmelia.ae.client.scoreboard.journalentries.journalincome.follow.list.PanelAeFollowIncomeDetail;
import com.galmelia.ae.client.scoreboard.journalentries.menu.PanelAeJournalEntriesMenu;
import com.galmelia.ae.client.scoreboard.margin.exerciseforecast.PanelAeExerciseForecast;
import com.galmelia.ae.client.scoreboard.margin.exerciseforecast.follow.list.PanelAeFollowExerciseForecast;
import com.galmelia.ae.client.scoreboard.margin.margin.PanelAeFollowMargin;
import com.galmelia.ae.client.scoreboard.margin.margintreasury.PanelAeFollowMarginTreasury;
import com.galmelia.ae.client.scoreboard.margin.menu.PanelAeMarginMenu;
import com.galmelia.ae.client.scoreboard.menu.PanelAeScoreboardMenu;
import com.galmelia.ae.client.style.StyleAe;
import com.galmelia.ae.client.subcategory.follow.PanelAeFollowSubCategory;
import com.galmelia.ae.client.taxe.menu.PanelAeTaxeMenu;
import com.galmelia.ae.client.theme.follow.PanelAeFollowTheme;
import com.galmelia.ae.client.tiers.follow.PanelAeFollowTiers;
import com.galmelia.ae.client.util.PanelAeHelp;
import com.galmelia.ae.entity.profile.AeProfile;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.AbstractPanel;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.PanelHomeFactory;
import com.galmelia.home.client.expenditure.menu.PanelHomeExpenditureMenu;
import com.galmelia.home.client.income.menu.PanelHomeIncomeMenu;
import com.galmelia.home.client.menu.PanelHomeMenu;
import com.galmelia.home.client.scoreboard.menu.PanelHomeScoreboardMenu;
import com.galmelia.home.client.taxe.menu.PanelHomeTaxeMenu;

import java.util.Locale;

/**
 * Each panel field stays null until its getter first runs and then keeps the same object for the
 * life of this factory. Fresh panels come only from a new factory, which resetPanelFactory builds.
 */
public class PanelAeFactory extends PanelHomeFactory {
  private PanelAeScoreboardMenu thePanelAeScoreboardMenu;
  private PanelAeMenu thePanelAeMenu;
  private PanelAeFollowProduct thePanelAeFollowProduct;
  private PanelAeProduct thePanelAeProduct;
  private PanelAeProfile thePanelAeProfile;
  private PanelAeOrderMenu thePanelAeOrderMenu;
  private PanelAeFollowDesignation thePanelAeFollowDesignation;
  private PanelAeDesignation thePanelAeDesignation;
  private PanelAeFollowTiers thePanelAeFollowTiers;
  private PanelAeOrderList1 thePanelAeOrderList1;
  private PanelAeOrderList2 thePanelAeOrderList2;
  private PanelAeFollowOrderList thePanelAeFollowOrderList;
  private PanelAeFollowOrderListToTransfer thePanelAeFollowOrderListToTransfer;
  private PanelAeFollowGuarantee thePanelAeFollowGuarantee;
  private PanelAeGuarantee thePanelAeGuarantee;
  private PanelAeExpenditureMenu thePanelAeExpenditureMenu;
  private PanelAeJournalEntriesMenu thePanelAeJournalEntriesMenu;
  private PanelAeFollowBankCard thePanelAeFollowBankCard;
  private PanelAeFollowBankAccount thePanelAeFollowBankAccount;
  private PanelAeMarginMenu thePanelAeMarginMenu;
  private PanelAeFollowNature thePanelAeFollowNature;
  private PanelAeFollowExerciseForecast thePanelAeFollowExerciseForecast;
  private PanelAeExerciseForecast thePanelAeExerciseForecast;
  private PanelAeFollowMargin thePanelAeFollowMargin;
  /**
   * This one period panel is shared by every caller of getPanelCorePeriod, and each call rebinds
   * its target panel.
   */
  private PanelAePeriod thePanelCorePeriod;
  private StyleAe theStyleAe;
  private PanelAeFollowTheme thePanelAeFollowTheme;
  private PanelAeFollowCategory thePanelAeFollowCategory;
  private PanelAeFollowSubCategory thePanelAeFollowSubCategory;
  private PanelAeFollowIncomeDetail thePanelAeFollowIncomeDetail;
  private PanelAeFollowExpenditureDetail thePanelAeFollowExpenditureDetail;
  private PanelAeIncomeMenu thePanelAeIncomeMenu;
  private PanelAeFollowMarginTreasury thePanelAeFollowMarginTreasury;
  private PanelAeTaxeMenu thePanelAeTaxeMenu;
  /**
   * The explicit null initialisers here and on the next line match Java's default, so these fields
   * behave like the others.
   */
  private MenuBarAe theMenuBarAe = null;
  private PanelAeActivation theAeActivation = null;
  private PopupAeFastMenu thePopupAeFastMenu;
  private PanelAeFollowJournalBank thePanelAeFollowJournalBank;
  private PanelAeHelp thePanelAeHelp;
  private PanelAeBddMenu thePanelAeBddMenu;

  /**
   * This is the process-wide instance returned by getInstance. It is set by getInstance,
   * setInstanceAe or resetPanelFactory, and it is the object that getPanelNoReset reads panels
   * from.
   */
  private static PanelAeFactory thePanelAeFactory;

  @Override
  public PanelAeBddMenu getPanelHomeBddMenu() {
    if (thePanelAeBddMenu == null) {
      thePanelAeBddMenu = new PanelAeBddMenu();
    }
    return thePanelAeBddMenu;
  }

  @Override
  public PanelAeHelp getPanelCoreHelp() {
    if (thePanelAeHelp == null) {
      thePanelAeHelp = new PanelAeHelp();
    }
    return thePanelAeHelp;
  }

  @Override
  public PanelAeFollowJournalBank getPanelHomeFollowJournalBank() {
    if (thePanelAeFollowJournalBank == null) {
      thePanelAeFollowJournalBank = new PanelAeFollowJournalBank();
    }
    return thePanelAeFollowJournalBank;
  }

  @Override
  public PopupAeFastMenu getPopupFastMenu() {
    if (thePopupAeFastMenu == null) {
      thePopupAeFastMenu = new PopupAeFastMenu();
      initComponent(thePopupAeFastMenu);
    }
    return thePopupAeFastMenu;
  }

  @Override
  public PanelAeActivation getPanelHomeActivation() {
    if (theAeActivation == null) {
      theAeActivation = new PanelAeActivation();
    }
    return theAeActivation;
  }

  @Override
  public MenuBarAe getMenuBarCore() {
    if (theMenuBarAe == null) {
      theMenuBarAe = new MenuBarAe();
    }
    return theMenuBarAe;
  }

  /**
   * The declared return type is the home menu type, so callers see a PanelHomeTaxeMenu even though
   * the cached object is a PanelAeTaxeMenu. The income, expenditure, scoreboard and main menu
   * getters follow the same pattern.
   */
  public PanelHomeTaxeMenu getPanelHomeTaxeMenu() {
    if (thePanelAeTaxeMenu == null) {
      thePanelAeTaxeMenu = new PanelAeTaxeMenu();
    }
    return thePanelAeTaxeMenu;
  }

  public PanelAeFollowMarginTreasury getPanelAeFollowMarginTreasury() {
    if (thePanelAeFollowMarginTreasury == null) {
      thePanelAeFollowMarginTreasury = new PanelAeFollowMarginTreasury();
    }
    return thePanelAeFollowMarginTreasury;
  }

  public PanelHomeIncomeMenu getPanelHomeIncomeMenu() {
    if (thePanelAeIncomeMenu == null) {
      thePanelAeIncomeMenu = new PanelAeIncomeMenu();
    }
    return thePanelAeIncomeMenu;
  }

  public PanelAeFollowExpenditureDetail getPanelAeFollowExpenditureDetail() {
    if (thePanelAeFollowExpenditureDetail == null) {
      thePanelAeFollowExpenditureDetail = new PanelAeFollowExpenditureDetail();
    }
    return thePanelAeFollowExpenditureDetail;
  }

  public PanelAeFollowIncomeDetail getPanelAeFollowIncomeDetail() {
    if (thePanelAeFollowIncomeDetail == null) {
      thePanelAeFollowIncomeDetail = new PanelAeFollowIncomeDetail();
    }
    return thePanelAeFollowIncomeDetail;
  }

  @Override
  public PanelAeFollowSubCategory getPanelHomeFollowSubCategory() {
    if (thePanelAeFollowSubCategory == null) {
      thePanelAeFollowSubCategory = new PanelAeFollowSubCategory();
    }
    return thePanelAeFollowSubCategory;
  }

  @Override
  public PanelAeFollowCategory getPanelHomeFollowCategory() {
    if (thePanelAeFollowCategory == null) {
      thePanelAeFollowCategory = new PanelAeFollowCategory();
    }
    return thePanelAeFollowCategory;
  }

  @Override
  public PanelAeFollowTheme getPanelHomeFollowTheme() {
    if (thePanelAeFollowTheme == null) {
      thePanelAeFollowTheme = new PanelAeFollowTheme();
    }
    return thePanelAeFollowTheme;
  }

  @Override
  public StyleAe getStyle() {
    if (theStyleAe == null) {
      theStyleAe = new StyleAe();
    }
    return theStyleAe;
  }

  @Override
  public PanelAePeriod getPanelCorePeriod(PanelCoreInterfaceEnum panel) {
    if (thePanelCorePeriod == null) {
      thePanelCorePeriod = new PanelAePeriod();
    }
    thePanelCorePeriod.setPanel(panel);
    return thePanelCorePeriod;
  }

  public PanelAeFollowMargin getPanelAeFollowMargin() {
    if (thePanelAeFollowMargin == null) {
      thePanelAeFollowMargin = new PanelAeFollowMargin();
    }
    return thePanelAeFollowMargin;
  }

  public PanelAeExerciseForecast getPanelAeExerciseForecast() {
    if (thePanelAeExerciseForecast == null) {
      thePanelAeExerciseForecast = new PanelAeExerciseForecast();
    }
    return thePanelAeExerciseForecast;
  }

  public PanelAeFollowExerciseForecast getPanelAeFollowExerciseForecast() {
    if (thePanelAeFollowExerciseForecast == null) {
      thePanelAeFollowExerciseForecast = new PanelAeFollowExerciseForecast();
    }
    return thePanelAeFollowExerciseForecast;
  }

  @Override
  public PanelAeFollowNature getPanelHomeFollowNature() {
    if (thePanelAeFollowNature == null) {
      thePanelAeFollowNature = new PanelAeFollowNature();
    }
    return thePanelAeFollowNature;
  }

  public PanelAeMarginMenu getPanelAeMarginMenu() {
    if (thePanelAeMarginMenu == null) {
      thePanelAeMarginMenu = new PanelAeMarginMenu();
    }
    return thePanelAeMarginMenu;
  }

  @Override
  public PanelAeFollowBankAccount getPanelHomeFollowBankAccount() {
    if (thePanelAeFollowBankAccount == null) {
      thePanelAeFollowBankAccount = new PanelAeFollowBankAccount();
    }
    return thePanelAeFollowBankAccount;
  }

  @Override
  public PanelAeFollowBankCard getPanelHomeFollowBankCard() {
    if (thePanelAeFollowBankCard == null) {
      thePanelAeFollowBankCard = new PanelAeFollowBankCard();
    }
    return thePanelAeFollowBankCard;
  }

  public PanelAeJournalEntriesMenu getPanelAeJournalEntriesMenu() {
    if (thePanelAeJournalEntriesMenu == null) {
      thePanelAeJournalEntriesMenu = new PanelAeJournalEntriesMenu();
    }
    return thePanelAeJournalEntriesMenu;
  }

  public PanelHomeExpenditureMenu getPanelHomeExpenditureMenu() {
    if (thePanelAeExpenditureMenu == null) {
      thePanelAeExpenditureMenu = new PanelAeExpenditureMenu();
    }
    return thePanelAeExpenditureMenu;
  }

  public PanelAeGuarantee getPanelAeGuarantee() {
    if (thePanelAeGuarantee == null) {
      thePanelAeGuarantee = new PanelAeGuarantee();
    }
    return thePanelAeGuarantee;
  }

  public PanelAeFollowGuarantee getPanelAeFollowGuarantee() {
    if (thePanelAeFollowGuarantee == null) {
      thePanelAeFollowGuarantee = new PanelAeFollowGuarantee();
    }
    return thePanelAeFollowGuarantee;
  }

  public PanelAeFollowOrderListToTransfer getPanelAeFollowOrderListToTransfer() {
    if (thePanelAeFollowOrderListToTransfer == null) {
      thePanelAeFollowOrderListToTransfer = new PanelAeFollowOrderListToTransfer();
    }
    return thePanelAeFollowOrderListToTransfer;
  }

  public PanelAeFollowOrderList getPanelAeFollowOrderList() {
    if (thePanelAeFollowOrderList == null) {
      thePanelAeFollowOrderList = new PanelAeFollowOrderList();
    }
    return thePanelAeFollowOrderList;
  }

  public PanelAeOrderList2 getPanelAeOrderList2() {
    if (thePanelAeOrderList2 == null) {
      thePanelAeOrderList2 = new PanelAeOrderList2();
    }
    return thePanelAeOrderList2;
  }

  public PanelAeOrderList1 getPanelAeOrderList1() {
    if (thePanelAeOrderList1 == null) {
      thePanelAeOrderList1 = new PanelAeOrderList1();
    }
    return thePanelAeOrderList1;
  }

  @Override
  public PanelAeFollowTiers getPanelHomeFollowTier() {
    if (thePanelAeFollowTiers == null) {
      thePanelAeFollowTiers = new PanelAeFollowTiers();
    }
    return thePanelAeFollowTiers;
  }

  public PanelAeDesignation getPanelAeDesignation() {
    if (thePanelAeDesignation == null) {
      thePanelAeDesignation = new PanelAeDesignation();
    }
    return thePanelAeDesignation;
  }

  public PanelAeFollowDesignation getPanelAeFollowDesignation() {
    if (thePanelAeFollowDesignation == null) {
      thePanelAeFollowDesignation = new PanelAeFollowDesignation();
    }
    return thePanelAeFollowDesignation;
  }

  public PanelAeOrderMenu getPanelAeOrderMenu() {
    if (thePanelAeOrderMenu == null) {
      thePanelAeOrderMenu = new PanelAeOrderMenu();
    }
    return thePanelAeOrderMenu;
  }

  public PanelAeProduct getPanelAeProduct() {
    if (thePanelAeProduct == null) {
      thePanelAeProduct = new PanelAeProduct();
    }
    return thePanelAeProduct;
  }

  public PanelAeFollowProduct getPanelAeFollowProduct() {
    if (thePanelAeFollowProduct == null) {
      thePanelAeFollowProduct = new PanelAeFollowProduct();
    }
    return thePanelAeFollowProduct;
  }

  public PanelAeProfile getPanelAeProfile() {
    if (thePanelAeProfile == null) {
      thePanelAeProfile = new PanelAeProfile();
    }
    return thePanelAeProfile;
  }

  /**
   * Stores the given factory and hands the same object to the home factory's setter, so the Ae and
   * home singletons refer to one object. Panels already cached in a previous instance are not
   * carried over.
   */
  public static void setInstanceAe(PanelAeFactory panelAeFactory) {
    thePanelAeFactory = panelAeFactory;
    PanelHomeFactory.setInstanceHome(thePanelAeFactory);
  }

  /**
   * This getter creates the factory lazily and is not guarded against concurrent first calls.
   * Before constructing, it writes this class's canonical name and the method name into
   * PanelCoreFactory's static CLASS_NAME and METHOD_NAME fields. It then registers the new object
   * with the home factory so both levels hand out the same instance.
   */
  public static PanelAeFactory getInstance() {
    if (thePanelAeFactory == null) {
      PanelCoreFactory.CLASS_NAME = PanelAeFactory.class.getCanonicalName();
      PanelCoreFactory.METHOD_NAME = "getInstance";
      thePanelAeFactory = new PanelAeFactory();

      setInstanceHome(thePanelAeFactory);
    }
    return thePanelAeFactory;
  }

  public PanelHomeScoreboardMenu getPanelHomeScoreboardMenu() {
    if (thePanelAeScoreboardMenu == null) {
      thePanelAeScoreboardMenu = new PanelAeScoreboardMenu();
    }
    return thePanelAeScoreboardMenu;
  }

  @Override
  public PanelHomeMenu getPanelMenu() {
    if (thePanelAeMenu == null) {
      thePanelAeMenu = new PanelAeMenu();
    }
    return thePanelAeMenu;
  }

  @Override
  public AbstractPanel getPanelNoReset(PanelCoreInterfaceEnum panelEnum) {
    // The parent is asked first, even for values handled here, so any work it does for the enum
    // still happens before the result is replaced.
    AbstractPanel panelNoReset = super.getPanelNoReset(panelEnum);
    if (panelEnum instanceof PanelAeEnum) {
      switch ((PanelAeEnum) panelEnum) {
      case PanelAeDesignation:
        panelNoReset = getInstance().getPanelAeDesignation();
        break;
      case PanelAeFollowDesignation:
        panelNoReset = getInstance().getPanelAeFollowDesignation();
        break;
      case PanelAeFollowProduct:
        panelNoReset = getInstance().getPanelAeFollowProduct();
        break;
      case PanelAeProduct:
        panelNoReset = getInstance().getPanelAeProduct();
        break;
      case PanelAeOrderMenu:
        panelNoReset = getInstance().getPanelAeOrderMenu();
        break;
      case PanelAeOrderList1:
        panelNoReset = getInstance().getPanelAeOrderList1();
        break;
      case PanelAeOrderList2:
        panelNoReset = getInstance().getPanelAeOrderList2();
        break;
      case PanelAeFollowOrderList:
        panelNoReset = getInstance().getPanelAeFollowOrderList();
        break;
      case PanelAeFollowOrderListToTransfer:
        panelNoReset = getInstance().getPanelAeFollowOrderListToTransfer();
        break;
      case PanelAeFollowGuarantee:
        panelNoReset = getInstance().getPanelAeFollowGuarantee();
        break;
      case PanelAeGuarantee:
        panelNoReset = getInstance().getPanelAeGuarantee();
        break;
      case PanelAeJournalEntriesMenu:
        panelNoReset = getInstance().getPanelAeJournalEntriesMenu();
        break;
      case PanelAeMarginMenu:
        panelNoReset = getInstance().getPanelAeMarginMenu();
        break;
      case PanelAeFollowExerciseForecast:
        panelNoReset = getInstance().getPanelAeFollowExerciseForecast();
        break;
      case PanelAeExerciseForecast:
        panelNoReset = getInstance().getPanelAeExerciseForecast();
        break;
      case PanelAeFollowMargin:
        panelNoReset = getInstance().getPanelAeFollowMargin();
        break;
      case PanelAeFollowIncomeDetail:
        panelNoReset = getInstance().getPanelAeFollowIncomeDetail();
        break;
      case PanelAeFollowExpenditureDetail:
        panelNoReset = getInstance().getPanelAeFollowExpenditureDetail();
        break;
      case PanelAeFollowMarginTreasury:
        panelNoReset = getInstance().getPanelAeFollowMarginTreasury();
        break;
      default:
        break;
      }
    }
    // PanelHomeProfile resolves to the Ae profile panel and PanelHomeMenu to the Ae menu,
    // replacing the home versions the parent would return.
    if (panelEnum instanceof PanelHomeEnum) {
      switch ((PanelHomeEnum) panelEnum) {
      case PanelHomeProfile:
        panelNoReset = getInstance().getPanelAeProfile();
        break;
      case PanelHomeMenu:
        panelNoReset = getInstance().getPanelMenu();
        break;
      default:
        break;
      }
    }
    // The core PanelMenu value also maps to the Ae menu, so both menu enums lead to the same
    // cached PanelAeMenu.
    if (panelEnum instanceof PanelCoreEnum) {
      switch ((PanelCoreEnum) panelEnum) {
      case PanelMenu:
        panelNoReset = getInstance().getPanelMenu();
        break;
      default:
        break;
      }
    }
    // This check runs after all three passes, so it can override any mapping above. For example,
    // PanelAeEnum.PanelAeProduct with no profile loaded shows "message.profile" and returns the
    // profile panel instead of the product panel. PanelHomeEnum.PanelHomeProfile is exempt and is
    // returned as mapped, which keeps the profile screen reachable and avoids sending it back to
    // itself.
    if (!ignorePanel(panelEnum)) {
      panelNoReset = checkProfile(panelNoReset, getInstance().getPanelAeProfile());
    }
    return panelNoReset;
  }

  /**
   * Returns true only for the exempt screens: core PanelMenu, PanelAuthenticator and
   * PanelCoreRegistration, and home PanelHomeProfile and None. A null enum falls through both
   * checks and returns false, so getPanelNoReset then runs checkProfile for it. Any enum of
   * another type also returns false.
   */
  public boolean ignorePanel(PanelCoreInterfaceEnum panelCoreInterfaceEnum) {
    if (panelCoreInterfaceEnum != null) {
      if (panelCoreInterfaceEnum instanceof PanelCoreEnum) {
        switch ((PanelCoreEnum) panelCoreInterfaceEnum) {
        case PanelMenu:
        case PanelAuthenticator:
        case PanelCoreRegistration:
          return true;
        default:
          break;
        }
      }
      if (panelCoreInterfaceEnum instanceof PanelHomeEnum) {
        switch ((PanelHomeEnum) panelCoreInterfaceEnum) {
        case PanelHomeProfile:
        case None:
          return true;
        default:
          break;
        }
      }
    }
    return false;
  }

  /**
   * Decides between the requested panel and the profile panel from the inherited getProfile
   * result. Three cases apply. An AeProfile with a null creation date, or no profile at all, shows
   * the "message.profile" message and returns panelProfile. An AeProfile with a creation date, or
   * any other non-null profile, returns panel unchanged. getProfile is called again for each check
   * rather than stored, so every call reads its current value.
   */
  public AbstractPanel checkProfile(AbstractPanel panel, AbstractPanel panelProfile) {
    if (getProfile() instanceof AeProfile) {
      AeProfile aeProfile = (AeProfile) getProfile();
      if (aeProfile.getDateCreation() == null) {
        MessageFactory.getMessageService().showMessage("message.profile");
        return panelProfile;
      }
    } else {
      // This inner check is reached only when the profile is not an AeProfile. A profile of some
      // other type is therefore accepted without any date check.
      if (getProfile() == null) {
        MessageFactory.getMessageService().showMessage("message.profile");
        return panelProfile;
      }
    }
    return panel;
  }

  @Override
  public void resetPanelFactory() {
    super.resetPanelFactory();
    thePanelAeFactory = null;
    getInstance();
  }

  /**
   * Builds a new one-element array on each call, so a caller that changes the array does not
   * affect later results.
   */
  public Locale[] getLocales() {
    return new Locale[] { Locale.FRENCH };
  }

  /**
   * Locale.FRENCH carries only the language, with no country, and matches the single entry
   * returned by getLocales.
   */
  public Locale getDefaultLocale() {
    return Locale.FRENCH;
  }
}
