/*
 * Lets the user pick an image file with the title button and shows it in a square label, scaled
 * down so its longer side fits SIZE pixels, while keeping the chosen icon unscaled for getIcon.
 * The button's listener opens a file chooser. A readable pick goes through setIcon, which stores
 * the original and builds the shown copy. reset clears the error state and then empties the image
 * through the same setIcon.
 */
package com.galmelia.core.client.panelutil;

import java.awt.Dimension;
import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * An image of a form: the title button picks an image file, shown scaled to fit. Flag: obligatory;
 * the second flag has no effect here.
 */
public class PanelCoreChoiceImage extends PanelCoreChoice {

  /**
   * Side, in pixels, of the square label, and the longest side a shown image may have.
   */
  private static final int SIZE = 100;

  private final JLabel jLabelImage;
  private Icon icon;

  public PanelCoreChoiceImage(String title, boolean obligatory, boolean unused) {
    this(title, obligatory, new JLabel());
  }

  /**
   * The label is created by the public constructor so that one instance can be handed to super and
   * also kept in the field.
   */
  private PanelCoreChoiceImage(String title, boolean obligatory, JLabel jLabelImage) {
    super(title, choiceLaf(obligatory), jLabelImage);
    this.jLabelImage = jLabelImage;
    jLabelImage.setPreferredSize(new Dimension(SIZE, SIZE));
    jLabelImage.setHorizontalAlignment(SwingConstants.CENTER);
    getjButtonTitle().addActionListener(e -> chooseImage());
  }

  private void chooseImage() {
    JFileChooser chooser = new JFileChooser();
    chooser.setFileFilter(new FileNameExtensionFilter("Images", "png", "jpg", "jpeg", "gif"));
    if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
      ImageIcon chosen = new ImageIcon(chooser.getSelectedFile().getPath());
      // An ImageIcon whose file cannot be read as an image reports a non-positive width, so such a
      // pick is ignored and the previous image stays.
      if (chosen.getIconWidth() > 0) {
        setIcon(chosen);
      }
    }
  }

  /**
   * The image as chosen, not scaled.
   */
  public Icon getIcon() {
    return icon;
  }

  public void setIcon(Icon icon) {
    this.icon = icon;
    if (icon instanceof ImageIcon && icon.getIconWidth() > 0) {
      // The scale is capped at 1, so small images are not enlarged: a 400x200 image gives 100/400
      // = 0.25 and is shown at 100x50, while a 60x40 one stays 60x40.
      double scale = Math.min(1d, (double) SIZE / Math.max(icon.getIconWidth(), icon.getIconHeight()));
      // Each side is kept at 1 pixel or more, because a 1000x3 image would otherwise scale to
      // 100x0.
      jLabelImage.setIcon(new ImageIcon(((ImageIcon) icon).getImage().getScaledInstance(
          Math.max(1, (int) (icon.getIconWidth() * scale)), Math.max(1, (int) (icon.getIconHeight() * scale)), Image.SCALE_SMOOTH)));
    } else {
      // Null and icons that are not ImageIcon reach the label unscaled, and null empties it.
      jLabelImage.setIcon(icon);
    }
  }

  @Override
  public void reset() {
    resetError();
    setIcon(null);
  }
}
