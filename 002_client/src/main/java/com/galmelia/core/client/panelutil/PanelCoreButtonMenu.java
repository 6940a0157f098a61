/*
 * Builds a transparent panel holding one styled button; each subclass chooses the image size and
 * position. activated only toggles that button's enabled state, not the panel's.
 */
package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.style.ImageGalmelia;
import com.galmelia.core.client.style.LafConstant;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Base of the menu buttons: one button with its image, greyed out by activated(false).
 */
public class PanelCoreButtonMenu extends JPanel {

  private final JButton jButton;

  protected PanelCoreButtonMenu(String title, ImageGalmelia image, int imageSize, String iconPosition) {
    super(new BorderLayout());
    setOpaque(false);
    jButton = new JButton(title);
    // Sets the image at the size and position the subclass gave, and the general button style is
    // applied after it.
    PanelCoreFactory.getInstance().getStyle().setImageButton(image, jButton, imageSize, BorderLayout.CENTER, iconPosition);
    PanelCoreFactory.getInstance().getStyle().initJButton(LafConstant.BUTTON, jButton);
    add(jButton, BorderLayout.CENTER);
  }

  public JButton getjButton() {
    return jButton;
  }

  public void activated(boolean activated) {
    jButton.setEnabled(activated);
  }
}
