package com.galmelia.home.client.scoreboard.menu;

import com.galmelia.core.client.panelutil.PanelCoreMenu;

/**
 * The scoreboard menu. The module's menu builds its buttons, title and links; this class has no
 * button of its own and leaves setExpired to the module.
 */
public abstract class PanelHomeScoreboardMenu extends PanelCoreMenu {
}
