/*
 * A one-line text filter for a list. The title button focuses the field, and each key release asks
 * the owning list to reload its current page.
 */
package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.style.LafConstant;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/**
 * A text filter of a list: each key typed reloads the list.
 */
public class PanelCoreFilterTextField extends PanelCoreChoice {

  private final JTextField jTextField;

  public PanelCoreFilterTextField(PanelCoreFollow<?> owner, String title) {
    this(owner, title, new JTextField(15));
  }

  private PanelCoreFilterTextField(final PanelCoreFollow<?> owner, String title, JTextField jTextField) {
    super(title, LafConstant.BUTTON_FILTER, jTextField);
    this.jTextField = jTextField;
    getjButtonTitle().addActionListener(e -> jTextField.requestFocusInWindow());
    jTextField.addKeyListener(new KeyAdapter() {
      @Override
      public void keyReleased(KeyEvent e) {
        // One reload per key, including keys that leave the text unchanged; updateList returns
        // without loading while the list's load flag is up.
        owner.updateList();
      }
    });
  }

  public JTextField getjTextField() {
    return jTextField;
  }

  @Override
  public void reset() {
    resetError();
    // Setting the text fires no key event, so the list is not reloaded here.
    jTextField.setText("");
  }
}
