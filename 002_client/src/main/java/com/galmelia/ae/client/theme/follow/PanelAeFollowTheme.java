/*
 * Adds two detail entries, income and expenditure, after the selection entries inherited from the
 * theme follow panel.
 */
package com.galmelia.ae.client.theme.follow;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.home.client.theme.follow.list.PanelHomeFollowTheme;

import java.util.Arrays;

public class PanelAeFollowTheme extends PanelHomeFollowTheme {

	public PanelAeFollowTheme() {
		super();
	}

	@Override
	public PanelCoreInterfaceEnum[] getSelect() {
		int tabOrignLenght = super.getSelect().length;
		// Grows the parent array by two slots, so with 4 parent entries the additions go to
		// indices 4 and 5.
		PanelCoreInterfaceEnum[] tab = Arrays.copyOf(super.getSelect(), tabOrignLenght + 2);
		tab[tabOrignLenght++] = PanelAeEnum.PanelAeFollowIncomeDetail;
		tab[tabOrignLenght++] = PanelAeEnum.PanelAeFollowExpenditureDetail;
		return tab;
	}
}
