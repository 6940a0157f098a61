/*
 * Adds two detail entries, income and expenditure, to the end of whatever selection list the
 * parent follow panel returns.
 */
package com.galmelia.ae.client.subcategory.follow;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.home.client.subcategory.follow.list.PanelHomeFollowSubCategory;

import java.util.Arrays;

public class PanelAeFollowSubCategory extends PanelHomeFollowSubCategory {

	public PanelAeFollowSubCategory() {
		super();
	}

	@Override
	public PanelCoreInterfaceEnum[] getSelect() {
		int tabOrignLenght = super.getSelect().length;
		// Leaves two free slots after the parent's entries, so with 3 parent entries the new ones
		// go to indices 3 and 4.
		PanelCoreInterfaceEnum[] tab = Arrays.copyOf(super.getSelect(), tabOrignLenght + 2);
		tab[tabOrignLenght++] = PanelAeEnum.PanelAeFollowIncomeDetail;
		tab[tabOrignLenght++] = PanelAeEnum.PanelAeFollowExpenditureDetail;
		return tab;
	}
}
