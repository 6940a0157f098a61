/*
 * Drives the scoreboard's margin screens on the Swing event thread and checks both what they
 * refuse and the figures they show. A profile is set once before all tests. Each test finds
 * buttons by their text or tooltip and clicks them, reads form errors from the labels, and reads
 * report cells from the buttons a report builds. Rows that no screen creates go straight into the
 * database through Hibernate. Each report is moved one year at a time to YEAR, and every move
 * waits for the rows to be rebuilt before reading them. Every test must leave
 * LaunchSwingTest.MESSAGES empty, which the after-each check enforces.
 */
package com.galmelia.ae.client;

import static com.galmelia.ae.client.LaunchSwingTest.collect;
import static com.galmelia.ae.client.LaunchSwingTest.edt;
import static com.galmelia.ae.client.LaunchSwingTest.find;
import static com.galmelia.ae.client.LaunchSwingTest.show;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galmelia.ae.client.scoreboard.margin.exerciseforecast.PanelAeExerciseForecast;
import com.galmelia.ae.client.scoreboard.margin.exerciseforecast.follow.list.PanelAeFollowExerciseForecast;
import com.galmelia.ae.client.scoreboard.margin.margin.PanelAeFollowMargin;
import com.galmelia.ae.client.scoreboard.margin.margintreasury.PanelAeFollowMarginTreasury;
import com.galmelia.ae.client.scoreboard.margin.menu.PanelAeMarginMenu;
import com.galmelia.ae.client.services.exerciseforecast.ExerciseForecastFactory;
import com.galmelia.ae.entity.exerciseforecast.ExerciseForecast;
import com.galmelia.ae.entity.journalimmo.JournalImmo;
import com.galmelia.ae.entity.profile.AeProfile;
import com.galmelia.ae.entity.profile.model.ActivityType;
import com.galmelia.core.client.abstractpanel.AbstractPanel;
import com.galmelia.core.client.abstracttable.PanelCoreTable;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.server.ReferenceData;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.PanelHomeFactory;
import com.galmelia.home.client.service.expenditure.ExpenditureFactory;
import com.galmelia.home.client.service.income.IncomeFactory;
import com.galmelia.home.entity.accountingentry.AccountingEntry;
import com.galmelia.home.entity.bankaccount.BankAccount;
import com.galmelia.home.entity.budget.Budget;
import com.galmelia.home.entity.expenditure.Expenditure;
import com.galmelia.home.entity.expenditure.ExpenditureDetail;
import com.galmelia.home.entity.income.Income;
import com.galmelia.home.entity.income.IncomeDetail;
import com.galmelia.home.entity.invoice.Invoice;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.nature.FollowNature;
import com.galmelia.home.entity.nature.Nature;
import com.galmelia.home.entity.tier.Tier;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;
import java.util.stream.DoubleStream;
import java.util.stream.IntStream;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Restrictions;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The scoreboard's margin screens on the client started by its main against a real server: the
 * margin menu, the forecast form and list, the margin report and the treasury margin, read as
 * they show. The reports' rows lie ten years ahead, where no other test writes.
 */
class ScoreboardMarginTest {

  /**
   * Read once when the class loads; the report tests start from this year and step forward from
   * it.
   */
  private static final int NOW = Calendar.getInstance().get(Calendar.YEAR);
  /**
   * Every seeded invoice, budget, depreciation and entry is dated YEAR or YEAR - 1, so toYear
   * clicks ">" ten times to reach them.
   */
  private static final int YEAR = NOW + 10;

  @BeforeAll
  static void start() throws Exception {
    // The client and server must be up before reference data is loaded; the tests later look up
    // natures such as Ventes de marchandises by their label.
    LaunchSwingTest.start();
    ReferenceData.load();
    // Cleared so that messages raised during start-up do not fail the first after-each check.
    LaunchSwingTest.MESSAGES.clear();
    // A sale profile with ACCRE, created in March of YEAR - 2; the treasury test's expected
    // charges are computed for this profile.
    AeProfile profile = new AeProfile();
    profile.setActivityType(ActivityType.SALE);
    profile.setAccre(true);
    profile.setDateCreation(date(YEAR - 2, 3));
    // Set on the event thread, like every other touch of the client's panels here.
    edt(() -> {
      PanelAeFactory.getInstance().setProfile(profile);
      return null;
    });
  }

  @AfterAll
  static void stop() throws Exception {
    LaunchSwingTest.stop();
  }

