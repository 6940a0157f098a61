package com.galmelia.home.client.expenditure.menu;

import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.panelutil.PanelCoreMenu;
import com.galmelia.core.client.util.message.MessageFactory;

/**
 * The menu of the expenditure invoices: its title and its link back to the main menu. The module's
 * menu lays out the buttons with init in its constructor.
 */
public abstract class PanelHomeExpenditureMenu extends PanelCoreMenu {

  @Override
  public String getTitle() {
    return MessageFactory.getMessageService().getBundleStructure("expenditures");
  }

  @Override
  public PanelCoreInterfaceEnum getFirstLink() {
    return PanelCoreEnum.PanelMenu;
  }

  @Override
  public void reset() {
  }
}
