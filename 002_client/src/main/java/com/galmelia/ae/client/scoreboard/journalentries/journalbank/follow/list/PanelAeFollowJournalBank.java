/*
 * Sets the three links of the bank journal follow list panel: first the core menu, then the home
 * scoreboard menu, then the AE journal entries menu. All other behaviour comes from
 * PanelHomeFollowJournalBank.
 */
package com.galmelia.ae.client.scoreboard.journalentries.journalbank.follow.list;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.scoreboard.journalbank.follow.list.PanelHomeFollowJournalBank;

public class PanelAeFollowJournalBank extends PanelHomeFollowJournalBank {

    @Override
    public PanelCoreInterfaceEnum getFirstLink() {
        return PanelCoreEnum.PanelMenu;
    }

    @Override
    public PanelCoreInterfaceEnum getSecondLink() {
        return PanelHomeEnum.PanelHomeScoreboardMenu;
    }

    @Override
    public PanelCoreInterfaceEnum getThirdLink() {
        return PanelAeEnum.PanelAeJournalEntriesMenu;
    }
}