  @AfterEach
  void standIn() throws Exception {
    // Runs after every test: LaunchSwingTest's standIn, then the requirement that the test raised
    // no message.
    new LaunchSwingTest().standIn();
    assertEquals(List.of(), LaunchSwingTest.MESSAGES);
  }

  @Test
  void scoreboardMarginButtonOpensTheMarginMenuWhoseForecastsNeedPurchase() throws Exception {
    // Opens the home scoreboard menu and clicks Résultat, which must bring up the AE margin menu.
    AbstractPanel menu = click(show(PanelHomeEnum.PanelHomeScoreboardMenu), "Résultat");
    assertInstanceOf(PanelAeMarginMenu.class, menu);
    // Before LaunchSwingTest.paid() both forecast buttons must be disabled, while the two margin
    // reports stay reachable.
    assertFalse(find(menu, JButton.class, "Prévisions").isEnabled());
    assertFalse(find(menu, JButton.class, "Ajouter").isEnabled());
    assertInstanceOf(PanelAeFollowMarginTreasury.class, click(menu, "Marge de trésorerie"));
    // The menu is shown again before each click, because each click replaces the current panel.
    assertInstanceOf(PanelAeFollowMargin.class, click(show(PanelAeEnum.PanelAeMarginMenu), "Marge de l'exercice"));

    // From here forecasts are allowed: Prévisions and Modifier both open the forecast list, and
    // Ajouter opens the form.
    LaunchSwingTest.paid();
    assertInstanceOf(PanelAeFollowExerciseForecast.class, click(show(PanelAeEnum.PanelAeMarginMenu), "Prévisions"));
    assertInstanceOf(PanelAeExerciseForecast.class, click(show(PanelAeEnum.PanelAeMarginMenu), "Ajouter"));
    assertInstanceOf(PanelAeFollowExerciseForecast.class, click(show(PanelAeEnum.PanelAeMarginMenu), "Modifier"));
  }

  @Test
  void forecastIsRefusedOnItsLabelsThenSavedListedDuplicatedEditedAndRemoved() throws Exception {
    AbstractPanel form = show(PanelAeEnum.PanelAeExerciseForecast);
    // Choosing Recettes first limits the nature list opened next to income natures, which the next
    // assertion checks.
    choose(form, "Recettes");
    AbstractPanel natures = click(form, "Nature");
    assertTrue(edt(() -> natures().stream().allMatch(n -> n.getPartType() == PartType.INCOME)));
    edt(() -> {
      // Selects the Ventes de marchandises row in the nature table and confirms it with Choisir,
      // which hands it back to the form.
      find(natures, PanelCoreTable.class, null).setRowSelectionInterval(natures().indexOf(ventes()), natures().indexOf(ventes()));
      find(natures, JButton.class, "Choisir").doClick();
      return null;
    });
    enter(form, "900");
    // Before paid the save is refused with the limited-version message alone, even though the
    // nature and amount are valid.
    assertEquals(List.of(MessageFactory.getMessageService().getBundleStructure("error.limited.version")), save(form));

    LaunchSwingTest.paid();
    edt(() -> {
      ((PanelAeExerciseForecast) form).setObject((Nature) null);
      return null;
    });
    enter(form, "0");
    // With no nature and a zero amount, both label errors show, in this order.
    assertEquals(List.of("Faites un choix", "Montant invalide"), save(form));
    click(form, "Nature");
    edt(() -> {
      // Picks the nature through the nature list's own select call rather than its buttons,
      // leaving only the amount error.
      PanelHomeFactory.getInstance().getPanelHomeFollowNature().select(ventes());
      return null;
    });
    assertEquals(List.of("Montant invalide"), save(form));
    enter(form, "900");
    // A valid save shows no error and moves to the forecast list, which is read back as the
    // current panel.
    assertEquals(List.of(), save(form));
    AbstractPanel list = edt(() -> PanelAeFactory.getInstance().getPanel().getCurrentPanel());
    assertInstanceOf(PanelAeFollowExerciseForecast.class, list);
    // row() skips the first and last columns, so this holds part type, nature, year and amount;
    // the year expected is the one before the current year.
    assertEquals(List.of("Recettes", "Ventes de marchandises", "" + (NOW - 1), amount(900)), edt(() -> row(list, 0)));

    // Dupliquer on row 0 adds a second row, so the amount column now has two entries.
    cell(list, 0, "Dupliquer");
    assertEquals(2, edt(() -> column(list, 4)).size());
    // Modifier on the copy opens the form again; enter and save below act on the form object from
    // the start of the test, so this expects that same panel to be reused.
    cell(list, 1, "Modifier");
    assertInstanceOf(PanelAeExerciseForecast.class, edt(() -> PanelAeFactory.getInstance().getPanel().getCurrentPanel()));
    enter(form, "150");
    save(form);
    // The edit changes only the copy: 900 stays on row 0 and row 1 now holds 150.
    assertEquals(List.of(amount(900), amount(150)), edt(() -> column(list, 4)));
    // Switching the list to Dépenses hides both income forecasts; switching back shows them again
    // before row 1 is removed.
    choose(list, "Dépenses");
    assertEquals(List.of(), edt(() -> column(list, 4)));
    choose(list, "Recettes");
    cell(list, 1, "Supprimer");
    assertEquals(List.of(amount(900)), edt(() -> column(list, 4)));
  }

