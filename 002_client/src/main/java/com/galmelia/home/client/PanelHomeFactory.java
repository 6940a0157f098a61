/*
 * Resolves one application-wide factory and, through it, hands out the home panels and UI pieces,
 * each created on the first getter call and reused afterwards. getInstance either builds and
 * registers a PanelHomeFactory itself or adopts the factory already known to PanelCoreFactory, and
 * setInstanceHome keeps both static references on the same object. getPanelNoReset maps a
 * PanelHomeEnum to a panel by calling the getters, so a subclass override is what it returns.
 * getProfile and setProfile share the profileLoaded flag, which decides whether the server is
 * asked for the profile; setProfile also rebuilds the menu bar.
 */
package com.galmelia.home.client;

import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.AbstractPanel;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.home.client.bankaccount.bankaccount.follow.list.PanelHomeFollowBankAccount;
import com.galmelia.home.client.bankaccount.bankcard.follow.list.PanelHomeFollowBankCard;
import com.galmelia.home.client.category.follow.list.PanelHomeFollowCategory;
import com.galmelia.home.client.currentimmobilization.follow.list.PanelHomeFollowCurrentImmobilization;
import com.galmelia.home.client.expenditure.expenditure.PanelHomeExpenditure1;
import com.galmelia.home.client.expenditure.expenditure.PanelHomeExpenditure2;
import com.galmelia.home.client.expenditure.expenditure.PanelHomeExpenditure3;
import com.galmelia.home.client.expenditure.menu.PanelHomeExpenditureMenu;
import com.galmelia.home.client.income.income.PanelHomeIncome1;
import com.galmelia.home.client.income.income.PanelHomeIncome2;
import com.galmelia.home.client.income.income.PanelHomeIncome3;
import com.galmelia.home.client.income.menu.PanelHomeIncomeMenu;
import com.galmelia.home.client.nature.follow.list.PanelHomeFollowNature;
import com.galmelia.home.client.panelutil.MenuBarHome;
import com.galmelia.home.client.panelutil.PanelHomePeriod;
import com.galmelia.home.client.panelutil.PopupHomeFastMenu;
import com.galmelia.home.client.scoreboard.bdd.menu.PanelHomeBddMenu;
import com.galmelia.home.client.scoreboard.configuration.activation.PanelHomeActivation;
import com.galmelia.home.client.scoreboard.journalbank.follow.list.PanelHomeFollowJournalBank;
import com.galmelia.home.client.scoreboard.menu.PanelHomeScoreboardMenu;
import com.galmelia.home.client.service.profile.ProfileFactory;
import com.galmelia.home.client.style.StyleHome;
import com.galmelia.home.client.subcategory.follow.list.PanelHomeFollowSubCategory;
import com.galmelia.home.client.taxe.menu.PanelHomeTaxeMenu;
import com.galmelia.home.client.taxe.taxe.PanelHomeTaxe1;
import com.galmelia.home.client.taxe.taxe.PanelHomeTaxe2;
import com.galmelia.home.client.taxe.taxe.PanelHomeTaxe3;
import com.galmelia.home.client.theme.follow.list.PanelHomeFollowTheme;
import com.galmelia.home.client.tier.tier.follow.list.PanelHomeFollowTier;
import com.galmelia.home.entity.profile.Profile;

/**
 * Factory of the home application: the panels of the home enums, each built on first use and kept,
 * the home style, period, menu bar and popup, and the session's profile. A module's factory
 * extends it, overrides the getters of the panels it replaces and registers itself with
 * setInstanceHome, so that this class's getInstance and PanelCoreFactory's return it. Menus and
 * forms that only the module completes (the main, income, expenditure, tax and scoreboard menus,
 * the activation form) have no home panel: their getters return null.
 */
public class PanelHomeFactory extends PanelCoreFactory {

  /**
   * Factory shared by every caller of getInstance; null until the first getInstance or
   * setInstanceHome, and set back to null by resetPanelFactory.
   */
  private static PanelHomeFactory thePanelHomeFactory;

