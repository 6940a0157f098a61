/*
 * Works the order screens of the client started by LaunchSwingTest.start: it clicks buttons, types
 * into private fields reached by reflection, and reads the tables back. The tests run in @Order
 * and depend on each other. The designation from test 3 and the product from test 4 are picked in
 * the order CMD-1 of test 5, which tests 6 to 9 then activate, transfer, duplicate and edit. Two
 * tiers are written straight into the database in start, to give the tier choosers rows. Each test
 * that needs the paid features installs PAID itself, and standIn reverses that after every test.
 */
package com.galmelia.ae.client;

import static com.galmelia.ae.client.LaunchSwingTest.MESSAGES;
import static com.galmelia.ae.client.LaunchSwingTest.collect;
import static com.galmelia.ae.client.LaunchSwingTest.edt;
import static com.galmelia.ae.client.LaunchSwingTest.find;
import static com.galmelia.ae.client.LaunchSwingTest.show;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galmelia.ae.client.order.designation.follow.list.PanelAeFollowDesignation;
import com.galmelia.ae.client.order.orderList.PanelAeOrderList1;
import com.galmelia.ae.client.order.orderList.PanelAeOrderList2;
import com.galmelia.ae.client.order.orderList.follow.list.PanelAeFollowOrderList;
import com.galmelia.ae.client.order.orderlisttotransfer.follow.list.PanelAeFollowOrderListToTransfer;
import com.galmelia.ae.client.order.product.PanelAeProduct;
import com.galmelia.ae.client.order.product.follow.list.PanelAeFollowProduct;
import com.galmelia.ae.entity.profile.AeProfile;
import com.galmelia.core.account.AccountService;
import com.galmelia.core.account.AccountServiceFactory;
import com.galmelia.core.account.AccountServiceStandIn;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.abstractpanel.AbstractPanel;
import com.galmelia.core.client.abstracttable.PanelCoreTable;
import com.galmelia.core.client.panelutil.PanelCoreChoice;
import com.galmelia.core.client.panelutil.PanelCoreChoiceComboBox;
import com.galmelia.core.client.panelutil.PanelCoreChoiceImage;
import com.galmelia.core.client.panelutil.PanelCoreChoicePeriod;
import com.galmelia.core.client.panelutil.PanelCoreChoiceSpinner;
import com.galmelia.core.client.panelutil.PanelCoreFilterCombobox;
import com.galmelia.core.client.panelutil.PanelCoreFollow;
import com.galmelia.core.dao.DaoFactory;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.expenditure.expenditure.PanelHomeExpenditure1;
import com.galmelia.home.entity.address.Address;
import com.galmelia.home.entity.tier.Tier;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.hibernate.Session;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The order screens worked as a user does, one job a test, through the client started by
 * LaunchSwingTest against its server. The jobs sit behind the purchase check: a paid account is
 * installed here, the stand-in put back after each test.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class OrderJobsTest {

  /**
   * Its login matches the "launch" login that LaunchSwingTest.start() signs in with, and isBuy
   * answers true for any login.
   */
  private static final AccountService PAID = new AccountService() {
    public String getLogin() {
      return "launch";
    }

    public boolean isBuy(String login) {
      return true;
    }

    public Date getExpireDate(String login) {
      return null;
    }
  };

  @BeforeAll
  static void start() throws Exception {
    LaunchSwingTest.start();
    // The tiers are saved straight through a Hibernate session and committed in one transaction,
    // before any screen reads them.
    Session session = DaoFactory.getDaoService().getSession();
    session.beginTransaction();
    for (String name : new String[] {"Minoterie Durand", "Sucrerie du Nord"}) {
      Tier tier = new Tier();
      tier.setTierName(name);
      tier.setAddress(new Address());
      session.save(tier);
    }
    session.getTransaction().commit();
    AeProfile profile = new AeProfile();
    profile.setDateCreation(new Date());
    // Set on the EDT, like every change made to the client here.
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
  void standIn() {
    AccountServiceFactory.setAccountService(new AccountServiceStandIn());
    // MESSAGES is cleared, so each test's checks see only the message boxes it raised itself.
    MESSAGES.clear();
  }

  @Test
  @Order(1)
  void theStandInAccountIsRefusedTheOrderLists() throws Exception {
    // This runs before any test installs PAID, so loading the list is refused with one message box
    // and the table stays empty.
    AbstractPanel list = show(PanelAeEnum.PanelAeFollowOrderList);
    assertEquals(List.of("Les données n'ont pas pu être lues.\nFonction réservée à la version achetée"), MESSAGES);
    assertEquals(0, ((PanelAeFollowOrderList) list).getTable().getRowCount());
  }

  @Test
  @Order(2)
  void theOrderMenuOpensTheOrderListProductAndTransferScreens() throws Exception {
    AccountServiceFactory.setAccountService(PAID);
    // "Ajouter" and "Modifier" each appear in several sections, and the index picks the section: 0
    // is order lists, 1 is products, 2 is orders to transfer.
    assertInstanceOf(PanelAeOrderList1.class, fromMenu("Ajouter", 0));
    assertInstanceOf(PanelAeFollowOrderList.class, fromMenu("Modifier", 0));
    assertInstanceOf(PanelAeProduct.class, fromMenu("Ajouter", 1));
    assertInstanceOf(PanelAeFollowProduct.class, fromMenu("Modifier", 1));
    assertInstanceOf(PanelAeFollowOrderListToTransfer.class, fromMenu("Modifier", 2));
    assertTrue(MESSAGES.isEmpty());
  }

  @Test
  @Order(3)
  void aDesignationIsSavedFoundByItsTextAndDuplicated() throws Exception {
    AccountServiceFactory.setAccountService(PAID);
    AbstractPanel form = show(PanelAeEnum.PanelAeDesignation);
    // Saving the designation form leaves its follow list current.
    PanelAeFollowDesignation list = (PanelAeFollowDesignation) save(form, () -> type(form, "entitled", "Farine de blé"));
    assertEquals("Farine de blé", cell(list, 0, 1));
    // The filter "zz" matches no row. The filter "blé" brings the row back, so row 0 is the
    // designation for the action that follows.
    edt(() -> type(list, "panelCoreFilterTextField", "zz"));
    assertEquals(0, list.getTable().getRowCount());
    edt(() -> type(list, "panelCoreFilterTextField", "blé"));
    // Duplicating gives two equal rows, and removing one leaves one "Farine de blé" for the order
    // of test 5.
    action(list, 0, "jButtonDuplicate");
    assertEquals(List.of("Farine de blé", "Farine de blé"), List.of(cell(list, 0, 1), cell(list, 1, 1)));
    action(list, 0, "jButtonRemove");
    assertEquals(1, list.getTable().getRowCount());
  }

  @Test
  @Order(4)
  void theProductFormFollowsItsTotalAndIsRefusedWithoutAName() throws Exception {
    AccountServiceFactory.setAccountService(PAID);
    AbstractPanel form = show(PanelAeEnum.PanelAeProduct);
    // Everything is typed in one EDT task. The total follows number times quantity: 3 × 1,5 gives
    // "4.5 kg", with the input taking a comma and the total showing a point.
    JTextField total = edt(() -> {
      type(form, "nb", "3");
      type(form, "quantity", "1,5");
      ((PanelCoreChoiceComboBox) field(form, "unit")).getjComboBox().setSelectedItem("kg");
      find(form, PanelCoreChoiceImage.class, null).setIcon(new ImageIcon(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)));
      return (JTextField) field(field(form, "totalQuantity"), "jTextField");
    });
    assertEquals("4.5 kg", total.getText());
    // Saving without a name keeps the form current and shows the required-length error among its
    // labels.
    assertEquals(form, save(form, () -> null));
    assertTrue(labels(form).contains("Obligatoire, longueur invalide"));
    // The same form, now given a name, saves and shows the product list with the name in column 3.
    PanelAeFollowProduct list = (PanelAeFollowProduct) save(form, () -> type(form, "entitled", "Farine T65"));
    assertEquals("Farine T65", cell(list, 0, 3));
    assertNotNull(cell(list, 0, 1));
  }

  @Test
  @Order(5)
  void anOrderListIsEnteredInTwoStagesFromTheChoosers() throws Exception {
    AccountServiceFactory.setAccountService(PAID);
    AbstractPanel stage1 = show(PanelAeEnum.PanelAeOrderList1);
    // choose runs its own EDT task, because it leaves for the chooser and comes back. It therefore
    // stays outside the task that types into the form.
    choose(stage1, "tier", "Minoterie Durand");
    edt(() -> {
      type(stage1, "numberOrder", "CMD-1");
      type(stage1, "address", "12 rue des Lilas");
      ((PanelCoreChoicePeriod) field(stage1, "dateOrder")).setDate(new Date());
      find(stage1, JButton.class, "Suivant").doClick();
      return null;
    });
    // Read off the EDT after the task returns. "Suivant" has by then made stage 2 current.
    AbstractPanel stage2 = PanelCoreFactory.getInstance().getPanel().getCurrentPanel();
    assertEquals("Lignes de la commande", stage2.getTitle());
    choose(stage2, "designation", "Farine de blé");
    choose(stage2, "product", "Farine T65");
    edt(() -> {
      ((PanelCoreChoiceSpinner) field(stage2, "quantity")).getJSpinner().setValue(4);
      // A quantity of 4 at 12.50 gives the 50,00 € checked on the saved list.
      type(stage2, "price", "12.50");
      find(stage2, JButton.class, "Ajouter").doClick();
      return null;
    });
    assertEquals("Farine T65", ((PanelAeOrderList2) stage2).getTableModel().getValueAt(0, 2));
    PanelAeFollowOrderList list = (PanelAeFollowOrderList) save(stage2, () -> null);
    // Column 1 holds the number, column 2 the formatted total and column 3 the activation flag,
    // which starts false.
    assertEquals(List.of("CMD-1", "50,00 €", false), List.of(cell(list, 0, 1), cell(list, 0, 2), cell(list, 0, 3)));
  }

  @Test
  @Order(6)
  void theActivationToggleIsKeptByTheServer() throws Exception {
    AccountServiceFactory.setAccountService(PAID);
    PanelAeFollowOrderList list = (PanelAeFollowOrderList) show(PanelAeEnum.PanelAeFollowOrderList);
    // The new activation shows in the cell only later, so the test polls for it instead of
    // asserting at once.
    action(list, 0, "jButtonActivated");
    waitFor(() -> Boolean.TRUE.equals(cell(list, 0, 3)));
    assertEquals(Boolean.class, list.getTable().getColumnClass(3));
    List<String> labels = labels(list);
    // In depth-first order, the label after "Activée :" holds 50,00 €, the amount of CMD-1 now
    // that it is active.
    assertEquals("50,00 €", labels.get(labels.indexOf("Activée :") + 1));
  }

  @Test
  @Order(7)
  void anOrderToTransferGeneratesTheExpenditureForm() throws Exception {
    AccountServiceFactory.setAccountService(PAID);
    PanelAeFollowOrderListToTransfer list = (PanelAeFollowOrderListToTransfer) show(PanelAeEnum.PanelAeFollowOrderListToTransfer);
    // The tier cell carries a trailing space after the name.
    assertEquals(List.of("Minoterie Durand ", "CMD-1"), List.of(cell(list, 0, 1), cell(list, 0, 2)));
    action(list, 0, "jButtonGenerate");
    // The expenditure form appears later, so the current panel is checked on the EDT every 50 ms,
    // for about 5 s at most.
    waitFor(() -> edt(() -> PanelCoreFactory.getInstance().getPanel().getCurrentPanel() instanceof PanelHomeExpenditure1));
    AbstractPanel expenditure = PanelCoreFactory.getInstance().getPanel().getCurrentPanel();
    // The order number is carried over into the expenditure's invoice number.
    assertEquals("CMD-1", edt(() -> ((JTextField) field(field(expenditure, "numberInvoice"), "jTextField")).getText()));
  }

  @Test
  @Order(8)
  void anOrderListIsDuplicatedToAnotherTierThenTheProductListInUseModeFiltersOnTheTier() throws Exception {
    AccountServiceFactory.setAccountService(PAID);
    PanelAeFollowOrderList orders = (PanelAeFollowOrderList) show(PanelAeEnum.PanelAeFollowOrderList);
    // Duplicating adds row 1, which is then opened, given the other tier and saved from stage 1,
    // leading back to the order list.
    action(orders, 0, "jButtonDuplicate");
    action(orders, 1, "jButtonEdit");
    AbstractPanel stage1 = PanelCoreFactory.getInstance().getPanel().getCurrentPanel();
    choose(stage1, "tier", "Sucrerie du Nord");
    assertEquals(orders, save(stage1, () -> null));
    PanelAeFollowProduct list = (PanelAeFollowProduct) show(PanelAeEnum.PanelAeFollowProduct);
    PanelCoreFilterCombobox mode = (PanelCoreFilterCombobox) field(list, "accessModeType");
    assertTrue(mode.isShowing());
    edt(() -> {
      mode.getjComboBox().setSelectedItem("Utilisés dans mes commandes");
      return null;
    });
    // In this mode the product list shows one row per order line: two rows, with the product in
    // column 3 and the designation in column 5.
    assertEquals(List.of("Farine T65", "Farine de blé", 2), List.of(cell(list, 0, 3), cell(list, 0, 5), list.getTable().getRowCount()));
    choose(list, "tier", "Sucrerie du Nord");
    // Choosing a tier narrows the list to the one order line of that tier.
    assertEquals(List.of("Sucrerie du Nord ", 1), List.of(cell(list, 0, 2), list.getTable().getRowCount()));
    assertTrue(MESSAGES.isEmpty());
  }

  @Test
  @Order(9)
  void anOrderListOpenedAgainIsSavedWithOneLineChanged() throws Exception {
    AccountServiceFactory.setAccountService(PAID);
    PanelAeFollowOrderList orders = (PanelAeFollowOrderList) show(PanelAeEnum.PanelAeFollowOrderList);
    action(orders, 0, "jButtonEdit");
    AbstractPanel stage1 = PanelCoreFactory.getInstance().getPanel().getCurrentPanel();
    // The existing order is opened and moved on to stage 2 in one EDT task, so stage 2 is read as
    // soon as it is current.
    PanelAeOrderList2 stage2 = edt(() -> {
      find(stage1, JButton.class, "Suivant").doClick();
      return (PanelAeOrderList2) PanelCoreFactory.getInstance().getPanel().getCurrentPanel();
    });
    // This calls the overload on a PanelCoreTable, because the lines sit in stage 2's own table,
    // not in a follow list.
    action(stage2.getTable(), 0, "jButtonEdit");
    edt(() -> {
      ((PanelCoreChoiceSpinner) field(stage2, "quantity")).getJSpinner().setValue(6);
      find(stage2, JButton.class, "Modifier").doClick();
      return null;
    });
    assertEquals(orders, save(stage2, () -> null));
    assertTrue(MESSAGES.isEmpty());
    assertEquals(List.of(2, "75,00 €"), List.of(orders.getTable().getRowCount(), cell(orders, 0, 2)));
    Session session = DaoFactory.getDaoService().getSession();
    session.beginTransaction();
    // The join counts order lines across all orders. Two orders with one line each give 2, which
    // shows the edit replaced the line instead of adding one.
    List<Object> counts = List.of(session.createQuery("select count(*) from OrderList").uniqueResult(),
        session.createQuery("select count(*) from OrderList o join o.orderListDetails").uniqueResult());
    session.getTransaction().commit();
    assertEquals(List.of(2L, 2L), counts);
  }

  @Test
  @Order(10)
  void anOrderListWithoutDateIsRefusedOnStage2WithTheDatesText() throws Exception {
    AccountServiceFactory.setAccountService(PAID);
    AbstractPanel stage1 = show(PanelAeEnum.PanelAeOrderList1);
    choose(stage1, "tier", "Minoterie Durand");
    PanelAeOrderList2 stage2 = edt(() -> {
      type(stage1, "numberOrder", "CMD-9");
      type(stage1, "address", "12 rue des Lilas");
      find(stage1, JButton.class, "Suivant").doClick();
      return (PanelAeOrderList2) PanelCoreFactory.getInstance().getPanel().getCurrentPanel();
    });
    // With no date, saving keeps stage 2 current and puts the date message in its error label.
    assertEquals(stage2, save(stage2, () -> null));
    assertEquals("Date de commande obligatoire", edt(() -> stage2.getjLabelError().getText()));
  }

  /**
   * Shows the order menu, clicks the button of that text (index-th of those) and gives the panel
   * shown then.
   */
  private static AbstractPanel fromMenu(String text, int index) throws Exception {
    AbstractPanel menu = show(PanelAeEnum.PanelAeOrderMenu);
    return edt(() -> {
      List<JButton> buttons = new ArrayList<>();
      collect(menu, JButton.class, buttons);
      // Only buttons whose text matches exactly are kept, in depth-first order. An index past the
      // last match throws.
      buttons.removeIf(button -> !text.equals(button.getText()));
      buttons.get(index).doClick();
      return PanelCoreFactory.getInstance().getPanel().getCurrentPanel();
    });
  }

  /**
   * Clicks the form's "Enregistrer" after filling it; the panel shown then.
   */
  private static AbstractPanel save(AbstractPanel form, Callable<?> fill) throws Exception {
    return edt(() -> {
      fill.call();
      // fill runs in the same EDT task, just before the click, so no event gets between typing and
      // saving.
      find(form, JButton.class, "Enregistrer").doClick();
      return PanelCoreFactory.getInstance().getPanel().getCurrentPanel();
    });
  }

  /**
   * Opens the chooser of that field, picks the row showing that text and comes back.
   */
  private static void choose(AbstractPanel panel, String name, String text) throws Exception {
    edt(() -> {
      ((PanelCoreChoice) field(panel, name)).getjButtonTitle().doClick();
      PanelCoreFollow<?> list = (PanelCoreFollow<?>) PanelCoreFactory.getInstance().getPanel().getCurrentPanel();
      PanelCoreTable<?> table = list.getTable();
      // Every cell is compared as String.valueOf, by prefix, so a null cell reads "null". Each
      // match resets the selection, so the last matching row is the one chosen.
      for (int row = 0; row < table.getRowCount(); row++) {
        for (int column = 0; column < table.getColumnCount(); column++) {
          if (String.valueOf(table.getValueAt(row, column)).startsWith(text)) {
            table.setRowSelectionInterval(row, row);
          }
        }
      }
      find(list, JButton.class, "Choisir").doClick();
      return null;
    });
  }

  /**
   * Types into that text field of the panel: its text, then the key release it listens to.
   */
  private static Object type(Object panel, String name, String text) throws Exception {
    JTextField textField = (JTextField) field(field(panel, name), "jTextField");
    textField.setText(text);
    // setText alone fires no key listener. The dispatched KEY_RELEASED is delivered straight to
    // the field's listeners, so callers run this on the EDT.
    textField.dispatchEvent(new KeyEvent(textField, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
    return null;
  }

  /**
   * Clicks that button of the row's action cell.
   */
  private static void action(PanelCoreFollow<?> list, int row, String button) throws Exception {
    action(list.getTable(), row, button);
  }

  private static void action(PanelCoreTable<?> table, int row, String button) throws Exception {
    edt(() -> {
      // The action column is a model index. getCellEditor and prepareEditor take view coordinates,
      // so it is converted first.
      int column = table.convertColumnIndexToView(table.getAbstractTable().getActionColumn());
      ((JButton) field(table.prepareEditor(table.getCellEditor(row, column), row, column), button)).doClick();
      return null;
    });
  }

  private static Object cell(PanelCoreFollow<?> list, int row, int column) throws Exception {
    // Reads through getAbstractTable, so row and column here are that object's indexes, not view
    // positions.
    return edt(() -> list.getTable().getAbstractTable().getValueAt(row, column));
  }

  private static List<String> labels(Component panel) throws Exception {
    return edt(() -> {
      List<JLabel> labels = new ArrayList<>();
      // Labels come out in depth-first order, which the indexOf + 1 lookup in test 6 relies on.
      collect((java.awt.Container) panel, JLabel.class, labels);
      List<String> texts = new ArrayList<>();
      labels.forEach(label -> texts.add(label.getText()));
      return texts;
    });
  }

  private static void waitFor(Callable<Boolean> done) throws Exception {
    // Checks up to 100 times, 50 ms apart, about 5 s in all. The final check asserts, so a timeout
    // fails the test.
    for (int i = 0; i < 100 && !done.call(); i++) {
      Thread.sleep(50);
    }
    assertTrue(done.call());
  }

  /**
   * The value of that field, declared by the object's class or one of its parents.
   */
  private static Object field(Object object, String name) throws ReflectiveOperationException {
    // getDeclaredField sees only one class, so the loop climbs the superclasses to reach private
    // fields declared higher up. If a name is shadowed, the lowest class wins.
    for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
      try {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
      } catch (NoSuchFieldException ex) {
        // declared higher up
      }
    }
    throw new NoSuchFieldException(name);
  }
}