  @Test
  void marginReportShowsEachColumnTotalsMarginAndTurnoverShareAndFollowsThePeriod() throws Exception {
    Nature ventes = nature("Ventes de marchandises");
    // Seeds YEAR with a sales invoice of 1000 in February and a purchase of 300 in March, and YEAR
    // - 1 with a sales invoice of 800 in June.
    Tier tier = InvoiceGuaranteeTest.tier("Atelier Roux", PartType.INCOME);
    Income income = invoice(new Income(), tier, date(YEAR, 2));
    income.getIncomeDetails().add(line(new IncomeDetail(), ventes, 1000));
    IncomeFactory.getIncomeService().add(income);
    Income before = invoice(new Income(), tier, date(YEAR - 1, 6));
    before.getIncomeDetails().add(line(new IncomeDetail(), ventes, 800));
    IncomeFactory.getIncomeService().add(before);
    Expenditure expenditure = invoice(new Expenditure(), tier, date(YEAR, 3));
    expenditure.getExpenditureDetails().add(line(new ExpenditureDetail(), nature("Achats de marchandises"), 300));
    ExpenditureFactory.getExpenditureService().add(expenditure);
    Nature cotisations = nature("Cotisations sociales");
    // Forecasts need paid; forecast() saves both of them for YEAR - 1.
    LaunchSwingTest.paid();
    ExerciseForecastFactory.getExerciseForecastService().add(forecast(PartType.INCOME, ventes, 900));
    ExerciseForecastFactory.getExerciseForecastService().add(forecast(PartType.TAXE, cotisations, 60));
    // Budgets for YEAR (1200 on sales, 100 on contributions) and depreciations of 50 for YEAR and
    // 40 for YEAR - 1 have no screen, so they go straight into the database.
    put(budget(ventes, PartType.INCOME, 1200), budget(cotisations, PartType.TAXE, 100), depreciation(YEAR, 50),
        depreciation(YEAR - 1, 40));

    AbstractPanel report = PanelAeFactory.getInstance().getPanelAeFollowMargin();
    List<String> shown = toYear(report, PanelAeEnum.PanelAeFollowMargin);
    assertEquals(List.of("Exercice en cours", "Prévisions", "Écart en cours", "Exercice précédent", "Écart précédent"),
        after(shown, "Entrées"));
    // The expected figures fix the meaning of each column: 1000 invoiced in YEAR; the 1200 budget
    // as forecast; a gap of 1000 - 1200 = -200; the 900 forecast saved for YEAR - 1 as the
    // previous year, rather than the 800 invoiced then; and a gap of 1000 - 900 = 100.
    assertEquals(amounts(1000, 1200, -200, 900, 100), after(shown, "Ventes de marchandises"));
    assertEquals(amounts(1000, 1200, -200, 900, 100), after(shown, "Total des entrées"));
    assertEquals(amounts(300, 0, 300, 0, 300), after(shown, "Total des dépenses"));
    // Taxes: none in YEAR, 100 budgeted and 60 forecast for YEAR - 1. Adding the 300 purchase
    // gives outflows of 300, 100, 200, 60 and 240.
    assertEquals(amounts(0, 100, -100, 60, -60), after(shown, "Total des taxes"));
    assertEquals(amounts(300, 100, 200, 60, 240), after(shown, "Total des sorties"));
    // The result also takes off depreciation where there is some: 1000 - 300 - 50 = 650 for YEAR,
    // 1200 - 100 = 1100 for the budget and 900 - 60 - 40 = 800 for the year before. The gaps are
    // 650 - 1100 = -450 and 650 - 800 = -150.
    assertEquals(amounts(650, 1100, -450, 800, -150), after(shown, "Résultat"));
    // The turnover share leaves depreciation out: (1000 - 300) / 1000 gives 70, (1200 - 100) /
    // 1200 about 91.67 and (900 - 60) / 900 about 93.33; each gap is 70 minus one of these.
    double forecastShare = 1100d / 1200 * 100;
    double previousShare = 840d / 900 * 100;
    assertEquals(DoubleStream.of(70, forecastShare, 70 - forecastShare, previousShare, 70 - previousShare)
        .mapToObj(ToolsClient.getInstance()::formatPourcent).collect(Collectors.toList()), after(shown, "% du CA"));

    // One click back shows YEAR - 1: 800 invoiced, no budget for YEAR - 1 and no forecast for YEAR
    // - 2, and a result of 800 - 40 depreciation = 760.
    shown = refreshed(report, () -> click(report, "<"));
    assertEquals(amounts(800, 0, 800, 0, 800), after(shown, "Total des entrées"));
    assertEquals(amounts(760, 0, 760, 0, 760), after(shown, "Résultat"));
  }

