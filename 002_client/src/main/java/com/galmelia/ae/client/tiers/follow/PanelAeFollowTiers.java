/*
 * Adds eight follow entries to the end of the inherited tier selection list, covering product,
 * order lists, guarantees, bank journal and income/expenditure details.
 */
package com.galmelia.ae.client.tiers.follow;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.tier.tier.follow.list.PanelHomeFollowTier;

import java.util.Arrays;

public class PanelAeFollowTiers extends PanelHomeFollowTier {

	public PanelAeFollowTiers() {
		super();
	}

	@Override
	public PanelCoreInterfaceEnum[] getSelect() {
		int tabOrignLenght = super.getSelect().length;
		// The extra size of 8 must equal the number of assignments below. One more entry without
		// raising it throws ArrayIndexOutOfBoundsException.
		PanelCoreInterfaceEnum[] tab = Arrays.copyOf(super.getSelect(), tabOrignLenght + 8);
		tab[tabOrignLenght++] = PanelAeEnum.PanelAeFollowProduct;
		tab[tabOrignLenght++] = PanelAeEnum.PanelAeOrderList1;
		tab[tabOrignLenght++] = PanelAeEnum.PanelAeFollowOrderListToTransfer;
		tab[tabOrignLenght++] = PanelAeEnum.PanelAeFollowGuarantee;
		tab[tabOrignLenght++] = PanelAeEnum.PanelAeGuarantee;
		// This entry comes from PanelHomeEnum and fits because the array holds the shared
		// interface type.
		tab[tabOrignLenght++] = PanelHomeEnum.PanelHomeFollowJournalBank;
		tab[tabOrignLenght++] = PanelAeEnum.PanelAeFollowIncomeDetail;
		tab[tabOrignLenght++] = PanelAeEnum.PanelAeFollowExpenditureDetail;
		return tab;
	}

}
