/*
 * Checks the income journal panel against incomes sent through the income service. Each test adds
 * an income of a new tier with a 300 advice line and a 200 goods line. Then, inside edt, it
 * filters the journal by tier or category and checks rows, totals, or the invoice that a line's
 * button opens. It reuses InvoiceGuaranteeTest's setup and Swing helpers.
 */
package com.galmelia.ae.client;

import static com.galmelia.ae.client.InvoiceGuaranteeTest.YEAR;
import static com.galmelia.ae.client.InvoiceGuaranteeTest.choose;
import static com.galmelia.ae.client.InvoiceGuaranteeTest.click;
import static com.galmelia.ae.client.InvoiceGuaranteeTest.current;
import static com.galmelia.ae.client.InvoiceGuaranteeTest.open;
import static com.galmelia.ae.client.InvoiceGuaranteeTest.text;
import static com.galmelia.ae.client.InvoiceGuaranteeTest.tier;
import static com.galmelia.ae.client.LaunchSwingTest.collect;
import static com.galmelia.ae.client.LaunchSwingTest.edt;
import static com.galmelia.ae.client.LaunchSwingTest.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.galmelia.ae.client.scoreboard.journalentries.journalincome.follow.list.PanelAeFollowIncomeDetail;
import com.galmelia.core.client.panelutil.PanelCoreFollow;
import com.galmelia.core.dao.DaoFactory;
import com.galmelia.home.client.income.income.PanelHomeIncome2;
import com.galmelia.home.client.service.income.IncomeFactory;
import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.income.Income;
import com.galmelia.home.entity.income.IncomeDetail;
import com.galmelia.home.entity.invoicedetail.FollowInvoiceDetail;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.nature.Nature;
import com.galmelia.home.entity.tier.Tier;

import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Restrictions;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The income journal on incomes saved through the server, worked on the started client: its
 * choosers, totals and the button that opens a line's invoice.
 */
class JournalTest {

  @BeforeAll
  static void start() throws Exception {
    // Same launch, reference data, panel reset and profile as InvoiceGuaranteeTest.
    InvoiceGuaranteeTest.start();
  }

  @AfterAll
  static void stop() throws Exception {
    LaunchSwingTest.stop();
  }

  @Test
  void tierChosenInItsListFiltersTheJournalAndItsTotals() throws Exception {
    income("Client Orsay");
    edt(() -> {
      PanelAeFollowIncomeDetail journal = (PanelAeFollowIncomeDetail) open(PanelAeEnum.PanelAeFollowIncomeDetail);
      click(journal, "Payé par");
      choose("Client Orsay");
      assertEquals("Client Orsay", text(journal, "Payé par").getText());
      // The tier's one income has two lines, so two rows; Crédit sums them, 300 + 200 = 500, Débit
      // stays 0, and Écart shows the 500 between the two.
      assertEquals(2, journal.getTable().getRowCount());
      assertEquals(List.of("0,00 €", "500,00 €", "500,00 €"), List.of(total(journal, "Débit"), total(journal, "Crédit"), total(journal, "Écart")));
      return null;
    });
  }

  @Test
  void categoryChooserListsIncomeCategoriesAndNarrowsTheJournal() throws Exception {
    income("Client Brives");
    edt(() -> {
      // The category list as the expenditure form leaves it.
      PanelAeFactory.getInstance().getPanelHomeFollowCategory().setFilter(PartType.EXPENDITURE);
      PanelAeFollowIncomeDetail journal = (PanelAeFollowIncomeDetail) open(PanelAeEnum.PanelAeFollowIncomeDetail);
      click(journal, "Payé par");
      choose("Client Brives");
      click(journal, "Catégorie");
      List<Object> natures = new ArrayList<>();
      PanelCoreFollow<?> categories = (PanelCoreFollow<?>) current();
      for (int row = 0; row < categories.getTable().getRowCount(); row++) {
        // Column 1 of the category chooser is gathered as the nature. Fournitures, the nature used
        // by the expenditure test, must not appear, so the chooser lists income categories despite
        // the EXPENDITURE filter set above.
        natures.add(categories.getTable().getValueAt(row, 1));
      }
      assertFalse(natures.contains("Fournitures"));
      // Choosing Conseil fills the journal's Nature field with its nature and keeps only the 300
      // line.
      choose("Conseil");
      assertEquals("Prestations de services", text(journal, "Nature").getText());
      assertEquals(1, journal.getTable().getRowCount());
      assertEquals("300,00 €", total(journal, "Crédit"));
      return null;
    });
  }

