package com.progimax.swing.laf.nimbus;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.Painter;
import javax.swing.UIManager;

/**
 * Stand-in for an outside library (com.progimax): a Nimbus button painter drawing a rounded,
 * shaded button in the button's background colour. ratio is the share of the width given to the
 * rounded corners, for every button of the process.
 */
public class PButtonPainter implements Painter<JComponent> {

    public static float ratio = 0.05f;

    private final boolean pressed;

    private final boolean enabled;

    public PButtonPainter(boolean enabled, boolean pressed) {
        this.enabled = enabled;
        this.pressed = pressed;
    }

    @Override
    public void paint(Graphics2D g, JComponent button, int width, int height) {
        Color base = button != null && button.getBackground() != null ? button.getBackground() : UIManager.getColor("nimbusBlueGrey");
        if (base == null) {
            base = Color.LIGHT_GRAY;
        }
        if (!enabled) {
            base = new Color(base.getRed(), base.getGreen(), base.getBlue(), 90);
        }
        Color light = pressed ? base.darker() : base.brighter();
        int arc = Math.max(2, Math.round(width * ratio * 2));
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setPaint(new GradientPaint(0, 0, light, 0, height, base));
        g2.fillRoundRect(0, 0, width - 1, height - 1, arc, arc);
        g2.setColor(base.darker());
        g2.drawRoundRect(0, 0, width - 1, height - 1, arc, arc);
        g2.dispose();
    }
}