  @Test
  void treasuryMarginShowsCashAgainstTheYearBeforeWithAccreCharges() throws Exception {
    BankAccount bankAccount = new BankAccount();
    bankAccount.setNameBankAccount("Compte courant");
    // The account is listed first so that it is saved before the entries that point to it. Cash in
    // YEAR is 1400 in and 300 out; in YEAR - 1 it is 800 in.
    put(bankAccount, entry(bankAccount, PartType.INCOME, YEAR, 1400), entry(bankAccount, PartType.EXPENDITURE, YEAR, 300),
        entry(bankAccount, PartType.INCOME, YEAR - 1, 800));

    List<String> shown = toYear(PanelAeFactory.getInstance().getPanelAeFollowMarginTreasury(), PanelAeEnum.PanelAeFollowMarginTreasury);
    // The treasury report's columns are YEAR, YEAR - 1 and their difference, so after() takes
    // three cells.
    assertEquals(amounts(1400, 800, 600), after(shown, "Total des entrées"));
    assertEquals(amounts(300, 0, 300), after(shown, "Total des sorties"));
    // The charges are taken on cash in: 126 is 9% of 1400 and 48 is 6% of 800, while 14 and 8 are
    // 1% of each. So the expected social rate differs between the two years for the profile set in
    // start.
    assertEquals(amounts(126, 48, 78), after(shown, "Charges sociales"));
    assertEquals(amounts(14, 8, 6), after(shown, "Charges fiscales"));
    assertEquals(amounts(140, 56, 84), after(shown, "Total des charges"));
    // The result is cash in, less cash out, less charges: 1400 - 300 - 140 = 960 and 800 - 0 - 56
    // = 744, a gap of 216.
    assertEquals(amounts(960, 744, 216), after(shown, "Résultat"));
  }

  private static AbstractPanel click(AbstractPanel panel, String button) throws Exception {
    // Clicks on the event thread and returns whichever panel the main panel shows afterwards,
    // which is often a different panel from the one clicked.
    return edt(() -> {
      find(panel, JButton.class, button).doClick();
      return PanelAeFactory.getInstance().getPanel().getCurrentPanel();
    });
  }

  /**
   * Chooses that part type in the panel's combo that lists it.
   */
  private static void choose(AbstractPanel panel, String partType) throws Exception {
    edt(() -> {
      List<JComboBox> combos = new ArrayList<>();
      collect(panel, JComboBox.class, combos);
      // Every combo is scanned and any combo holding that item is set, so the caller needs no name
      // to find the part-type combo.
      for (JComboBox<?> combo : combos) {
        for (int i = 0; i < combo.getItemCount(); i++) {
          if (partType.equals(combo.getItemAt(i))) {
            combo.setSelectedIndex(i);
          }
        }
      }
      return null;
    });
  }

  /**
   * Types the amount, the form's last text field.
   */
  private static void enter(AbstractPanel form, String amount) throws Exception {
    edt(() -> {
      List<JTextField> fields = new ArrayList<>();
      collect(form, JTextField.class, fields);
      // With no text field at all, get(-1) throws.
      fields.get(fields.size() - 1).setText(amount);
      return null;
    });
  }

