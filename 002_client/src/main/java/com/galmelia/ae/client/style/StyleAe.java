/*
 * Extends the home style so that initLaf installs this client's default look-and-feel values
 * through the shared LafAe instance.
 */
package com.galmelia.ae.client.style;

import com.galmelia.home.client.style.StyleHome;

public class StyleAe extends StyleHome {
   
	public void initLaf(){
		LafAe.getInstance().initDefaultLafConstant();
	}

}
