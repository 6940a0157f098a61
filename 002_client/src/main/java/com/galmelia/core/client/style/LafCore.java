package com.galmelia.core.client.style;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.UIDefaults;
import javax.swing.UIManager;

/**
 * Installs the look and feel, then lets the module fill its defaults through the Nimbus hook.
 */
public class LafCore {

  private static final Logger LOG = Logger.getLogger(LafCore.class.getName());

  /**
   * Installs the named look and feel; for Nimbus the hook then receives the live defaults table.
   */
  public void applyLaf(Laf laf) {
    try {
      for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
        if (laf.getName().equals(info.getName())) {
          UIManager.setLookAndFeel(info.getClassName());
          break;
        }
      }
    } catch (ReflectiveOperationException | javax.swing.UnsupportedLookAndFeelException ex) {
      LOG.log(Level.WARNING, "look and feel " + laf, ex);
    }
    if (laf == Laf.NIMBUS) {
      setNimbusLookAndFeel(UIManager.getLookAndFeelDefaults());
    }
  }

  /**
   * Hook for the module's Nimbus defaults.
   */
  protected void setNimbusLookAndFeel(UIDefaults lookAndFeelDefault) {
  }
}
