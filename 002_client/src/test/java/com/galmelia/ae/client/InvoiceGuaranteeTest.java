/*
 * Drives the client end to end through its Swing components. Each test builds its data directly in
 * the database or through the server proxies. Then, inside edt, it opens panels, fills text
 * fields, picks rows in choosers and clicks buttons found by their French captions, and finally
 * checks what the screens show or what the server or database holds. The helpers, YEAR, start,
 * tier, open, current, click, choice, text and choose, are static and not private, so JournalTest
 * reuses them along with this setup.
 */
package com.galmelia.ae.client;

import static com.galmelia.ae.client.LaunchSwingTest.collect;
import static com.galmelia.ae.client.LaunchSwingTest.edt;
import static com.galmelia.ae.client.LaunchSwingTest.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galmelia.ae.client.expenditure.guarantee.PanelAeGuarantee;
import com.galmelia.ae.client.expenditure.guarantee.follow.list.PanelAeFollowGuarantee;
import com.galmelia.ae.client.expenditure.menu.PanelAeExpenditureMenu;
import com.galmelia.ae.client.services.guarantee.AeGuaranteeFactory;
import com.galmelia.ae.client.services.invoicedetail.InvoiceDetailFactory;
import com.galmelia.ae.client.services.product.ProductFactory;
import com.galmelia.ae.entity.guarantee.AeGuarantee;
import com.galmelia.ae.entity.product.Product;
import com.galmelia.ae.entity.profile.AeProfile;
import com.galmelia.core.account.AccountService;
import com.galmelia.core.account.AccountServiceFactory;
import com.galmelia.core.account.AccountServiceStandIn;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.AbstractPanel;
import com.galmelia.core.client.panelutil.PanelCoreChoice;
import com.galmelia.core.client.panelutil.PanelCoreFollow;
import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.server.ReferenceData;
import com.galmelia.core.entity.def.DurationType;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.service.expenditure.ExpenditureFactory;
import com.galmelia.home.entity.address.Address;
import com.galmelia.home.entity.expenditure.Expenditure;
import com.galmelia.home.entity.invoicedetail.FollowInvoiceDetail;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.tier.Tier;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The expenditure form and the guarantees, worked on the client started against a server of this
 * machine, as a user does: choosers, fields, buttons.
 */
class InvoiceGuaranteeTest {

  /**
   * The current year as text, read once when the class loads, so that typed and stored dates are
   * placed relative to the year the tests run in.
   */
  static final String YEAR = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

  @BeforeAll
  static void start() throws Exception {
    // Launch and reference data come first; the panel factory is then reset and given an AeProfile
    // created now, inside edt like the other panel work here.
    LaunchSwingTest.start();
    ReferenceData.load();
    AeProfile profile = new AeProfile();
    profile.setDateCreation(new Date());
    edt(() -> {
      PanelAeFactory.getInstance().resetPanelFactory();
      PanelAeFactory.getInstance().setProfile(profile);
      return null;
    });
  }

  @AfterAll
  static void stop() throws Exception {
    LaunchSwingTest.stop();
  }

  @AfterEach
  void standIn() {
    // Puts an AccountServiceStandIn back after every test, so the paid account that paid()
    // installs, directly or through product(), does not carry into the next test.
    AccountServiceFactory.setAccountService(new AccountServiceStandIn());
  }

