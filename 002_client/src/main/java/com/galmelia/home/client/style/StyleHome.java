package com.galmelia.home.client.style;

import com.galmelia.core.client.style.StyleCore;

/**
 * Style of the home application; a module's style extends it and puts its colours in initLaf.
 */
public class StyleHome extends StyleCore {
}
