/*
 * Variant of the core help panel whose cardVisible always returns false.
 */
package com.galmelia.ae.client.util;

import com.galmelia.core.client.util.PanelCoreHelp;

public class PanelAeHelp extends PanelCoreHelp {
	public boolean cardVisible() {
		return false;
	}
}