  /**
   * Saves the form and gives the error texts that it then shows.
   */
  private static List<String> save(AbstractPanel form) throws Exception {
    return edt(() -> {
      // The click and the label read run in one event-thread task, so the labels are read after
      // the click's listeners have returned.
      find(form, JButton.class, "Enregistrer").doClick();
      List<JLabel> labels = new ArrayList<>();
      collect(form, JLabel.class, labels);
      // Empty and null texts are dropped; the tests compare what remains with the exact errors
      // they expect.
      return labels.stream().map(JLabel::getText).filter(t -> t != null && !t.isEmpty()).collect(Collectors.toList());
    });
  }

  private static List<FollowNature> natures() {
    // The rows of the home module's nature list, the panel that the form's Nature button opens.
    return PanelHomeFactory.getInstance().getPanelHomeFollowNature().getTable().getAbstractTable().getEntities();
  }

  private static FollowNature ventes() {
    // Throws when no row has that label.
    return natures().stream().filter(n -> n.getEntitled().equals("Ventes de marchandises")).findFirst().orElseThrow();
  }

  /**
   * Clicks the button of that tooltip in the action cell of that row.
   */
  private static void cell(AbstractPanel list, int row, String toolTip) throws Exception {
    edt(() -> {
      PanelCoreTable<?> table = find(list, PanelCoreTable.class, null);
      // Starts editing the last column so that its editor, a panel of buttons, exists and can be
      // searched; throws if no button has that tooltip.
      table.editCellAt(row, table.getColumnCount() - 1);
      List<JButton> buttons = new ArrayList<>();
      collect((JPanel) table.getEditorComponent(), JButton.class, buttons);
      buttons.stream().filter(b -> toolTip.equals(b.getToolTipText())).findFirst().orElseThrow().doClick();
      return null;
    });
  }

  /**
   * The texts that a list shows in one column.
   */
  private static List<String> column(AbstractPanel list, int column) {
    PanelCoreTable<?> table = find(list, PanelCoreTable.class, null);
    // Each value is turned into text by concatenation, so a null cell reads as "null".
    return IntStream.range(0, table.getRowCount()).mapToObj(r -> "" + table.getValueAt(r, column)).collect(Collectors.toList());
  }

  private static List<String> row(AbstractPanel list, int row) {
    PanelCoreTable<?> table = find(list, PanelCoreTable.class, null);
    // Leaves out column 0 and the last column.
    return IntStream.range(1, table.getColumnCount() - 1).mapToObj(c -> "" + table.getValueAt(row, c)).collect(Collectors.toList());
  }

  /**
   * Shows a report, moves it from the current year to YEAR one year at a time, and gives what it
   * shows.
   */
  private static List<String> toYear(AbstractPanel report, PanelAeEnum panel) throws Exception {
    // Every step waits for rebuilt rows; with YEAR at NOW + 10 this means one show and ten clicks
    // on ">".
    List<String> shown = refreshed(report, () -> show(panel));
    for (int year = NOW; year < YEAR; year++) {
      shown = refreshed(report, () -> click(report, ">"));
    }
    return shown;
  }

  /**
   * Does that, waits until the report has built its rows again and gives their texts in order.
   */
  private static List<String> refreshed(AbstractPanel report, Callable<?> action) throws Exception {
    // The rows panel is fetched once, before the action, and read again afterwards, so the check
    // expects the report to rebuild inside that same panel.
    JPanel rows = edt(() -> (JPanel) find(report, JScrollPane.class, null).getViewport().getView());
    // The old first row is kept so that a rebuilt report can be told apart from the one shown
    // before the action.
    Component first = edt(() -> rows.getComponentCount() == 0 ? null : rows.getComponent(0));
    action.call();
    for (int wait = 0; wait < 200; wait++) {
      List<String> texts = edt(() -> {
        // The report is not ready while the panel is empty or still starts with the old first row.
        if (rows.getComponentCount() == 0 || rows.getComponent(0) == first) {
          return null;
        }
        List<JButton> buttons = new ArrayList<>();
        collect(rows, JButton.class, buttons);
        // The texts come from the buttons under the rows panel, in component order; after() finds
        // the titles and the cells among them.
        return buttons.stream().map(JButton::getText).collect(Collectors.toList());
      });
      if (texts != null) {
        return texts;
      }
      // At most 200 polls of 50 ms, about ten seconds, before the test fails.
      Thread.sleep(50);
    }
    throw new AssertionError("the report was not built again");
  }

