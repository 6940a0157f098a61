/*
 * Refreshes a margin or margin-treasury follow panel after the inherited period handling, looking
 * the panel up by its enum in the shared factory.
 */
package com.galmelia.ae.client.panelutil;

import com.galmelia.ae.client.scoreboard.margin.margin.PanelAeFollowMargin;
import com.galmelia.ae.client.scoreboard.margin.margintreasury.PanelAeFollowMarginTreasury;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.home.client.panelutil.PanelHomePeriod;

/** PanelPeriod de la partie Ae */
public class PanelAePeriod extends PanelHomePeriod
{

	@Override
	protected void processShowPeriod(PanelCoreInterfaceEnum panelEnum)
	{
		super.processShowPeriod(panelEnum);
		// A null enum leaves only the inherited handling, since there is no panel to look up.
		if (panelEnum != null)
		{
			if (PanelCoreFactory.getInstance().getPanelNoReset(panelEnum) instanceof PanelAeFollowMargin)
			{
				((PanelAeFollowMargin) PanelCoreFactory.getInstance().getPanelNoReset(panelEnum)).update();
			}
			// This check is independent of the one above, so the panel is looked up again.
			if (PanelCoreFactory.getInstance().getPanelNoReset(panelEnum) instanceof PanelAeFollowMarginTreasury)
			{
				((PanelAeFollowMarginTreasury) PanelCoreFactory.getInstance().getPanelNoReset(panelEnum)).update();
			}
		}
	}
}
