package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.style.LafConstant;

import javax.swing.JComboBox;

/**
 * A combo filter of a list; the list listens to it itself. reset selects the first entry, the
 * "all" entry of a combo given to addFilterAll.
 */
public class PanelCoreFilterCombobox extends PanelCoreChoice {

  private final JComboBox<Object> jComboBox;

  public PanelCoreFilterCombobox(PanelCoreFollow<?> owner, String title) {
    this(title, new JComboBox<>());
  }

  private PanelCoreFilterCombobox(String title, JComboBox<Object> jComboBox) {
    super(title, LafConstant.BUTTON_FILTER, jComboBox);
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