  /**
   * Panel cache: each field stays null until its getter runs, then holds the one instance that
   * getter and getPanelNoReset return for this factory.
   */
  private PanelHomeFollowTier thePanelHomeFollowTier;
  private PanelHomeFollowNature thePanelHomeFollowNature;
  private PanelHomeFollowCategory thePanelHomeFollowCategory;
  private PanelHomeFollowSubCategory thePanelHomeFollowSubCategory;
  private PanelHomeFollowTheme thePanelHomeFollowTheme;
  private PanelHomeFollowCurrentImmobilization thePanelHomeFollowCurrentImmobilization;
  private PanelHomeFollowBankAccount thePanelHomeFollowBankAccount;
  private PanelHomeFollowBankCard thePanelHomeFollowBankCard;
  private PanelHomeFollowJournalBank thePanelHomeFollowJournalBank;
  private PanelHomeBddMenu thePanelHomeBddMenu;
  private PanelHomeIncome1 thePanelHomeIncome1;
  private PanelHomeIncome2 thePanelHomeIncome2;
  private PanelHomeIncome3 thePanelHomeIncome3;
  private PanelHomeExpenditure1 thePanelHomeExpenditure1;
  private PanelHomeExpenditure2 thePanelHomeExpenditure2;
  private PanelHomeExpenditure3 thePanelHomeExpenditure3;
  private PanelHomeTaxe1 thePanelHomeTaxe1;
  private PanelHomeTaxe2 thePanelHomeTaxe2;
  private PanelHomeTaxe3 thePanelHomeTaxe3;
  /**
   * Style, period panel, menu bar and popup are cached the same way, one per factory.
   */
  private StyleHome theStyleHome;
  private PanelHomePeriod thePanelHomePeriod;
  private MenuBarHome theMenuBarHome;
  private PopupHomeFastMenu thePopupHomeFastMenu;
  /**
   * True once a profile has been fetched from the server or given to setProfile, even when that
   * profile is null; the profile alone could not tell "not asked yet" from "the user has none".
   */
  private boolean profileLoaded;

  /**
   * Protected so a module's factory can extend this class; other callers reach the instance
   * through getInstance.
   */
  protected PanelHomeFactory() {
  }

  /**
   * The registered factory; without a module (CLASS_NAME unset), a home factory.
   */
  public static PanelHomeFactory getInstance() {
    // Resolution happens only while no factory is held; after that the same object is returned
    // until resetPanelFactory clears it.
    if (thePanelHomeFactory == null) {
      // CLASS_NAME unset, or naming this very class, means no module factory is expected: this
      // class records itself in CLASS_NAME and METHOD_NAME and registers a new instance of itself.
      if (CLASS_NAME == null || PanelHomeFactory.class.getCanonicalName().equals(CLASS_NAME)) {
        CLASS_NAME = PanelHomeFactory.class.getCanonicalName();
        METHOD_NAME = "getInstance";
        setInstanceHome(new PanelHomeFactory());
      } else {
        // Another class is named, so the instance comes from PanelCoreFactory.getInstance; it must
        // be a PanelHomeFactory or this cast throws ClassCastException. Unlike the branch above,
        // setInstanceCore is not called here.
        thePanelHomeFactory = (PanelHomeFactory) PanelCoreFactory.getInstance();
      }
    }
    return thePanelHomeFactory;
  }

  /**
   * Registers the factory that this class's and PanelCoreFactory's getInstance return.
   */
  public static void setInstanceHome(PanelHomeFactory panelHomeFactory) {
    // Both statics get the same object, so PanelCoreFactory callers and PanelHomeFactory callers
    // share one factory and its cached panels.
    thePanelHomeFactory = panelHomeFactory;
    setInstanceCore(panelHomeFactory);
  }

  @Override
  public void resetPanelFactory() {
    // After the core reset the static reference is dropped, so the next getInstance resolves
    // again; in the home case that builds a new PanelHomeFactory whose caches are empty.
    super.resetPanelFactory();
    thePanelHomeFactory = null;
  }

