/*
 * Starts the real server on a free port with an in-memory H2 database, points the client at it
 * through system properties and runs the client's main. The tests then check the main menu, the
 * greying of paid features and the profile gate. Shared static state is the server, the edition
 * service saved before main and restored in stop, and MESSAGES, filled by an AWT listener that
 * disposes each option pane as it opens. start must run before any test and stop after them.
 * OrderJobsTest and ProfileTest reuse start, stop and the Swing helpers, and these tests build on
 * each other in @Order.
 */
package com.galmelia.ae.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.galmelia.ae.client.expenditure.menu.PanelAeExpenditureMenu;
import com.galmelia.ae.client.income.menu.PanelAeIncomeMenu;
import com.galmelia.ae.client.menu.PanelAeMenu;
import com.galmelia.ae.client.panelutil.MenuBarAe;
import com.galmelia.ae.client.profile.PanelAeProfile;
import com.galmelia.ae.client.services.profile.AeProfileFactory;
import com.galmelia.ae.entity.profile.AeProfile;
import com.galmelia.core.account.AccountService;
import com.galmelia.core.account.AccountServiceFactory;
import com.galmelia.core.account.AccountServiceStandIn;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.AbstractPanel;
import com.galmelia.core.client.authentificator.InfoUserServiceFactory;
import com.galmelia.core.client.panelutil.PanelCoreButtonGeneralMenu;
import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.server.LaunchServer;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.service.galmelia.GalmeliaFactory;
import com.galmelia.home.service.galmelia.GalmeliaService;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.sun.net.httpserver.HttpServer;

