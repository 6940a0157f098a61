/*
 * Starts the client under the login "profile" and fills the company profile form, finding its
 * fields by the text of their title buttons. Test 1 expects the income menu to be gated and a
 * refused save to leave it that way. Test 2 saves a valid profile, which opens the gate, and reads
 * the values back from a reopened form, so the two tests must run in @Order.
 */
package com.galmelia.ae.client;

import static com.galmelia.ae.client.LaunchSwingTest.MESSAGES;
import static com.galmelia.ae.client.LaunchSwingTest.collect;
import static com.galmelia.ae.client.LaunchSwingTest.edt;
import static com.galmelia.ae.client.LaunchSwingTest.find;
import static com.galmelia.ae.client.LaunchSwingTest.show;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galmelia.ae.client.income.menu.PanelAeIncomeMenu;
import com.galmelia.ae.client.menu.PanelAeMenu;
import com.galmelia.ae.client.profile.PanelAeProfile;
import com.galmelia.ae.client.services.profile.AeProfileFactory;
import com.galmelia.ae.entity.profile.AeProfile;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.abstractpanel.AbstractPanel;
import com.galmelia.core.client.panelutil.PanelCoreChoice;
import com.galmelia.core.client.panelutil.PanelCoreChoiceComboBox;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.entity.model.PartType;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The company profile form and its gate, worked on the started client by a new user.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ProfileTest {

  @BeforeAll
  static void start() throws Exception {
    LaunchSwingTest.start("profile");
  }

  @AfterAll
  static void stop() throws Exception {
    LaunchSwingTest.stop();
  }

  @Test
  @Order(1)
  void refusedCountryShowsOnItsLabelAndTheGateStaysClosed() throws Exception {
    MESSAGES.clear();
    // The form is used only once loaded reports its profile read finished.
    AbstractPanel form = loaded(show(PanelHomeEnum.PanelHomeIncomeMenu));
    assertInstanceOf(PanelAeProfile.class, form);
    // Asking for the income menu raised the gate's single message box and showed the form instead.
    assertEquals(List.of("Complétez d'abord votre fiche entreprise."), MESSAGES);

    PanelCoreChoice country = edt(() -> {
      type(form, "Dénomination", "Atelier");
      type(form, "Date de création", "15/03/2021");
      // 51 characters for the country make the save fail, with the error.obligatory.max message
      // under that field.
      type(form, "Pays", "x".repeat(51));
      find(form, JButton.class, "Enregistrer").doClick();
      return choice(form, "Pays");
    });
    assertTrue(country.isShowing());
    assertEquals(MessageFactory.getMessageService().getBundleStructure("error.obligatory.max"), country.getjLabelError().getText());
    // Nothing was saved, so asking for the income menu still shows the form.
    assertInstanceOf(PanelAeProfile.class, loaded(show(PanelHomeEnum.PanelHomeIncomeMenu)));
  }

  @Test
  @Order(2)
  void savedProfileIsReadBackAndOpensTheGate() throws Exception {
    AbstractPanel form = loaded(show(PanelHomeEnum.PanelHomeProfile));
    edt(() -> {
      type(form, "Dénomination", "Atelier Dupont");
      ((PanelCoreChoiceComboBox) choice(form, "Activité")).getjComboBox().setSelectedItem("Services");
      type(form, "Date de création", "15/03/2021");
      type(form, "Ville", "Paris");
      type(form, "Pays", "France");
      type(form, "Téléphone", "0102030405");
      find(form, JButton.class, "Enregistrer").doClick();
      return null;
    });
    // A valid save returns to the main menu.
    assertInstanceOf(PanelAeMenu.class, edt(() -> PanelCoreFactory.getInstance().getPanel().getCurrentPanel()));
    MESSAGES.clear();
    assertInstanceOf(PanelAeIncomeMenu.class, show(PanelHomeEnum.PanelHomeIncomeMenu));
    assertTrue(MESSAGES.isEmpty());
    AeProfile saved = AeProfileFactory.getAeProfileService().getProfile();
    // The saved profile's tier has part type TAXE.
    assertEquals(PartType.TAXE, saved.getTiers().getPartType());
    assertEquals("Atelier Dupont", saved.getTiers().getTierName());

    AbstractPanel reopened = loaded(show(PanelHomeEnum.PanelHomeProfile));
    // "CA plafond" was never typed, yet the reopened form shows 32100 for it alongside the chosen
    // activity "Services".
    assertEquals(List.of("Atelier Dupont", "Services", "32100", "15/03/2021", "Paris", "France", "0102030405"), edt(() -> {
      List<String> shown = new ArrayList<>();
      for (String title : List.of("Dénomination", "Activité", "CA plafond", "Date de création", "Ville", "Pays", "Téléphone")) {
        PanelCoreChoice choice = choice(reopened, title);
        // A combo box choice is read from its selected item, and any other choice from its first
        // text field.
        shown.add(choice instanceof PanelCoreChoiceComboBox ? String.valueOf(((PanelCoreChoiceComboBox) choice).getjComboBox().getSelectedItem())
            : find(choice, JTextField.class, null).getText());
      }
      return shown;
    }));
  }

  /**
   * The panel once its profile has come back from the server.
   */
  private static AbstractPanel loaded(AbstractPanel panel) throws Exception {
    // Polls while isLoad is true, up to 200 times 50 ms apart, about 10 s. It then returns the
    // panel whether or not loading finished.
    for (int i = 0; i < 200 && edt(panel::isLoad); i++) {
      Thread.sleep(50);
    }
    return panel;
  }

  private static PanelCoreChoice choice(AbstractPanel panel, String title) {
    List<PanelCoreChoice> found = new ArrayList<>();
    collect(panel, PanelCoreChoice.class, found);
    // Matches the exact text of the title button. orElseThrow fails at once on a title the form
    // lacks.
    return found.stream().filter(c -> title.equals(c.getjButtonTitle().getText())).findFirst().orElseThrow();
  }

  private static void type(AbstractPanel panel, String title, String text) {
    // Only sets the text and dispatches no key event, unlike the type helper in OrderJobsTest.
    // Callers run it inside edt.
    find(choice(panel, title), JTextField.class, null).setText(text);
  }
}