  /**
   * The panel of a home enum, through the getters (so a module's panels are returned); null for an
   * enum with no panel here.
   */
  @Override
  public AbstractPanel getPanelNoReset(PanelCoreInterfaceEnum panelEnum) {
    // Enums that are not PanelHomeEnum are left to PanelCoreFactory.
    if (!(panelEnum instanceof PanelHomeEnum)) {
      return super.getPanelNoReset(panelEnum);
    }
    // Each case calls the public getter rather than reading the field, so a subclass that
    // overrides a getter has its panel returned here too. The income, expenditure, tax and
    // scoreboard menus and the activation form map to getters that return null in this class.
    switch ((PanelHomeEnum) panelEnum) {
      case PanelHomeMenu:
        return getPanelMenu();
      case PanelHomeIncomeMenu:
        return getPanelHomeIncomeMenu();
      case PanelHomeExpenditureMenu:
        return getPanelHomeExpenditureMenu();
      case PanelHomeTaxeMenu:
        return getPanelHomeTaxeMenu();
      case PanelHomeScoreboardMenu:
        return getPanelHomeScoreboardMenu();
      case PanelHomeBddMenu:
        return getPanelHomeBddMenu();
      case PanelHomeActivation:
        return getPanelHomeActivation();
      case PanelHomeFollowTier:
        return getPanelHomeFollowTier();
      case PanelHomeFollowNature:
        return getPanelHomeFollowNature();
      case PanelHomeFollowCategory:
        return getPanelHomeFollowCategory();
      case PanelHomeFollowSubCategory:
        return getPanelHomeFollowSubCategory();
      case PanelHomeFollowTheme:
        return getPanelHomeFollowTheme();
      case PanelHomeFollowCurrentImmobilization:
        return getPanelHomeFollowCurrentImmobilization();
      case PanelHomeFollowBankAccount:
        return getPanelHomeFollowBankAccount();
      case PanelHomeFollowBankCard:
        return getPanelHomeFollowBankCard();
      case PanelHomeFollowJournalBank:
        return getPanelHomeFollowJournalBank();
      case PanelHomeIncome1:
        return getPanelHomeIncome1();
      case PanelHomeIncome2:
        return getPanelHomeIncome2();
      case PanelHomeIncome3:
        return getPanelHomeIncome3();
      case PanelHomeExpenditure1:
        return getPanelHomeExpenditure1();
      case PanelHomeExpenditure2:
        return getPanelHomeExpenditure2();
      case PanelHomeExpenditure3:
        return getPanelHomeExpenditure3();
      case PanelHomeTaxe1:
        return getPanelHomeTaxe1();
      case PanelHomeTaxe2:
        return getPanelHomeTaxe2();
      case PanelHomeTaxe3:
        return getPanelHomeTaxe3();
      // Constants with no case, such as None, PanelHomeTreasury or PanelHomeFollowContact, give
      // null; getNone returns None, which therefore maps to no panel here.
      default:
        return null;
    }
  }

  @Override
  public PanelCoreInterfaceEnum getNone() {
    return PanelHomeEnum.None;
  }

  /**
   * The module's factory gives it.
   */
  public PanelHomeActivation<?> getPanelHomeActivation() {
    // getPanelNoReset(PanelHomeActivation) therefore yields null unless a subclass overrides this
    // getter.
    return null;
  }

  public PanelHomeFollowTier getPanelHomeFollowTier() {
    // Same pattern as each panel getter below: the panel is created on the first call, and every
    // later call on this factory returns that cached instance.
    if (thePanelHomeFollowTier == null) {
      thePanelHomeFollowTier = new PanelHomeFollowTier();
    }
    return thePanelHomeFollowTier;
  }

  public PanelHomeFollowNature getPanelHomeFollowNature() {
    if (thePanelHomeFollowNature == null) {
      thePanelHomeFollowNature = new PanelHomeFollowNature();
    }
    return thePanelHomeFollowNature;
  }

