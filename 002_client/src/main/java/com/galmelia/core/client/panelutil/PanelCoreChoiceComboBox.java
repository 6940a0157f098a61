package com.galmelia.core.client.panelutil;

import javax.swing.JComboBox;

/**
 * A combo box of a form, filled by a model's setComboBox; reset selects its first entry.
 */
public class PanelCoreChoiceComboBox extends PanelCoreChoice {

  private final JComboBox<Object> jComboBox;

  public PanelCoreChoiceComboBox(String title) {
    this(title, false);
  }

  public PanelCoreChoiceComboBox(String title, boolean obligatory) {
    this(title, obligatory, new JComboBox<>());
  }

  /**
   * The second flag has no effect here.
   */
  public PanelCoreChoiceComboBox(String title, boolean obligatory, boolean unused) {
    this(title, obligatory, new JComboBox<>());
  }

  private PanelCoreChoiceComboBox(String title, boolean obligatory, JComboBox<Object> jComboBox) {
    super(title, choiceLaf(obligatory), jComboBox);
    this.jComboBox = jComboBox;
    getjButtonTitle().addActionListener(e -> jComboBox.showPopup());
  }

  public JComboBox<Object> getjComboBox() {
    return jComboBox;
  }

  @Override
  public void reset() {
    resetError();
    if (jComboBox.getItemCount() > 0) {
      jComboBox.setSelectedIndex(0);
    }
  }
}
