package com.galmelia.home.client;

import com.galmelia.core.client.PanelCoreInterfaceEnum;

/**
 * Panels of the home application. PanelHomeFactory.getPanelNoReset gives the panel of each
 * constant that has one in this program; the others (budget, credits, bank and tier menus, income,
 * expenditure and tax lists and expiries, treasury, NCS analysis, contacts, backup, configuration)
 * have none, so navigating to them leaves the current panel in place.
 */
public enum PanelHomeEnum implements PanelCoreInterfaceEnum {
  None,
  PanelHomeMenu,
  PanelHomeProfile,
  PanelHomeContact,
  PanelHomeActivation,
  PanelHomeBackupRestore,
  PanelHomeTreasury,
  PanelHomeNcsAnalyse,
  PanelHomeBankAccountMenu,
  PanelHomeBudgetMenu,
  PanelHomeCreditMenu,
  PanelHomeIncomeMenu,
  PanelHomeTaxeMenu,
  PanelHomeTierMenu,
  PanelHomeExpenditureMenu,
  PanelHomeScoreboardMenu,
  PanelHomeBddMenu,
  PanelHomeConfigurationMenu,
  PanelHomeExpenditure1,
  PanelHomeExpenditure2,
  PanelHomeExpenditure3,
  PanelHomeFollowExpenditure,
  PanelHomeFollowExpenditureExpirie,
  PanelHomeIncome1,
  PanelHomeIncome2,
  PanelHomeIncome3,
  PanelHomeFollowIncome,
  PanelHomeFollowIncomeExpirie,
  PanelHomeTaxe1,
  PanelHomeTaxe2,
  PanelHomeTaxe3,
  PanelHomeFollowTaxe,
  PanelHomeFollowTaxeExpirie,
  PanelHomeFollowJournalBank,
  PanelHomeFollowBankAccount,
  PanelHomeFollowBankCard,
  PanelHomeFollowTheme,
  PanelHomeFollowNature,
  PanelHomeFollowCategory,
  PanelHomeFollowSubCategory,
  PanelHomeFollowTier,
  PanelHomeFollowContact,
  PanelHomeFollowCurrentImmobilization;
}
