/*
 * Swing container that shows one AbstractPanel at a time in its centre, under a header with a bold
 * title and three link buttons. addPanel and addPanelNoReset get the panel from the
 * PanelCoreFactory singleton and hand it to show. show swaps the panel in, passes it the user's
 * expired and bought state, reads the header from it, and marks it showing. Each link button
 * opens, through addPanel, the enum that the last updateHeader stored in links.
 */
package com.galmelia.core.client;

import com.galmelia.core.client.abstractpanel.AbstractPanel;
import com.galmelia.core.client.authentificator.InfoUser;
import com.galmelia.core.client.authentificator.InfoUserServiceFactory;
import com.galmelia.core.client.style.ImageGalmelia;
import com.galmelia.core.client.style.LafConstant;
import com.galmelia.core.client.style.StyleConstants;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * The main container: the current panel under a header with its title and its three links.
 * addPanel resets the panel before showing it, addPanelNoReset shows it as it is; an enum that the
 * factory has no panel for leaves the current panel in place.
 */
public class PanelCoreContainer extends JPanel {

  private final JLabel jLabelTitle = new JLabel();
  private final JButton[] jButtonLinks = {new JButton(), new JButton(), new JButton()};
  /**
   * Button i opens links[i]; updateHeader refills this array from the shown panel.
   */
  private final PanelCoreInterfaceEnum[] links = new PanelCoreInterfaceEnum[3];
  private AbstractPanel panel;

  public PanelCoreContainer() {
    super(new BorderLayout());
    JPanel header = new JPanel(new BorderLayout());
    jLabelTitle.setFont(jLabelTitle.getFont().deriveFont(Font.BOLD, 16f));
    header.add(jLabelTitle, BorderLayout.WEST);
    JPanel jPanelLinks = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    jPanelLinks.setOpaque(false);
    for (int i = 0; i < jButtonLinks.length; i++) {
      // A final copy of i, because the lambda cannot capture the changing loop variable.
      final int index = i;
      // links[index] is read at click time, so a click follows the current panel's link, not the
      // link present when the listener was added.
      jButtonLinks[i].addActionListener(e -> addPanel(links[index]));
      jPanelLinks.add(jButtonLinks[i]);
    }
    header.add(jPanelLinks, BorderLayout.EAST);
    add(header, BorderLayout.NORTH);
  }

  /**
   * Resets the panel of that enum, then shows it.
   */
  public void addPanel(PanelCoreInterfaceEnum panelEnum) {
    // Both entry points fetch with getPanelNoReset; this one resets before showing. A null from
    // the factory leaves the current panel and header as they are.
    AbstractPanel newPanel = PanelCoreFactory.getInstance().getPanelNoReset(panelEnum);
    if (newPanel != null) {
      newPanel.reset();
      show(newPanel);
    }
  }

  /**
   * Shows the panel of that enum without resetting it, for a panel just filled by its caller.
   */
  public void addPanelNoReset(PanelCoreInterfaceEnum panelEnum) {
    AbstractPanel newPanel = PanelCoreFactory.getInstance().getPanelNoReset(panelEnum);
    if (newPanel != null) {
      show(newPanel);
    }
  }

  public AbstractPanel getCurrentPanel() {
    return panel;
  }

  /**
   * Reads the current panel's title and links again.
   */
  public void updateHeader() {
    // Before any panel has been shown there is no title or link to read.
    if (panel == null) {
      return;
    }
    jLabelTitle.setText(panel.getTitle());
    // The title colour is looked up under the look-and-feel key for PANEL_MESSAGE_TITLE; if
    // UIManager holds no Color there, the previous foreground stays.
    Object titleColor = UIManager.get(PanelCoreFactory.getInstance().getStyle().getLafKey(LafConstant.PANEL_MESSAGE_TITLE));
    if (titleColor instanceof java.awt.Color) {
      jLabelTitle.setForeground((java.awt.Color) titleColor);
    }
    // links must be filled before setLink, which reads it to decide each button's visibility.
    links[0] = panel.getFirstLink();
    links[1] = panel.getSecondLink();
    links[2] = panel.getThirdLink();
    setLink(0, panel.getTitleFirstLink(), panel.getImageGalmeliaFirstLink(), panel.getToolTipTextFirstLink(), panel.getFirstLinkLaf());
    setLink(1, panel.getTitleSecondLink(), panel.getImageGalmeliaSecondLink(), panel.getToolTipTextSecondLink(), panel.getSecondLinkLaf());
    setLink(2, panel.getTitleThirdLink(), panel.getImageGalmeliaThirdLink(), panel.getToolTipTextThirdLink(), panel.getThirdLinkLaf());
  }

  private void setLink(int index, String title, ImageGalmelia image, String toolTip, LafConstant laf) {
    JButton button = jButtonLinks[index];
    // Hidden when the link is null or equals the factory's getNone value.
    button.setVisible(links[index] != null && links[index] != PanelCoreFactory.getInstance().getNone());
    button.setText(title);
    // Cleared first so a link without an image does not keep the previous panel's icon.
    button.setIcon(null);
    if (image != null) {
      PanelCoreFactory.getInstance().getStyle().setImageButton(image, button, StyleConstants.imageButtonChoice, BorderLayout.CENTER, BorderLayout.WEST);
    }
    button.setToolTipText(toolTip);
    // Starts from the look-and-feel button background before initJButton applies the link's
    // LafConstant.
    button.setBackground(UIManager.getColor("Button.background"));
    PanelCoreFactory.getInstance().getStyle().initJButton(laf, button);
  }

  private void show(AbstractPanel newPanel) {
    // Only a different panel is swapped in; showing the same panel again skips remove and add but
    // still refreshes the account state and header.
    if (panel != newPanel) {
      if (panel != null) {
        // The old panel is told it is no longer showing before it leaves the container.
        panel.setPanelShowing(false);
        remove(panel);
      }
      panel = newPanel;
      add(panel, BorderLayout.CENTER);
    }
    // The account state is read on every show, so a panel learns of an expiry or purchase that
    // happened since it was last shown.
    InfoUser info = InfoUserServiceFactory.getInfoUserService().getCurrentInfo();
    panel.setExpired(info.isExpired(), info.isBuy());
    updateHeader();
    // The panel is marked showing only after the header has been read from it.
    panel.setPanelShowing(true);
    // Needed because a child may have been removed or added after layout.
    revalidate();
    repaint();
  }
}
