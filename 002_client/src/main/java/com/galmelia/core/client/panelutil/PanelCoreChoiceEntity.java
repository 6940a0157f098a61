package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.style.LafConstant;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A chosen entity of a form, shown by its name: the title button opens a chooser
 * (jButtonTitleActionPerformed) and the small button clears the choice (jButtonResetActionPerformed).
 * reset empties the widget only; the panel keeps its entity until it clears it. Flag: obligatory.
 */
public class PanelCoreChoiceEntity extends PanelCoreChoice {

  private final JTextField jTextField;
  private final JButton jButtonReset;

  public PanelCoreChoiceEntity(String title) {
    this(title, false);
  }

  public PanelCoreChoiceEntity(String title, boolean obligatory) {
    this(title, choiceLaf(obligatory), new JPanel(new BorderLayout()));
  }

  protected PanelCoreChoiceEntity(String title, LafConstant titleLaf) {
    this(title, titleLaf, new JPanel(new BorderLayout()));
  }

  private PanelCoreChoiceEntity(String title, LafConstant titleLaf, JPanel field) {
    super(title, titleLaf, field);
    field.setOpaque(false);
    jTextField = new JTextField(20);
    jTextField.setEditable(false);
    jButtonReset = new JButton("x");
    field.add(jTextField, BorderLayout.CENTER);
    field.add(jButtonReset, BorderLayout.EAST);
    getjButtonTitle().addActionListener(e -> jButtonTitleActionPerformed());
    jButtonReset.addActionListener(e -> jButtonResetActionPerformed());
  }

  public JTextField getjTextField() {
    return jTextField;
  }

  /**
   * Opens the chooser.
   */
  public void jButtonTitleActionPerformed() {
  }

  /**
   * Clears the chosen entity.
   */
  public void jButtonResetActionPerformed() {
  }

  @Override
  public void reset() {
    resetError();
    jTextField.setText("");
  }

  @Override
  public void activated(boolean activated) {
    getjButtonTitle().setEnabled(activated);
    jButtonReset.setEnabled(activated);
  }
}
