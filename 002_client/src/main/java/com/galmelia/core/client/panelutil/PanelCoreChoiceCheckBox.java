package com.galmelia.core.client.panelutil;

import javax.swing.JCheckBox;

/**
 * A check box of a form (obligatory flag; the other flags have no effect here); reset unticks it.
 */
public class PanelCoreChoiceCheckBox extends PanelCoreChoice {

  private final JCheckBox jCheckBox;

  public PanelCoreChoiceCheckBox(String title, boolean obligatory, boolean unused, boolean unused2) {
    this(title, obligatory, new JCheckBox());
  }

  private PanelCoreChoiceCheckBox(String title, boolean obligatory, JCheckBox jCheckBox) {
    super(title, choiceLaf(obligatory), jCheckBox);
    this.jCheckBox = jCheckBox;
    jCheckBox.setOpaque(false);
    getjButtonTitle().addActionListener(e -> jCheckBox.doClick());
  }

  public JCheckBox getjCheckBox() {
    return jCheckBox;
  }

  @Override
  public void reset() {
    resetError();
    jCheckBox.setSelected(false);
  }
}
