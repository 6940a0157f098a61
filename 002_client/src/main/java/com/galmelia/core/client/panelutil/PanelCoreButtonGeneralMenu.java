package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.style.ImageGalmelia;

import java.awt.BorderLayout;
import java.awt.Dimension;

/**
 * A large button of the main menu, its image above its title.
 */
public class PanelCoreButtonGeneralMenu extends PanelCoreButtonMenu {

  public PanelCoreButtonGeneralMenu(String title, ImageGalmelia image) {
    super(title, image, 64, BorderLayout.NORTH);
    getjButton().setPreferredSize(new Dimension(180, 120));
  }
}