  public PanelHomeFollowCategory getPanelHomeFollowCategory() {
    // The first call runs the PanelHomeFollowCategory constructor, which already calls init(null);
    // later calls return that same instance without building it again.
    if (thePanelHomeFollowCategory == null) {
      thePanelHomeFollowCategory = new PanelHomeFollowCategory();
    }
    return thePanelHomeFollowCategory;
  }

  public PanelHomeFollowSubCategory getPanelHomeFollowSubCategory() {
    if (thePanelHomeFollowSubCategory == null) {
      thePanelHomeFollowSubCategory = new PanelHomeFollowSubCategory();
    }
    return thePanelHomeFollowSubCategory;
  }

  public PanelHomeFollowTheme getPanelHomeFollowTheme() {
    if (thePanelHomeFollowTheme == null) {
      thePanelHomeFollowTheme = new PanelHomeFollowTheme();
    }
    return thePanelHomeFollowTheme;
  }

  public PanelHomeFollowCurrentImmobilization getPanelHomeFollowCurrentImmobilization() {
    if (thePanelHomeFollowCurrentImmobilization == null) {
      thePanelHomeFollowCurrentImmobilization = new PanelHomeFollowCurrentImmobilization();
    }
    return thePanelHomeFollowCurrentImmobilization;
  }

  public PanelHomeFollowBankAccount getPanelHomeFollowBankAccount() {
    if (thePanelHomeFollowBankAccount == null) {
      thePanelHomeFollowBankAccount = new PanelHomeFollowBankAccount();
    }
    return thePanelHomeFollowBankAccount;
  }

  public PanelHomeFollowBankCard getPanelHomeFollowBankCard() {
    if (thePanelHomeFollowBankCard == null) {
      thePanelHomeFollowBankCard = new PanelHomeFollowBankCard();
    }
    return thePanelHomeFollowBankCard;
  }

  public PanelHomeFollowJournalBank getPanelHomeFollowJournalBank() {
    if (thePanelHomeFollowJournalBank == null) {
      thePanelHomeFollowJournalBank = new PanelHomeFollowJournalBank();
    }
    return thePanelHomeFollowJournalBank;
  }

  public PanelHomeBddMenu getPanelHomeBddMenu() {
    if (thePanelHomeBddMenu == null) {
      thePanelHomeBddMenu = new PanelHomeBddMenu();
    }
    return thePanelHomeBddMenu;
  }

  public PanelHomeIncome1 getPanelHomeIncome1() {
    if (thePanelHomeIncome1 == null) {
      thePanelHomeIncome1 = new PanelHomeIncome1();
    }
    return thePanelHomeIncome1;
  }

  public PanelHomeIncome2 getPanelHomeIncome2() {
    if (thePanelHomeIncome2 == null) {
      thePanelHomeIncome2 = new PanelHomeIncome2();
    }
    return thePanelHomeIncome2;
  }

  public PanelHomeIncome3 getPanelHomeIncome3() {
    if (thePanelHomeIncome3 == null) {
      thePanelHomeIncome3 = new PanelHomeIncome3();
    }
    return thePanelHomeIncome3;
  }

  public PanelHomeExpenditure1 getPanelHomeExpenditure1() {
    if (thePanelHomeExpenditure1 == null) {
      thePanelHomeExpenditure1 = new PanelHomeExpenditure1();
    }
    return thePanelHomeExpenditure1;
  }

  public PanelHomeExpenditure2 getPanelHomeExpenditure2() {
    if (thePanelHomeExpenditure2 == null) {
      thePanelHomeExpenditure2 = new PanelHomeExpenditure2();
    }
    return thePanelHomeExpenditure2;
  }

  public PanelHomeExpenditure3 getPanelHomeExpenditure3() {
    if (thePanelHomeExpenditure3 == null) {
      thePanelHomeExpenditure3 = new PanelHomeExpenditure3();
    }
    return thePanelHomeExpenditure3;
  }

  public PanelHomeTaxe1 getPanelHomeTaxe1() {
    if (thePanelHomeTaxe1 == null) {
      thePanelHomeTaxe1 = new PanelHomeTaxe1();
    }
    return thePanelHomeTaxe1;
  }

