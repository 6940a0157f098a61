/*
 * Holds the panel background color that LafAe puts into the defaults; reassigning it later leaves
 * values already stored unchanged.
 */
package com.galmelia.ae.client.style;

import java.awt.Color;

public class StyleAeConstant {

	public static Color background = new Color(255, 240, 110);
	
}
