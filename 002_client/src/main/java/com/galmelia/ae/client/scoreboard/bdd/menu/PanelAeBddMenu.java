/*
 * Makes the activation of the four classification selectors follow the buy flag alone; the expired
 * argument takes no part in it.
 */
package com.galmelia.ae.client.scoreboard.bdd.menu;

import com.galmelia.home.client.scoreboard.bdd.menu.PanelHomeBddMenu;

public class PanelAeBddMenu extends PanelHomeBddMenu {

    @Override
    public void setExpired(boolean expired, boolean buy) {
        this.theme.activated(buy);
        this.nature.activated(buy);
        this.category.activated(buy);
        this.subCategory.activated(buy);
    }
}
