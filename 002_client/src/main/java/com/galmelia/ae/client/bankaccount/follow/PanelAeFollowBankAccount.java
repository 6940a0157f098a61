/*
 * Adds one extra entry, the bank journal follow panel, to the end of the selection array that the
 * inherited bank-account follow list returns.
 */
package com.galmelia.ae.client.bankaccount.follow;

import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.bankaccount.bankaccount.follow.list.PanelHomeFollowBankAccount;

import java.util.Arrays;

public class PanelAeFollowBankAccount extends PanelHomeFollowBankAccount {

	public PanelCoreInterfaceEnum[] getSelect() {
		int tabOrignLenght = super.getSelect().length;
		// Arrays.copyOf pads the new last slot with null, and the next line fills it; a parent
		// array of 3 entries becomes 4, with index 3 set.
		PanelCoreInterfaceEnum[] tab = Arrays.copyOf(super.getSelect(), tabOrignLenght + 1);
		tab[tabOrignLenght++] = PanelHomeEnum.PanelHomeFollowJournalBank;
		return tab;
	}

}
