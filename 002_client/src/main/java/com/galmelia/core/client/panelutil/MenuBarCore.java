package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.util.message.MessageFactory;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Base of the main window's menu bar, with the builders of its menus and items.
 */
public class MenuBarCore extends JMenuBar {

  /**
   * A menu titled by the key's text, holding the items (menus or items) in order.
   */
  protected JMenu createJMenu(String key, boolean enabled, JMenuItem... items) {
    JMenu menu = new JMenu(MessageFactory.getMessageService().getBundleStructure(key));
    menu.setEnabled(enabled);
    for (JMenuItem item : items) {
      menu.add(item);
    }
    return menu;
  }

  /**
   * An item titled by the key's text that opens the panel through addPanel.
   */
  protected JMenuItem createJMenuItem(String key, boolean enabled, final PanelCoreInterfaceEnum panel) {
    JMenuItem item = new JMenuItem(MessageFactory.getMessageService().getBundleStructure(key));
    item.setEnabled(enabled);
    item.addActionListener(e -> PanelCoreFactory.getInstance().getPanel().addPanel(panel));
    return item;
  }
}