  public PanelHomeTaxe2 getPanelHomeTaxe2() {
    if (thePanelHomeTaxe2 == null) {
      thePanelHomeTaxe2 = new PanelHomeTaxe2();
    }
    return thePanelHomeTaxe2;
  }

  public PanelHomeTaxe3 getPanelHomeTaxe3() {
    if (thePanelHomeTaxe3 == null) {
      thePanelHomeTaxe3 = new PanelHomeTaxe3();
    }
    return thePanelHomeTaxe3;
  }

  /**
   * The module's factory gives it.
   */
  public PanelHomeIncomeMenu getPanelHomeIncomeMenu() {
    // Null here, so navigating to PanelHomeIncomeMenu finds no panel unless a subclass overrides
    // this getter.
    return null;
  }

  /**
   * The module's factory gives it.
   */
  public PanelHomeExpenditureMenu getPanelHomeExpenditureMenu() {
    return null;
  }

  /**
   * The module's factory gives it.
   */
  public PanelHomeTaxeMenu getPanelHomeTaxeMenu() {
    return null;
  }

  /**
   * The module's factory gives it.
   */
  public PanelHomeScoreboardMenu getPanelHomeScoreboardMenu() {
    return null;
  }

  @Override
  public StyleHome getStyle() {
    // One StyleHome per factory: the instance on which LaunchSwing.initFactory calls
    // initLafConstants is the one every later caller gets.
    if (theStyleHome == null) {
      theStyleHome = new StyleHome();
    }
    return theStyleHome;
  }

  @Override
  public PanelHomePeriod getPanelCorePeriod(PanelCoreInterfaceEnum panel) {
    // A single period panel serves every caller: each call points it at the given panel through
    // setPanel, so the panel passed last is the one it is set to. Example: a call for
    // PanelHomeIncome2 then one for PanelHomeTaxe2 leaves it set to PanelHomeTaxe2, also as seen
    // through the first caller's reference.
    if (thePanelHomePeriod == null) {
      thePanelHomePeriod = new PanelHomePeriod();
    }
    thePanelHomePeriod.setPanel(panel);
    return thePanelHomePeriod;
  }

  @Override
  public MenuBarHome getMenuBarCore() {
    // The same bar LaunchSwing places in the frame; setProfile calls update on this instance, so
    // the change reaches the bar on screen.
    if (theMenuBarHome == null) {
      theMenuBarHome = new MenuBarHome();
    }
    return theMenuBarHome;
  }

  @Override
  public PopupHomeFastMenu getPopupFastMenu() {
    if (thePopupHomeFastMenu == null) {
      thePopupHomeFastMenu = new PopupHomeFastMenu();
      // initComponent runs once, on the popup just created, never again on the cached instance.
      initComponent(thePopupHomeFastMenu);
    }
    return thePopupHomeFastMenu;
  }

  /**
   * The session's profile: asked once of the server (null when the user has none yet), then kept
   * until setProfile. A failed call is shown and asked again next time.
   */
  @Override
  public Profile getProfile() {
    // The server is asked only while profileLoaded is false; once it is set, a null profile is
    // returned as is, with no new call.
    if (!profileLoaded) {
      try {
        // super.setProfile stores the result without this class's menu bar update; profileLoaded
        // is set only after the call returns, so an ErrorException leaves it false.
        super.setProfile(ProfileFactory.getProfileService().getProfile());
        profileLoaded = true;
      } catch (ErrorException ex) {
        // The error is shown and logged under this class; the method then returns whatever profile
        // super already holds, and the next call asks the server again.
        MessageFactory.getMessageService().showMessageErrorException("error.get", PanelHomeFactory.class, ex);
      }
    }
    return super.getProfile();
  }

  /**
   * Keeps the profile as the session's, and builds the menu bar again for it.
   */
  @Override
  public void setProfile(Profile profile) {
    // The profile is stored and the flag set before the update, so any getProfile reached from
    // update returns this profile instead of asking the server.
    super.setProfile(profile);
    profileLoaded = true;
    getMenuBarCore().update();
  }
}
