package com.galmelia.core.client.util;

import com.galmelia.core.client.authentificator.InfoUser;
import com.galmelia.core.client.authentificator.InfoUserServiceFactory;
import com.galmelia.core.client.util.message.MessageFactory;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Help area of the main window; its card tells who is signed in and until when, and is shown only
 * when cardVisible is true.
 */
public class PanelCoreHelp extends JPanel {

  private final JLabel jLabelCard = new JLabel();

  public PanelCoreHelp() {
    super(new BorderLayout());
    setOpaque(false);
    add(jLabelCard, BorderLayout.CENTER);
  }

  public boolean cardVisible() {
    return true;
  }

  /**
   * Reads the current account info again into the card.
   */
  public void update() {
    InfoUser info = InfoUserServiceFactory.getInfoUserService().getCurrentInfo();
    jLabelCard.setVisible(cardVisible() && info != null);
    if (info != null) {
      jLabelCard.setText(MessageFactory.getMessageService().getBundleStructure("user") + " : " + info.getLogin()
          + (info.getExpireDate() == null ? "" : " - " + MessageFactory.getMessageService().getBundleStructure("expire.date") + " "
              + ToolsClient.getInstance().formatDate(info.getExpireDate())));
    }
  }
}
