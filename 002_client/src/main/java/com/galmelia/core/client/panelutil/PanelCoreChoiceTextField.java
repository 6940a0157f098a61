/*
 * A one-line form text field configured by flags. Amount or number right-aligns the text and, when
 * the field is not obligatory, takes the amount look instead of the one derived from obligatory.
 * Editable sets whether typing is allowed. The shorter constructors chain down to the private one,
 * defaulting to not obligatory, not amount and editable. The title button focuses the field, and
 * each key release calls jTextFieldKeyReleased, an empty hook for subclasses.
 */
package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.style.LafConstant;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * A text field of a form. Flags: obligatory (title colour), amount or number (right-aligned, with
 * the amount colour), editable; the last flag of the five-flag form has no effect here.
 */
public class PanelCoreChoiceTextField extends PanelCoreChoice {

  private final JTextField jTextField;

  public PanelCoreChoiceTextField(String title) {
    this(title, false, false);
  }

  public PanelCoreChoiceTextField(String title, boolean obligatory, boolean amountOrNumber) {
    this(title, obligatory, amountOrNumber, true);
  }

  public PanelCoreChoiceTextField(String title, boolean obligatory, boolean amountOrNumber, boolean editable) {
    this(title, obligatory, amountOrNumber, editable, false);
  }

  public PanelCoreChoiceTextField(String title, boolean obligatory, boolean amountOrNumber, boolean editable, boolean unused) {
    this(title, obligatory, amountOrNumber, editable, new JTextField(20));
  }

  private PanelCoreChoiceTextField(String title, boolean obligatory, boolean amountOrNumber, boolean editable, JTextField jTextField) {
    // Obligatory takes precedence: an obligatory amount field gets the obligatory look, and only
    // its right alignment marks it as an amount.
    super(title, amountOrNumber && !obligatory ? LafConstant.BUTTON_AMOUNT_OR_NUMBER : choiceLaf(obligatory), jTextField);
    this.jTextField = jTextField;
    jTextField.setEditable(editable);
    if (amountOrNumber) {
      jTextField.setHorizontalAlignment(SwingConstants.RIGHT);
    }
    getjButtonTitle().addActionListener(e -> jTextField.requestFocusInWindow());
    // Key release also fires for keys that change no text, such as arrows, so the hook can run
    // without an edit.
    jTextField.addKeyListener(new KeyAdapter() {
      @Override
      public void keyReleased(KeyEvent e) {
        jTextFieldKeyReleased();
      }
    });
  }

  public JTextField getjTextField() {
    return jTextField;
  }

  /**
   * Called after each key typed in the field.
   */
  public void jTextFieldKeyReleased() {
  }

  @Override
  public void reset() {
    resetError();
    jTextField.setText("");
  }

  @Override
  public void activated(boolean activated) {
    getjButtonTitle().setEnabled(activated);
    // activated(true) makes the field editable even when the constructor made it read-only.
    jTextField.setEditable(activated);
  }
}