  @Test
  void expenditureSavedInThreeStagesIsReadBack() throws Exception {
    Tier tier = tier("Scierie Vial", PartType.EXPENDITURE);
    edt(() -> {
      // Stage 1 takes the tier through its chooser, then the number and a date in YEAR; Suivant
      // moves to stage 2, which current() then returns.
      AbstractPanel stage1 = open(PanelHomeEnum.PanelHomeExpenditure1);
      click(stage1, "Payé à");
      choose("Scierie Vial");
      text(stage1, "N° de facture").setText("F-9");
      text(stage1, "Date").setText("15/03/" + YEAR);
      click(stage1, "Suivant");
      AbstractPanel stage2 = current();
      click(stage2, "Nature");
      choose("Fournitures");
      text(stage2, "Montant").setText("42,50");
      // Ajouter turns the chosen nature and the amount into one line before Suivant, so stage 3
      // must count 1 line and show the amount in French format, 42,50 €.
      click(stage2, "Ajouter");
      click(stage2, "Suivant");
      AbstractPanel stage3 = current();
      assertEquals("1", text(stage3, "Nombre").getText());
      assertEquals("42,50 €", text(stage3, "Montant facture").getText());
      click(stage3, "Enregistrer");
      assertInstanceOf(PanelAeExpenditureMenu.class, current());
      return null;
    });
    // Read back through the server: the one invoice line of this new tier gives the invoice id,
    // and the stored expenditure must have number F-9, an amount of 42.5 parsed from 42,50, and
    // the chosen nature.
    List<FollowInvoiceDetail> lines = InvoiceDetailFactory.getFollowInvoiceDetailService().search(new Paginator(), tier, null, null,
        null, null, null, null, null, null, null, Locale.FRENCH, null);
    assertEquals(1, lines.size());
    Expenditure expenditure = ExpenditureFactory.getExpenditureService().get(lines.get(0).getIdInvoice());
    assertEquals("F-9", expenditure.getNumberInvoice());
    assertEquals(42.5, expenditure.getAmount());
    assertEquals("Fournitures", expenditure.getExpenditureDetails().get(0).getNature().getLocale().getEntitled(Locale.FRENCH));
  }

  @Test
  void expenditureWithoutDateIsRefusedAndNotStored() throws Exception {
    Tier tier = tier("Tuilerie Bray", PartType.EXPENDITURE);
    edt(() -> {
      AbstractPanel stage1 = open(PanelHomeEnum.PanelHomeExpenditure1);
      click(stage1, "Payé à");
      choose("Tuilerie Bray");
      text(stage1, "N° de facture").setText("F-10");
      // Saving straight from stage 1 without a date must keep stage 1 shown and set an error only
      // under Date, while the tier and number fields keep empty errors.
      click(stage1, "Enregistrer");
      assertEquals(List.of(stage1, "", "", "Date obligatoire"), List.of(current(), choice(stage1, "Payé à").getjLabelError().getText(),
          choice(stage1, "N° de facture").getjLabelError().getText(), choice(stage1, "Date").getjLabelError().getText()));
      return null;
    });
    Session session = DaoFactory.getDaoService().getSession();
    Transaction transaction = session.beginTransaction();
    // Checked in the database itself, apart from the client; the HQL count(*) returns a Long,
    // hence 0L in the assertion.
    Object count = session.createQuery("select count(*) from Expenditure where tier = :tier").setParameter("tier", tier).uniqueResult();
    transaction.commit();
    assertEquals(0L, count);
  }

  @Test
  void guaranteeEndsAfterItsDurationAndIsSaved() throws Exception {
    tier("Menuiserie Roc", PartType.EXPENDITURE);
    product("Ponceuse");
    paid();
    edt(() -> {
      AbstractPanel form = open(PanelAeEnum.PanelAeGuarantee);
      click(form, "Tiers");
      choose("Menuiserie Roc");
      click(form, "Produit");
      choose("Ponceuse");
      text(form, "Durée").setText("2");
      text(form, "Du").setText("01/02/" + YEAR);
      // postActionEvent fires the Du field's action as Enter would, so an end date is worked out;
      // choosing Années then puts Au two years later, 01/02 of YEAR becoming 01/02 of YEAR plus 2.
      text(form, "Du").postActionEvent();
      ((JComboBox<?>) choice(form, "Unité de durée").getComponent(1)).setSelectedItem("Années");
      assertEquals("01/02/" + (Integer.parseInt(YEAR) + 2), text(form, "Au").getText());
      click(form, "Enregistrer");
      // After saving, the client shows the guarantee list, which must hold this tier's guarantee
      // with a duration of 2 in years.
      PanelAeFollowGuarantee list = (PanelAeFollowGuarantee) current();
      assertTrue(list.getTable().getAbstractTable().getEntities().stream().anyMatch(g -> g.getTierName().equals("Menuiserie Roc")
          && g.getDuration() == 2 && g.getDurationType() == DurationType.YEAR));
      return null;
    });
  }

