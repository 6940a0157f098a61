/*
 * Lists the AE module's panel identifiers as enum constants, so each one can be passed wherever a
 * PanelCoreInterfaceEnum is expected.
 */
package com.galmelia.ae.client;

import com.galmelia.core.client.PanelCoreInterfaceEnum;

/**
 * Identifiants des panels du module AE.
 */
public enum PanelAeEnum implements PanelCoreInterfaceEnum {
  // Panel Product
  PanelAeProduct,

  PanelAeFollowProduct,

  // Panel OrderMenu
  PanelAeOrderMenu,

  PanelAeDesignation,

  PanelAeFollowDesignation,

  PanelAeFollowTiers,

  PanelAeOrderList1,

  PanelAeOrderList2,

  PanelAeFollowOrderList,

  PanelAeFollowOrderListToTransfer,

  PanelAeFollowGuarantee,

  PanelAeGuarantee,

  // Panel JournalEntries
  PanelAeJournalEntriesMenu,

  PanelAeFollowBankCard,

  PanelAeFollowBankAccount,

  // Panel Forecast
  PanelAeMarginMenu,

  PanelAeFollowExerciseForecast,

  PanelAeExerciseForecast,

  PanelAeFollowMargin,

  PanelAeFollowIncomeDetail,

  PanelAeFollowExpenditureDetail,

  /**
   * This is the last constant; inserting one earlier shifts the ordinal of every constant after
   * it, so new panels go after this one if ordinals are kept anywhere.
   */
  PanelAeFollowMarginTreasury;

}
