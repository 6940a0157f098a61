package com.galmelia.core.client.abstractpanel;

import javax.swing.JLabel;

/**
 * Ties an error key sent back by a refused save (for example error.entitled) to the message shown
 * for it and to the label that shows it; a null label shows the message with the form's global
 * errors.
 */
public class KeyMapping {

  private final String errorKey;
  private final String messageKey;
  private final JLabel label;

  public KeyMapping(String errorKey, String messageKey, JLabel label) {
    this.errorKey = errorKey;
    this.messageKey = messageKey;
    this.label = label;
  }

  public String getErrorKey() {
    return errorKey;
  }

  public String getMessageKey() {
    return messageKey;
  }

  public JLabel getLabel() {
    return label;
  }
}
