package com.galmelia.core.client;

import com.galmelia.core.client.abstractpanel.AbstractPanel;
import com.galmelia.core.client.panelutil.MenuBarCore;
import com.galmelia.core.client.panelutil.PanelCorePeriod;
import com.galmelia.core.client.style.StyleCore;
import com.galmelia.core.client.util.PanelCoreHelp;
import com.galmelia.home.entity.profile.Profile;

import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Factory of the client: the main container, the style, the shared period panel, and the panels
 * behind each panel enum. A module's factory extends it; CLASS_NAME and METHOD_NAME name the static
 * accessor that getInstance calls to build that factory, and setInstanceCore registers it.
 */
public class PanelCoreFactory {

  /**
   * Class and static method that build the module's factory; while CLASS_NAME is null, getInstance
   * builds a plain core factory.
   */
  public static String CLASS_NAME;
  public static String METHOD_NAME;

  private static PanelCoreFactory thePanelCoreFactory;

  private PanelCoreContainer thePanelCoreContainer;
  private StyleCore theStyleCore;
  private PanelCorePeriod thePanelCorePeriod;
  private PanelCoreHelp thePanelCoreHelp;
  private MenuBarCore theMenuBarCore;
  private Profile profile;

  protected PanelCoreFactory() {
  }

  public static PanelCoreFactory getInstance() {
    if (thePanelCoreFactory == null) {
      if (CLASS_NAME != null && METHOD_NAME != null) {
        try {
          thePanelCoreFactory = (PanelCoreFactory) Class.forName(CLASS_NAME).getMethod(METHOD_NAME).invoke(null);
        } catch (ReflectiveOperationException ex) {
          throw new IllegalStateException(CLASS_NAME + "." + METHOD_NAME, ex);
        }
      } else {
        thePanelCoreFactory = new PanelCoreFactory();
      }
    }
    return thePanelCoreFactory;
  }

  /**
   * Registers the factory that getInstance returns from now on.
   */
  protected static void setInstanceCore(PanelCoreFactory panelCoreFactory) {
    thePanelCoreFactory = panelCoreFactory;
  }

  /**
   * Drops the registered factory; the next getInstance builds a new one.
   */
  public void resetPanelFactory() {
    thePanelCoreFactory = null;
  }

  /**
   * The main container: it shows the current panel under its title and links.
   */
  public PanelCoreContainer getPanel() {
    if (thePanelCoreContainer == null) {
      thePanelCoreContainer = new PanelCoreContainer();
    }
    return thePanelCoreContainer;
  }

  /**
   * The panel of that enum as it is, or null when this factory has none for it.
   */
  public AbstractPanel getPanelNoReset(PanelCoreInterfaceEnum panelEnum) {
    if (panelEnum == PanelCoreEnum.PanelMenu) {
      return getPanelMenu();
    }
    return null;
  }

  /**
   * The main menu; the module's factory gives it.
   */
  public AbstractPanel getPanelMenu() {
    return null;
  }

  /**
   * The "no link" value of a header link.
   */
  public PanelCoreInterfaceEnum getNone() {
    return null;
  }

  public StyleCore getStyle() {
    if (theStyleCore == null) {
      theStyleCore = new StyleCore();
    }
    return theStyleCore;
  }

  /**
   * The one period panel, pointed at the given panel: a change of period refreshes that panel.
   */
  public PanelCorePeriod getPanelCorePeriod(PanelCoreInterfaceEnum panel) {
    if (thePanelCorePeriod == null) {
      thePanelCorePeriod = new PanelCorePeriod();
    }
    thePanelCorePeriod.setPanel(panel);
    return thePanelCorePeriod;
  }

  public PanelCoreHelp getPanelCoreHelp() {
    if (thePanelCoreHelp == null) {
      thePanelCoreHelp = new PanelCoreHelp();
    }
    return thePanelCoreHelp;
  }

  public MenuBarCore getMenuBarCore() {
    if (theMenuBarCore == null) {
      theMenuBarCore = new MenuBarCore();
    }
    return theMenuBarCore;
  }

  /**
   * The quick popup of the main window; the module's factory gives it.
   */
  public JComponent getPopupFastMenu() {
    return null;
  }

  /**
   * Gives a component built apart from the main window the current look and feel.
   */
  public void initComponent(JComponent component) {
    SwingUtilities.updateComponentTreeUI(component);
  }

  /**
   * The signed-in user's profile, or null while none is known.
   */
  public Profile getProfile() {
    return profile;
  }

  public void setProfile(Profile profile) {
    this.profile = profile;
  }

  public Locale[] getLocales() {
    return new Locale[] {Locale.FRENCH};
  }

  public Locale getDefaultLocale() {
    return Locale.FRENCH;
  }
}
