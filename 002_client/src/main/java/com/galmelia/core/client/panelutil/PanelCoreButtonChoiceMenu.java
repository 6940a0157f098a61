package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.style.ImageGalmelia;

import java.awt.BorderLayout;

/**
 * A small action button (add, set...) attached to a menu title button.
 */
public class PanelCoreButtonChoiceMenu extends PanelCoreButtonMenu {

  public PanelCoreButtonChoiceMenu(String title, ImageGalmelia image) {
    super(title, image, 24, BorderLayout.WEST);
  }
}
