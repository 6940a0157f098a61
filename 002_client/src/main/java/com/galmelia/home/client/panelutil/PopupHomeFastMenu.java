package com.galmelia.home.client.panelutil;

import com.galmelia.core.client.panelutil.PanelCoreChoiceTextField;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.home.client.PanelHomeFactory;
import com.galmelia.home.entity.profile.Profile;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * The quick popup of the company's details, one row per detail, shown in a small dialog beside
 * the main window that does not block it.
 */
public class PopupHomeFastMenu extends javax.swing.JPanel {

  private JDialog jDialog;

  public PopupHomeFastMenu() {
    super(new GridBagLayout());
  }

  /**
   * Fills the popup from the profile and shows it; nothing is shown without a profile.
   */
  protected void prepareAndSwhow() {
    removeAll();
    Profile profile = PanelHomeFactory.getInstance().getProfile();
    if (profile != null) {
      addJbutton("no.social.security", profile.getNoSocialSecurity());
      showJPDialogPopup();
    }
  }

  /**
   * Adds a row: the key's text on the title button, the value beside it (selectable, read only).
   */
  protected void addJbutton(String key, String value) {
    PanelCoreChoiceTextField row = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure(key), false, false, false);
    row.getjTextField().setText(ToolsClient.getInstance().formatString(value));
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.gridx = 0;
    constraints.gridy = getComponentCount();
    constraints.insets = new Insets(2, 4, 2, 4);
    constraints.fill = GridBagConstraints.HORIZONTAL;
    add(row, constraints);
  }

  /**
   * Shows the popup with its current rows.
   */
  protected void showJPDialogPopup() {
    if (jDialog == null) {
      jDialog = new JDialog(SwingUtilities.getWindowAncestor(PanelHomeFactory.getInstance().getPanel()),
          MessageFactory.getMessageService().getBundleStructure("compagny.informations"));
      jDialog.setContentPane(this);
    }
    jDialog.pack();
    jDialog.setLocationRelativeTo(jDialog.getOwner());
    jDialog.setVisible(true);
  }
}
