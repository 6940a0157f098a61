package com.galmelia.home.client.panelutil;

import com.galmelia.core.client.authentificator.InfoUserServiceFactory;
import com.galmelia.core.client.panelutil.MenuBarCore;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.home.client.PanelHomeFactory;

import javax.swing.JMenuItem;

/**
 * The main window's menu bar. The module fills it through the create hooks: the entries that need
 * a profile get profileComplete (the user has a profile), the paid entries get accessible (the
 * account has bought). A last menu shows the quick popup of the company's details. update builds
 * the menus again; the constructor calls it, so the hooks must not read fields of a subclass.
 */
public class MenuBarHome extends MenuBarCore {

  public MenuBarHome() {
    update();
  }

  /**
   * Builds the menus again from the current profile and account.
   */
  public void update() {
    removeAll();
    boolean profileComplete = PanelHomeFactory.getInstance().getProfile() != null;
    boolean accessible = InfoUserServiceFactory.getInfoUserService().getCurrentInfo().isBuy();
    createDashboard(profileComplete);
    createIncomes(accessible);
    createExpenditures(accessible);
    createTaxes(accessible);
    createCardShopping(profileComplete);
    JMenuItem jMenuItemPopup = new JMenuItem(MessageFactory.getMessageService().getBundleStructure("compagny.informations"));
    jMenuItemPopup.addActionListener(e -> PanelHomeFactory.getInstance().getPopupFastMenu().prepareAndSwhow());
    add(createJMenu("information", true, jMenuItemPopup));
    revalidate();
    repaint();
  }

  protected void createDashboard(boolean profileComplete) {
  }

  protected void createIncomes(boolean accessible) {
  }

  protected void createExpenditures(boolean accessible) {
  }

  protected void createTaxes(boolean accessible) {
  }

  protected void createCardShopping(boolean profileComplete) {
  }
}
