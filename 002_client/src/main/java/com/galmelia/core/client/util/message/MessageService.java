package com.galmelia.core.client.util.message;

import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.MessageKey;

import java.awt.GraphicsEnvironment;
import java.awt.KeyboardFocusManager;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

/**
 * Texts of the program and its message boxes. Every text is in one French bundle,
 * com/galmelia/core/client/util/message/messages_fr.properties: the structure keys as they are,
 * the keys of another bundle prefixed with its name (item_unit.kg). A missing key gives the key.
 */
public class MessageService {

  private static final Logger LOG = Logger.getLogger(MessageService.class.getName());

  private static final String BUNDLE = "com.galmelia.core.client.util.message.messages";

  private final ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE, Locale.FRENCH);

  /**
   * The text of a key of the structure bundle (labels, titles, messages).
   */
  public String getBundleStructure(String key) {
    return getText(key);
  }

  /**
   * The text of a key of the named bundle.
   */
  public String getValue(String bundleName, String key) {
    return getText(bundleName + "." + key);
  }

  private String getText(String key) {
    if (key != null && bundle.containsKey(key)) {
      return bundle.getString(key);
    }
    LOG.log(Level.WARNING, "missing message key {0}", key);
    return key;
  }

  public void showMessage(String key) {
    show(getText(key), JOptionPane.INFORMATION_MESSAGE);
  }

  /**
   * Shows the text of the key with the error's own messages, and logs the error for the source.
   */
  public void showMessageErrorException(String key, Class<?> source, ErrorException ex) {
    Logger.getLogger(source == null ? MessageService.class.getName() : source.getName()).log(Level.WARNING, key, ex);
    StringBuilder text = new StringBuilder(getText(key));
    if (ex != null && ex.getMessageKeys() != null && !ex.getMessageKeys().isEmpty()) {
      for (MessageKey messageKey : ex.getMessageKeys()) {
        text.append('\n').append(getText(messageKey.getKey()));
      }
    } else if (ex != null) {
      Throwable cause = ex.getCause() != null ? ex.getCause() : ex;
      if (cause.getMessage() != null) {
        text.append('\n').append(cause.getMessage());
      }
    }
    show(text.toString(), JOptionPane.ERROR_MESSAGE);
  }

  /**
   * Asks the question of the key; true when the user answers yes.
   */
  public boolean showConfirm(String key) {
    if (GraphicsEnvironment.isHeadless()) {
      LOG.log(Level.INFO, "no display to confirm {0}", key);
      return false;
    }
    return JOptionPane.showConfirmDialog(KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(), getText(key),
        getText("confirm"), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
  }

  private void show(String text, int type) {
    if (GraphicsEnvironment.isHeadless()) {
      LOG.log(Level.INFO, text);
      return;
    }
    JOptionPane.showMessageDialog(KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(), text,
        getText(type == JOptionPane.ERROR_MESSAGE ? "error" : "information"), type);
  }
}
