package com.galmelia.home.client;

import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.core.client.style.Laf;
import com.galmelia.core.client.style.LafCore;
import com.galmelia.core.client.util.PanelCoreHelp;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.home.service.galmelia.GalmeliaFactory;
import com.galmelia.home.service.galmelia.GalmeliaService;

import java.awt.BorderLayout;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * Start of the client, built on the event dispatch thread: initFactory installs the factory and
 * the look and feel (a module overrides it), then the main window shows the menu bar, the main
 * container (header and current panel, the main menu first) and the help area. The edition is
 * asked of the server (setting ae.server.url).
 */
public class LaunchSwing {

  public LaunchSwing() {
    initFactory();
    PanelCoreFactory factory = PanelCoreFactory.getInstance();
    Locale.setDefault(factory.getDefaultLocale());
    GalmeliaFactory.setGalmeliaService(SrmiFactory.getSrmiServiceFactory().createService(GalmeliaService.class));
    JFrame jFrame = new JFrame(MessageFactory.getMessageService().getBundleStructure("application"));
    jFrame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    jFrame.setJMenuBar(factory.getMenuBarCore());
    jFrame.getContentPane().add(factory.getPanel(), BorderLayout.CENTER);
    PanelCoreHelp help = factory.getPanelCoreHelp();
    help.update();
    jFrame.getContentPane().add(help, BorderLayout.SOUTH);
    factory.getPanel().addPanel(PanelCoreEnum.PanelMenu);
    jFrame.setSize(1100, 800);
    jFrame.setLocationRelativeTo(null);
    jFrame.setVisible(true);
  }

  /**
   * Installs the home factory, the Nimbus look and feel and the style's colours.
   */
  public void initFactory() {
    PanelHomeFactory.getInstance();
    new LafCore().applyLaf(Laf.NIMBUS);
    PanelHomeFactory.getInstance().getStyle().initLafConstants();
  }
}
