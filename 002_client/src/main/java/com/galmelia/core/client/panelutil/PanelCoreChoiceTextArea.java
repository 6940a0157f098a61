/*
 * Wraps a text area of four rows and twenty columns in a scroll pane given to the parent. The
 * title button moves focus into the area, and reset empties it.
 */
package com.galmelia.core.client.panelutil;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A text area of a form (obligatory flag; the second flag has no effect here).
 */
public class PanelCoreChoiceTextArea extends PanelCoreChoice {

  private final JTextArea jTextArea;

  public PanelCoreChoiceTextArea(String title, boolean obligatory, boolean unused) {
    this(title, obligatory, new JTextArea(4, 20));
  }

  private PanelCoreChoiceTextArea(String title, boolean obligatory, JTextArea jTextArea) {
    // The parent gets the scroll pane rather than the area, so long text scrolls; getjTextArea
    // returns the area itself.
    super(title, choiceLaf(obligatory), new JScrollPane(jTextArea));
    this.jTextArea = jTextArea;
    // Wrapping at word boundaries keeps lines from running past the right edge.
    jTextArea.setLineWrap(true);
    jTextArea.setWrapStyleWord(true);
    getjButtonTitle().addActionListener(e -> jTextArea.requestFocusInWindow());
  }

  public JTextArea getjTextArea() {
    return jTextArea;
  }

  @Override
  public void reset() {
    resetError();
    jTextArea.setText("");
  }

  @Override
  public void activated(boolean activated) {
    getjButtonTitle().setEnabled(activated);
    jTextArea.setEditable(activated);
  }
}
