package com.galmelia.core.client;

/**
 * Identifier of a panel. Each module's panel enum implements it; the factories turn it into the
 * panel through getPanelNoReset.
 */
public interface PanelCoreInterfaceEnum {
}
