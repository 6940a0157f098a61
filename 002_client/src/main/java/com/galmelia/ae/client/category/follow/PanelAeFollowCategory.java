/*
 * Adds two entries to the end of the category follow list's inherited selection array: the income
 * detail panel and then the expenditure detail panel.
 */
package com.galmelia.ae.client.category.follow;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.home.client.category.follow.list.PanelHomeFollowCategory;

import java.util.Arrays;

public class PanelAeFollowCategory extends PanelHomeFollowCategory {

	public PanelCoreInterfaceEnum[] getSelect() {
		int tabOrignLenght = super.getSelect().length;
		// For a parent array of length n the copy has n+2 slots, and the post-increments fill
		// index n and then n+1 in that order.
		PanelCoreInterfaceEnum[] tab = Arrays.copyOf(super.getSelect(), tabOrignLenght + 2);
		tab[tabOrignLenght++] = PanelAeEnum.PanelAeFollowIncomeDetail;
		tab[tabOrignLenght++] = PanelAeEnum.PanelAeFollowExpenditureDetail;
		return tab;
	}

}