/**
 * The client started by its main against a real server on a free port of this machine. Message
 * boxes are closed as they open, their text kept.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class LaunchSwingTest {

  /**
   * Holds the text of every option pane closed by CLOSE_MESSAGES, in order of opening. Only tests
   * clear it, so a test clears it before the step whose messages it checks.
   */
  static final List<String> MESSAGES = new ArrayList<>();
  /**
   * Runs for every window event once registered. A JDialog holding a JOptionPane is recorded and
   * disposed as soon as it opens, so a modal message box raised inside an edt call ends without
   * waiting for a click.
   */
  private static final AWTEventListener CLOSE_MESSAGES = event -> {
    if (event.getID() == WindowEvent.WINDOW_OPENED && event.getSource() instanceof JDialog) {
      JDialog dialog = (JDialog) event.getSource();
      // With a null text, find keeps the first JOptionPane without casting it to JButton.
      JOptionPane pane = find(dialog, JOptionPane.class, null);
      if (pane != null) {
        MESSAGES.add(String.valueOf(pane.getMessage()));
        dialog.dispose();
      }
    }
  };
  /**
   * Stays null when the headless assumption aborts start; stop relies on that to do nothing.
   */
  private static HttpServer server;
  private static GalmeliaService edition;

  @BeforeAll
  static void start() throws Exception {
    start("launch");
  }

  /**
   * Starts the server and, on a factory of its own, the client signed in as that login.
   */
  static void start(String login) throws Exception {
    // On a headless machine this aborts before anything is started, and JUnit skips the class.
    assumeFalse(GraphicsEnvironment.isHeadless(), "no display");
    // Clearing the instance makes main build a new factory for this login instead of reusing one
    // left by an earlier class in the same JVM.
    PanelAeFactory.setInstanceAe(null);
    // DB_CLOSE_DELAY=-1 keeps the in-memory database alive while no connection is open, so rows
    // saved by one test are still there for the next.
    DaoFactory.getDaoService().init("jdbc:h2:mem:launch;DB_CLOSE_DELAY=-1");
    server = LaunchServer.start(0);
    System.setProperty("ae.server.url", "http://localhost:" + server.getAddress().getPort() + "/srmi");
    System.setProperty("ae.login", login);
    // Registered before main, so message boxes shown while the client is being built are caught
    // too.
    Toolkit.getDefaultToolkit().addAWTEventListener(CLOSE_MESSAGES, AWTEvent.WINDOW_EVENT_MASK);
    // The client points the edition service at the server; the server of a later start answers it itself.
    edition = GalmeliaFactory.getGalmeliaService();
    LaunchSwing.main(new String[0]);
    // An empty task run on the EDT returns only after the events main queued before it, so the
    // tests begin on a built window.
    edt(() -> null);
  }

  @AfterAll
  static void stop() throws Exception {
    if (server == null) {
      return;
    }
    // Frames are disposed on the EDT, where Swing expects them to be changed.
    edt(() -> {
      for (Frame frame : Frame.getFrames()) {
        frame.dispose();
      }
      return null;
    });
    Toolkit.getDefaultToolkit().removeAWTEventListener(CLOSE_MESSAGES);
    server.stop(0);
    // Puts back the edition service taken before main re-pointed it.
    GalmeliaFactory.setGalmeliaService(edition);
    System.clearProperty("ae.server.url");
    System.clearProperty("ae.login");
    PanelCoreFactory.CLASS_NAME = null;
  }

  @AfterEach
  void standIn() throws Exception {
    // After each test, AccountServiceStandIn is installed again and the user info refreshed, so
    // the paid account from paid() does not carry into the next test.
    AccountServiceFactory.setAccountService(new AccountServiceStandIn());
    InfoUserServiceFactory.getInfoUserService().refreshInfo();
  }

  @Test
  @Order(1)
  void mainBuildsTheAeClientOnTheMainMenu() throws Exception {
    assertInstanceOf(PanelAeFactory.class, PanelCoreFactory.getInstance());
    AbstractPanel menu = edt(() -> PanelCoreFactory.getInstance().getPanel().getCurrentPanel());
    assertInstanceOf(PanelAeMenu.class, menu);
    JFrame frame = (JFrame) SwingUtilities.getWindowAncestor(menu);
    assertTrue(frame.isShowing());
    assertInstanceOf(MenuBarAe.class, frame.getJMenuBar());
    List<PanelCoreButtonGeneralMenu> buttons = new ArrayList<>();
    collect(menu, PanelCoreButtonGeneralMenu.class, buttons);
    // The count covers PanelCoreButtonGeneralMenu buttons nested at any depth under the menu,
    // because collect recurses.
    assertEquals(9, buttons.size());
    assertTrue(MESSAGES.isEmpty());
  }

  @Test
  @Order(2)
  void menusGreyOutThePaidFeaturesUntilTheAccountHasBought() throws Exception {
    AeProfile profile = new AeProfile();
    profile.setDateCreation(new Date());
    edt(() -> {
      PanelAeFactory.getInstance().setProfile(profile);
      return null;
    });
    // The values are incomes, taxes, orders, then guarantees. With AccountServiceStandIn, only
    // incomes is enabled.
    assertEquals(List.of(true, false, false, false), enabled());

    paid();
    // Once bought, everything but the orders button is enabled.
    assertEquals(List.of(true, true, false, true), enabled());
  }

  /**
   * Installs an account that has bought, on the server's side and the client's.
   */
  static void paid() {
    // Its login matches the one start() uses, and isBuy answers true for any login.
    AccountServiceFactory.setAccountService(new AccountService() {
      public String getLogin() {
        return "launch";
      }

      public boolean isBuy(String login) {
        return true;
      }

      public Date getExpireDate(String login) {
        return null;
      }
    });
    InfoUserServiceFactory.getInfoUserService().refreshInfo();
  }

  @Test
  @Order(3)
  void gatedPanelShowsTheProfileFormUntilTheServerHasAProfile() throws Exception {
    edt(() -> {
      // The panel factory is reset before each show, so the income menu is built anew and the gate
      // is judged against the server's profile at that moment.
      PanelAeFactory.getInstance().resetPanelFactory();
      return null;
    });
    MESSAGES.clear();
    // With no profile on the server, asking for the income menu shows the profile form and one
    // message box.
    assertInstanceOf(PanelAeProfile.class, show(PanelHomeEnum.PanelHomeIncomeMenu));
    assertEquals(List.of("Complétez d'abord votre fiche entreprise."), MESSAGES);

    AeProfile profile = new AeProfile();
    profile.setDenomination("Atelier");
    profile.setDateCreation(new Date());
    // The profile goes to the server through the client's profile service, before the factory is
    // reset again.
    AeProfileFactory.getAeProfileService().add(profile);
    edt(() -> {
      PanelAeFactory.getInstance().resetPanelFactory();
      return null;
    });
    MESSAGES.clear();
    assertInstanceOf(PanelAeIncomeMenu.class, show(PanelHomeEnum.PanelHomeIncomeMenu));
    assertTrue(MESSAGES.isEmpty());
  }

  /**
   * Whether the main menu's incomes, taxes and orders, then the expenditure menu's guarantees, are
   * enabled once shown.
   */
  private static List<Boolean> enabled() throws Exception {
    // Each show makes its panel current, so the expenditure menu is current when the list is
    // returned.
    AbstractPanel menu = show(PanelCoreEnum.PanelMenu);
    AbstractPanel expenditures = show(PanelHomeEnum.PanelHomeExpenditureMenu);
    assertInstanceOf(PanelAeExpenditureMenu.class, expenditures);
    // A text makes find cast to JButton, so these lookups only work for buttons.
    return List.of(find(menu, JButton.class, "Recettes").isEnabled(), find(menu, JButton.class, "Taxes").isEnabled(),
        find(menu, JButton.class, "Commandes").isEnabled(), find(expenditures, JButton.class, "Garanties").isEnabled());
  }

  static AbstractPanel show(PanelCoreInterfaceEnum panel) throws Exception {
    return edt(() -> {
      // addPanel and getCurrentPanel run in one EDT task, so no other event can change the current
      // panel between them.
      PanelCoreFactory.getInstance().getPanel().addPanel(panel);
      return PanelCoreFactory.getInstance().getPanel().getCurrentPanel();
    });
  }

  /**
   * The FutureTask keeps the callable's result or exception. get returns the result, or throws the
   * callable's exception wrapped in an ExecutionException. invokeAndWait refuses to run from the
   * EDT itself, so this must be called from the test thread.
   */
  static <T> T edt(Callable<T> callable) throws Exception {
    FutureTask<T> task = new FutureTask<>(callable);
    SwingUtilities.invokeAndWait(task);
    return task.get();
  }

  /**
   * The first component of that class under the container, with that text for a button.
   */
  static <T extends Component> T find(Container container, Class<T> type, String text) {
    List<T> found = new ArrayList<>();
    collect(container, type, found);
    // Matches come in the depth-first order of collect, so the first one wins. A non-null text
    // with a type other than JButton fails on the cast.
    return found.stream().filter(c -> text == null || text.equals(((JButton) c).getText())).findFirst().orElse(null);
  }

  static <T extends Component> void collect(Container container, Class<T> type, List<T> found) {
    // Depth-first, with each component added before its own children.
    for (Component component : container.getComponents()) {
      if (type.isInstance(component)) {
        found.add(type.cast(component));
      }
      if (component instanceof Container) {
        collect((Container) component, type, found);
      }
    }
  }
}
