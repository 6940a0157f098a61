package com.galmelia.core.client;

/**
 * Panels of the core. Only PanelMenu has a panel here (the factory's getPanelMenu); the others name
 * services that are not part of this program, so navigating to them leaves the current panel.
 */
public enum PanelCoreEnum implements PanelCoreInterfaceEnum {
  PanelMenu,
  PanelAuthenticator,
  PanelCoreRegistration,
  PanelCoreExternPaypal,
  PanelCoreInfoMessageOptions;
}
