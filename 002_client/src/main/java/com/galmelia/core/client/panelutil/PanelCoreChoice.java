package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.style.LafConstant;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Base of the form and filter fields: a title button, the field, and under it the label where a
 * refused save shows its message. Constructors do not call reset, which subclasses of the widgets
 * override with code reading fields of the panel that builds them.
 */
public class PanelCoreChoice extends JPanel {

  private static final int TITLE_WIDTH = 150;

  private final JButton jButtonTitle;
  private final JLabel jLabelError = new JLabel();
  private final JComponent field;

  protected PanelCoreChoice(String title, LafConstant titleLaf, JComponent field) {
    super(new GridBagLayout());
    setOpaque(false);
    this.field = field;
    jButtonTitle = new JButton(title);
    jButtonTitle.setPreferredSize(new Dimension(TITLE_WIDTH, jButtonTitle.getPreferredSize().height));
    PanelCoreFactory.getInstance().getStyle().initJButton(titleLaf, jButtonTitle);
    jLabelError.setForeground(Color.RED);
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.insets = new Insets(1, 1, 1, 1);
    constraints.fill = GridBagConstraints.HORIZONTAL;
    add(jButtonTitle, constraints);
    constraints.gridx = 1;
    constraints.weightx = 1;
    if (field != null) {
      add(field, constraints);
    }
    constraints.gridy = 1;
    add(jLabelError, constraints);
  }

  /**
   * The title style of a form field: obligatory or plain choice.
   */
  protected static LafConstant choiceLaf(boolean obligatory) {
    return obligatory ? LafConstant.BUTTON_OBLIGATORY : LafConstant.BUTTON_CHOICE;
  }

  public JButton getjButtonTitle() {
    return jButtonTitle;
  }

  public JLabel getjLabelError() {
    return jLabelError;
  }

  /**
   * Empties the field and its error.
   */
  public void reset() {
    resetError();
  }

  public void resetError() {
    jLabelError.setText("");
  }

  /**
   * Lets the user change the field (true) or shows it greyed (false).
   */
  public void activated(boolean activated) {
    jButtonTitle.setEnabled(activated);
    if (field != null) {
      field.setEnabled(activated);
    }
  }
}
