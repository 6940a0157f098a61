package com.galmelia.ae.client;

import com.galmelia.ae.client.style.LafAe;
import com.galmelia.core.client.style.Laf;

import java.awt.EventQueue;

/**
 * <p>Titre : LaunchSwing</p>
 * <p>Description : Launch Swing </p>
 */
public class LaunchSwing extends com.galmelia.home.client.LaunchSwing {


  /**
   * Lancement de l'application
   */
  public static void main(String[] args) {
    // Swing components are built on the event dispatch thread, not on the main thread.
    java.awt.EventQueue.invokeLater(new Runnable() {
      public void run() {
        new LaunchSwing();
      }
    });
  }

  /**
   * Initialisation de la factory pour le projet
   */
  public void initFactory() {
    PanelAeFactory.getInstance();
    LafAe.getInstance().applyLaf(Laf.NIMBUS);
    // Runs after Nimbus is applied, so the constants are initialised under that look and feel.
    PanelAeFactory.getInstance().getStyle().initLafConstants();
  }

}