  /**
   * The cells that follow that title on its row.
   */
  private static List<String> after(List<String> shown, String title) {
    int index = shown.indexOf(title);
    assertTrue(index >= 0, title);
    // Only the margin report has the Écart précédent header, with five value columns; the treasury
    // report has three.
    int cells = shown.contains("Écart précédent") ? 5 : 3;
    // Fails with an index error if fewer cells follow the title.
    return shown.subList(index + 1, index + 1 + cells);
  }

  private static List<String> amounts(double... amounts) {
    // Uses the client's own amount format, so the expected strings match the displayed ones.
    return DoubleStream.of(amounts).mapToObj(ToolsClient.getInstance()::formatDoubleAmount).collect(Collectors.toList());
  }

  private static String amount(double amount) {
    return ToolsClient.getInstance().formatDoubleAmount(amount);
  }

  private static Date date(int year, int month) {
    // Always the 15th, with months below 10 zero-padded, so date(YEAR, 3) reads as YEAR-03-15.
    return java.sql.Date.valueOf(year + "-" + (month < 10 ? "0" : "") + month + "-15");
  }

  /**
   * An invoice of that tier, numbered and dated, as the server takes it.
   */
  private static <I extends Invoice> I invoice(I invoice, Tier tier, Date date) {
    invoice.setTier(tier);
    // Every invoice gets the same number, F-1.
    invoice.setNumberInvoice("F-1");
    invoice.setDateInvoice(date);
    return invoice;
  }

  private static <D extends com.galmelia.home.entity.invoicedetail.InvoiceDetail> D line(D detail, Nature nature, double amount) {
    detail.setNature(nature);
    detail.setAmountTotal(amount);
    return detail;
  }

  private static ExerciseForecast forecast(PartType partType, Nature nature, double amount) {
    ExerciseForecast forecast = new ExerciseForecast();
    forecast.setPartType(partType);
    forecast.setNature(nature);
    // Always for YEAR - 1, which the YEAR report shows in its previous-year column.
    forecast.setYearExercise(YEAR - 1);
    forecast.setAmount(amount);
    return forecast;
  }

  private static Budget budget(Nature nature, PartType partType, double amount) {
    Budget budget = new Budget();
    budget.setNature(nature);
    budget.setPartType(partType);
    budget.setAmount(amount);
    // Covers YEAR from 15 January to 15 December.
    budget.setDateFrom(date(YEAR, 1));
    budget.setDateTo(date(YEAR, 12));
    return budget;
  }

  private static JournalImmo depreciation(int year, double amount) {
    JournalImmo depreciation = new JournalImmo();
    depreciation.setAmount(amount);
    depreciation.setDateBeginning(date(year, 1));
    depreciation.setDateEnd(date(year, 12));
    return depreciation;
  }

  private static AccountingEntry entry(BankAccount bankAccount, PartType partType, int year, double amount) {
    AccountingEntry entry = new AccountingEntry();
    entry.setBankAccount(bankAccount);
    entry.setAfterFirstDateInvoice(true);
    entry.setPartType(partType);
    // Dated 15 May of the given year.
    entry.setDateAccountingEntry(date(year, 5));
    // Income entries carry the amount as cashed; every other part type carries it as settled.
    if (partType == PartType.INCOME) {
      entry.setAmountCashed(amount);
    } else {
      entry.setAmountSettled(amount);
    }
    return entry;
  }

  /**
   * A nature of the reference data, read in the server's database.
   */
  private static Nature nature(String entitled) {
    Session session = DaoFactory.getDaoService().getSession();
    Transaction transaction = session.beginTransaction();
    // uniqueResult gives null when no nature has that label and throws when several do.
    Nature nature = (Nature) session.createCriteria(Nature.class).add(Restrictions.eq("locale.entitled", entitled)).uniqueResult();
    transaction.commit();
    return nature;
  }

  /**
   * Rows that no screen of this program creates, put into the server's database.
   */
  private static void put(Object... rows) {
    Session session = DaoFactory.getDaoService().getSession();
    Transaction transaction = session.beginTransaction();
    for (Object row : rows) {
      // All rows are saved in one transaction, in the order given, and committed together.
      session.save(row);
    }
    transaction.commit();
  }
}
