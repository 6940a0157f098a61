/*
 * Shows an image decoded from a byte array in a centred label; an image taller than 60 pixels is
 * shrunk to that height with its aspect ratio kept, and a shorter one keeps its own size.
 */
package com.galmelia.core.client.panelutil;

import java.awt.BorderLayout;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A photo in a table row, scaled to the row height getHeightMax.
 */
public class PanelCorePhotoRowTable extends JPanel {

  private static final int HEIGHT_MAX = 60;

  private final JLabel jLabelPhoto = new JLabel();

  public PanelCorePhotoRowTable() {
    super(new BorderLayout());
    jLabelPhoto.setHorizontalAlignment(SwingConstants.CENTER);
    add(jLabelPhoto, BorderLayout.CENTER);
  }

  public int getHeightMax() {
    return HEIGHT_MAX;
  }

  /**
   * Shows the image held in the bytes, or nothing.
   */
  public void setPhoto(byte[] bytes) {
    if (bytes == null || bytes.length == 0) {
      jLabelPhoto.setIcon(null);
      return;
    }
    ImageIcon icon = new ImageIcon(bytes);
    if (icon.getIconHeight() > HEIGHT_MAX) {
      // The width keeps the ratio, so a 300x120 image becomes 300*60/120 = 150 wide; integer
      // division can give 0 for a very thin image, so the width is held at 1 or more.
      int width = Math.max(1, icon.getIconWidth() * HEIGHT_MAX / icon.getIconHeight());
      icon = new ImageIcon(icon.getImage().getScaledInstance(width, HEIGHT_MAX, Image.SCALE_SMOOTH));
    }
    jLabelPhoto.setIcon(icon);
  }
}
