package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.abstractpanel.AbstractPanel;

import java.awt.GridBagLayout;

import javax.swing.JComponent;

/**
 * A menu page: each layout given to init is one group of buttons, in order.
 */
public abstract class PanelCoreMenu extends AbstractPanel {

  protected PanelCoreMenu() {
    super(new GridBagLayout());
  }

  /**
   * Replaces the content with the header and the groups; it may be called again.
   */
  public void init(JComponent header, PanelCoreGridBagLayout... layouts) {
    removeAll();
    add(createRows(header, layouts));
    revalidate();
    repaint();
  }
}