  @Test
  void lineButtonOpensTheInvoiceAtThatLine() throws Exception {
    Tier tier = income("Client Aubert");
    edt(() -> {
      PanelAeFollowIncomeDetail journal = (PanelAeFollowIncomeDetail) open(PanelAeEnum.PanelAeFollowIncomeDetail);
      journal.setObject(tier);
      List<FollowInvoiceDetail> lines = journal.getTable().getAbstractTable().getEntities();
      // The row order the server returns is not relied on: the row whose credit is 200, the goods
      // line, is picked in either order.
      int row = lines.get(0).getCredit() == 200 ? 0 : 1;
      // Editing the action column's cell creates its button editor, and clicking that button opens
      // the invoice at stage 2 with the line selected.
      journal.getTable().editCellAt(row, journal.getTable().getAbstractTable().getActionColumn());
      find((Container) journal.getTable().getEditorComponent(), JButton.class, null).doClick();
      PanelHomeIncome2 stage2 = (PanelHomeIncome2) current();
      JTable table = find(stage2, JTable.class, null);
      assertEquals("Ventes de marchandises", table.getValueAt(table.getSelectedRow(), 0));
      // Stages 1 and 3 are filled from the same invoice: the tier under Payé par and the 500,00 €
      // total.
      assertEquals("Client Aubert", text(PanelAeFactory.getInstance().getPanelHomeIncome1(), "Payé par").getText());
      assertEquals("500,00 €", text(PanelAeFactory.getInstance().getPanelHomeIncome3(), "Montant facture").getText());
      return null;
    });
  }

  /**
   * The total shown after that title under the list.
   */
  private static String total(Container list, String title) {
    List<JLabel> labels = new ArrayList<>();
    collect(list, JLabel.class, labels);
    // Stops one short of the end so that i + 1 stays in range; the title label reads, for example,
    // Crédit : with a space before the colon, and the next collected label holds its value.
    for (int i = 0; i < labels.size() - 1; i++) {
      if (labels.get(i).getText().equals(title + " :")) {
        return labels.get(i + 1).getText();
      }
    }
    throw new AssertionError(title);
  }

  /**
   * An income of a new tier in March of this year, saved through the server: 300 of advice, 200
   * of goods.
   */
  private static Tier income(String tierName) throws Exception {
    // The tier is saved directly with the INCOME part type, and the invoice, dated in March of
    // YEAR, goes through the server's add.
    Tier tier = tier(tierName, PartType.INCOME);
    Income income = new Income();
    income.setTier(tier);
    income.setNumberInvoice("R-1");
    income.setDateInvoice(java.sql.Date.valueOf(YEAR + "-03-10"));
    // The advice line takes both the Conseil category and that category's own nature; the goods
    // line has a nature but no category.
    Category advice = entity(Category.class, "Conseil");
    income.getIncomeDetails().add(line(advice.getNature(), advice, 300));
    income.getIncomeDetails().add(line(entity(Nature.class, "Ventes de marchandises"), null, 200));
    // The amount is set by hand to the sum of the lines, 300 + 200 = 500, rather than being
    // computed here.
    income.setAmount(500d);
    IncomeFactory.getIncomeService().add(income);
    return tier;
  }

  private static IncomeDetail line(Nature nature, Category category, double amount) {
    IncomeDetail detail = new IncomeDetail();
    detail.setNature(nature);
    detail.setCategory(category);
    // Quantity 1, so the amount and the total are set to the same value.
    detail.setQuantity(1d);
    detail.setAmount(amount);
    detail.setAmountTotal(amount);
    return detail;
  }

  /**
   * The reference row of that French label.
   */
  private static <T> T entity(Class<T> type, String entitled) {
    Session session = DaoFactory.getDaoService().getSession();
    Transaction transaction = session.beginTransaction();
    // Matches the French label through the locale.entitledfr property; uniqueResult gives null
    // when nothing matches and throws when more than one row does.
    T found = type.cast(session.createCriteria(type).add(Restrictions.eq("locale.entitledfr", entitled)).uniqueResult());
    transaction.commit();
    return found;
  }
}
