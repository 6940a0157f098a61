/*
 * Adds one extra entry, the bank journal follow panel, to the end of the selection array that the
 * inherited bank-card follow list returns.
 */
package com.galmelia.ae.client.bankcard.follow;

import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.bankaccount.bankcard.follow.list.PanelHomeFollowBankCard;

import java.util.Arrays;

public class PanelAeFollowBankCard extends PanelHomeFollowBankCard {

	public PanelCoreInterfaceEnum[] getSelect() {
		int tabOrignLenght = super.getSelect().length;
		// The copy is one slot longer than the parent's array; that null slot at index
		// tabOrignLenght is filled on the next line.
		PanelCoreInterfaceEnum[] tab = Arrays.copyOf(super.getSelect(), tabOrignLenght + 1);
		tab[tabOrignLenght++] = PanelHomeEnum.PanelHomeFollowJournalBank;
		return tab;
	}

}