  @Test
  void guaranteeListKeepsTheGuaranteesOfThePeriod() throws Exception {
    guarantee("Forge Alba");
    guarantee("Forge Brune");
    edt(() -> {
      PanelAeFollowGuarantee list = (PanelAeFollowGuarantee) open(PanelAeEnum.PanelAeFollowGuarantee);
      click(list, "Payé à");
      choose("Forge Alba");
      List<Integer> counts = new ArrayList<>();
      // Each count is taken before the > click, so counts[0] is the period the list opens on and
      // each later count is for the next period.
      for (int year = 0; year < 4; year++) {
        counts.add(list.getTable().getRowCount());
        find(period(), JButton.class, ">").doClick();
      }
      // The guarantee runs from June of next year to June of the year after.
      assertEquals(List.of(0, 1, 1, 0), counts);
      // Opened again, the list no longer filters on the tier.
      open(PanelAeEnum.PanelAeFollowGuarantee);
      // The list opens on a period with none of these guarantees, so one step forward is needed
      // before Forge Brune's row can show.
      find(period(), JButton.class, ">").doClick();
      assertEquals("", text(list, "Payé à").getText());
      StringBuilder tiers = new StringBuilder();
      // Column 5 is read as the tier name; rows are joined with | so the failure message lists
      // every tier seen.
      for (int row = 0; row < list.getTable().getRowCount(); row++) {
        tiers.append(list.getTable().getValueAt(row, 5)).append('|');
      }
      assertTrue(tiers.toString().contains("Forge Brune"), tiers.toString());
      return null;
    });
  }

  @Test
  void addGuaranteeAfterAnEditStartsEmpty() throws Exception {
    Tier tier = guarantee("Vitrerie Lys");
    edt(() -> {
      PanelAeFollowGuarantee list = (PanelAeFollowGuarantee) open(PanelAeEnum.PanelAeFollowGuarantee);
      // setObject filters the list to the tier, and one step forward reaches the period of its
      // single guarantee, which is therefore row 0.
      list.setObject(tier);
      find(period(), JButton.class, ">").doClick();
      // Editing the cell in column 7 creates its editor, which holds a button; clicking it opens
      // the guarantee in the form, filled with its tier.
      list.getTable().editCellAt(0, 7);
      find((Container) list.getTable().getEditorComponent(), JButton.class, null).doClick();
      assertEquals("Vitrerie Lys", text(current(), "Tiers").getText());
      // Opening the form afresh must not keep the edited guarantee: the tier is blank, and saving
      // refuses both choosers with Faites un choix.
      AbstractPanel form = open(PanelAeEnum.PanelAeGuarantee);
      assertEquals("", text(form, "Tiers").getText());
      click(form, "Enregistrer");
      assertInstanceOf(PanelAeGuarantee.class, current());
      assertEquals("Faites un choix", choice(form, "Tiers").getjLabelError().getText());
      assertEquals("Faites un choix", choice(form, "Produit").getjLabelError().getText());
      return null;
    });
    // There is still exactly one guarantee for the tier, so neither the edit nor the refused save
    // stored another.
    assertEquals(1, AeGuaranteeFactory.getAeFollowGuaranteeService().search(new Paginator(), tier, null, null, null).size());
  }

  private static Container period() {
    return PanelCoreFactory.getInstance().getPanelCorePeriod(PanelAeEnum.PanelAeFollowGuarantee);
  }

