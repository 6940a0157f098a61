package com.galmelia.home.client.menu;

import com.galmelia.core.client.panelutil.PanelCoreMenu;

/**
 * The main menu. Its buttons, title and links come from the module's menu, which builds them in
 * its constructor; this class builds nothing itself.
 */
public abstract class PanelHomeMenu extends PanelCoreMenu {
}
