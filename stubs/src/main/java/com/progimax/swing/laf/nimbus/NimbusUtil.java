/*
 * Sets PButtonPainter as the Nimbus button background painter for each listed state, with pressed
 * and disabled variants.
 */
package com.progimax.swing.laf.nimbus;

import javax.swing.UIDefaults;
import javax.swing.UIManager;

/**
 * Stand-in for an outside library (com.progimax): Nimbus helpers.
 */
public class NimbusUtil {

    private NimbusUtil() {
    }

    /**
     * Makes Nimbus paint every button's background with PButtonPainter.
     */
    public static void usePButtonPainter() {
        UIDefaults defaults = UIManager.getLookAndFeelDefaults();
        String[] states = {"Enabled", "Focused", "MouseOver", "Focused+MouseOver", "Default", "Default+Focused", "Default+MouseOver"};
        for (String state : states) {
            defaults.put("Button[" + state + "].backgroundPainter", new PButtonPainter(true, false));
        }
        defaults.put("Button[Pressed].backgroundPainter", new PButtonPainter(true, true));
        defaults.put("Button[Focused+Pressed].backgroundPainter", new PButtonPainter(true, true));
        defaults.put("Button[Default+Pressed].backgroundPainter", new PButtonPainter(true, true));
        defaults.put("Button[Disabled].backgroundPainter", new PButtonPainter(false, false));
    }
}
