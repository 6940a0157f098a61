package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.style.LafConstant;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * A number spinner of a form, without bounds, so it takes whole and decimal values alike. Flags:
 * obligatory, amount or number; the others have no effect here.
 */
public class PanelCoreChoiceSpinner extends PanelCoreChoice {

  private final JSpinner jSpinner;

  public PanelCoreChoiceSpinner(String title, boolean obligatory, boolean amountOrNumber) {
    this(title, obligatory, amountOrNumber, new JSpinner(new SpinnerNumberModel(Integer.valueOf(0), null, null, Integer.valueOf(1))));
  }

  public PanelCoreChoiceSpinner(String title, boolean obligatory, boolean amountOrNumber, boolean unused, boolean unused2) {
    this(title, obligatory, amountOrNumber);
  }

  private PanelCoreChoiceSpinner(String title, boolean obligatory, boolean amountOrNumber, JSpinner jSpinner) {
    super(title, amountOrNumber && !obligatory ? LafConstant.BUTTON_AMOUNT_OR_NUMBER : choiceLaf(obligatory), jSpinner);
    this.jSpinner = jSpinner;
    jSpinner.addChangeListener(e -> jSpinnerChange());
    getjButtonTitle().addActionListener(e -> jSpinner.requestFocusInWindow());
  }

  public JSpinner getJSpinner() {
    return jSpinner;
  }

  /**
   * Called after each change of the value.
   */
  public void jSpinnerChange() {
  }

  @Override
  public void reset() {
    resetError();
    jSpinner.setValue(0);
  }
}
