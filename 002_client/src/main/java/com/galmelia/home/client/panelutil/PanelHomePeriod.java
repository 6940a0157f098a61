package com.galmelia.home.client.panelutil;

import com.galmelia.core.client.panelutil.PanelCorePeriod;

/**
 * The period chooser of the home application; a module's period extends processShowPeriod to
 * refresh its own reports.
 */
public class PanelHomePeriod extends PanelCorePeriod {
}
