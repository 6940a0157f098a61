package com.galmelia.core.client.abstractpanel;

import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.style.ImageGalmelia;
import com.galmelia.core.client.style.LafConstant;
import com.galmelia.core.client.util.message.MessageFactory;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Base of every panel shown by the main container. The container shows the title and up to three
 * links (target, title, image, tooltip and colour) above the panel, resets the panel when it is
 * opened with addPanel, and tells it whether it is showing and what the account allows.
 */
public abstract class AbstractPanel extends JPanel {

  private boolean load;
  private boolean panelShowing;

  protected AbstractPanel() {
  }

  protected AbstractPanel(LayoutManager layout) {
    super(layout);
  }

  public abstract String getTitle();

  public abstract PanelCoreInterfaceEnum getFirstLink();

  /**
   * Brings the panel back to its blank state; addPanel calls it before showing the panel.
   */
  public abstract void reset();

  public PanelCoreInterfaceEnum getSecondLink() {
    return null;
  }

  public PanelCoreInterfaceEnum getThirdLink() {
    return null;
  }

  public String getTitleFirstLink() {
    return MessageFactory.getMessageService().getBundleStructure("link.first");
  }

  public String getTitleSecondLink() {
    return MessageFactory.getMessageService().getBundleStructure("link.second");
  }

  public String getTitleThirdLink() {
    return MessageFactory.getMessageService().getBundleStructure("link.third");
  }

  public ImageGalmelia getImageGalmeliaFirstLink() {
    return null;
  }

  public ImageGalmelia getImageGalmeliaSecondLink() {
    return null;
  }

  public ImageGalmelia getImageGalmeliaThirdLink() {
    return null;
  }

  public String getToolTipTextFirstLink() {
    return null;
  }

  public String getToolTipTextSecondLink() {
    return null;
  }

  public String getToolTipTextThirdLink() {
    return null;
  }

  public LafConstant getFirstLinkLaf() {
    return LafConstant.BUTTON_MESSAGE_LINK_1;
  }

  public LafConstant getSecondLinkLaf() {
    return LafConstant.BUTTON_MESSAGE_LINK_2;
  }

  public LafConstant getThirdLinkLaf() {
    return LafConstant.BUTTON_MESSAGE_LINK_3;
  }

  /**
   * Builds the panel's content when the subclass needs no other init.
   */
  public void init() {
  }

  /**
   * Refreshes what the panel shows from its current settings.
   */
  public void update() {
  }

  protected void resetError() {
  }

  /**
   * Told with the account's state each time the panel is shown: expired when the expire date is
   * past, buy when the account has bought.
   */
  public void setExpired(boolean expired, boolean buy) {
  }

  public boolean isVisibleTreasuryButton() {
    return true;
  }

  /**
   * While the load flag is up, refreshes triggered by listeners (update, updateList) do nothing.
   */
  public boolean isLoad() {
    return load;
  }

  public void setLoad(boolean load) {
    this.load = load;
  }

  public boolean isPanelShowing() {
    return panelShowing;
  }

  /**
   * Called by the main container when the panel is shown (true) or replaced (false).
   */
  public void setPanelShowing(boolean panelShowing) {
    this.panelShowing = panelShowing;
  }

  /**
   * The header, then each layout below the previous one; null layouts are skipped.
   */
  protected JPanel createRows(JComponent header, PanelCoreGridBagLayout... layouts) {
    JPanel rows = new JPanel(new GridBagLayout());
    rows.setOpaque(false);
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.insets = new Insets(2, 2, 2, 2);
    constraints.fill = GridBagConstraints.HORIZONTAL;
    if (header != null) {
      rows.add(header, constraints);
      constraints.gridy++;
    }
    if (layouts != null) {
      for (PanelCoreGridBagLayout layout : layouts) {
        if (layout != null) {
          rows.add(layout, constraints);
          constraints.gridy++;
        }
      }
    }
    return rows;
  }
}