  /**
   * A guarantee of a new tier, from June of next year for a year, saved with a paid account.
   */
  private static Tier guarantee(String tierName) throws Exception {
    Tier tier = tier(tierName, PartType.EXPENDITURE);
    AeGuarantee guarantee = new AeGuarantee();
    guarantee.setTier(tier);
    guarantee.setProduct(product("Perceuse"));
    // java.sql.Date.valueOf takes yyyy-mm-dd, giving 1 June of next year to 1 June of the year
    // after.
    guarantee.setDateFrom(java.sql.Date.valueOf((Integer.parseInt(YEAR) + 1) + "-06-01"));
    guarantee.setDateTo(java.sql.Date.valueOf((Integer.parseInt(YEAR) + 2) + "-06-01"));
    AeGuaranteeFactory.getAeGuaranteeService().add(guarantee);
    return tier;
  }

  static void paid() {
    // Replaces the account service with one that reads the login from the ae.login system
    // property, answers that every login has bought, and gives no expiry date.
    AccountServiceFactory.setAccountService(new AccountService() {
      public String getLogin() {
        return System.getProperty("ae.login");
      }

      public boolean isBuy(String login) {
        return true;
      }

      public Date getExpireDate(String login) {
        return null;
      }
    });
  }

  /**
   * Puts rows that no screen of this program creates into the database.
   */
  static void save(Object... entities) {
    // One transaction for all the given entities, committed once after the last save; an exception
    // from save stops before the commit.
    Session session = DaoFactory.getDaoService().getSession();
    Transaction transaction = session.beginTransaction();
    for (Object entity : entities) {
      session.save(entity);
    }
    transaction.commit();
  }

  static Tier tier(String name, PartType partType) {
    // The city fills the tier list's city column.
    Tier tier = new Tier();
    tier.setTierName(name);
    tier.setPartType(partType);
    tier.setAddress(new Address());
    tier.getAddress().setCity("Rennes");
    save(tier);
    return tier;
  }

  private static Product product(String entitled) throws Exception {
    Product product = new Product();
    product.setEntitled(entitled);
    // The paid account is installed before the server's add, and the product the service answers
    // is the one returned for a guarantee to link to.
    paid();
    return ProductFactory.getProductService().add(product);
  }

  static AbstractPanel open(PanelCoreInterfaceEnum panel) {
    PanelCoreFactory.getInstance().getPanel().addPanel(panel);
    return current();
  }

  static AbstractPanel current() {
    return PanelCoreFactory.getInstance().getPanel().getCurrentPanel();
  }

  static void click(Container container, String text) {
    find(container, JButton.class, text).doClick();
  }

  /**
   * The field of the form or filter with that title.
   */
  static PanelCoreChoice choice(Container container, String title) {
    List<PanelCoreChoice> choices = new ArrayList<>();
    collect(container, PanelCoreChoice.class, choices);
    // First PanelCoreChoice whose title button reads exactly that text; if none does, orElseThrow
    // throws NoSuchElementException.
    return choices.stream().filter(c -> c.getjButtonTitle().getText().equals(title)).findFirst().orElseThrow();
  }

  static JTextField text(Container container, String title) {
    return find(choice(container, title), JTextField.class, null);
  }

  /**
   * In the chooser shown, picks the row showing that text.
   */
  static void choose(String text) {
    // Fails with ClassCastException unless a PanelCoreFollow is current. Cells are scanned row by
    // row, left to right, and the first one whose text contains the given text as a substring has
    // its row selected before Choisir is clicked; no match gives an AssertionError carrying the
    // text.
    PanelCoreFollow<?> list = (PanelCoreFollow<?>) current();
    for (int row = 0; row < list.getTable().getRowCount(); row++) {
      for (int column = 0; column < list.getTable().getColumnCount(); column++) {
        if (String.valueOf(list.getTable().getValueAt(row, column)).contains(text)) {
          list.getTable().setRowSelectionInterval(row, row);
          click(list, "Choisir");
          return;
        }
      }
    }
    throw new AssertionError(text);
  }
}
