package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractpanel.AbstractPanel;
import com.galmelia.core.client.abstractpanel.SetObject;
import com.galmelia.core.client.abstracttable.PanelCoreTable;
import com.galmelia.core.client.style.LafConstant;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.core.entity.pagination.PaginableList;
import com.galmelia.core.entity.pagination.PaginationOrder;
import com.galmelia.core.entity.pagination.PaginationOrderType;
import com.galmelia.core.entity.pagination.Paginator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A list: filters, an optional period, a table shown page by page and sorted on the clicked
 * column, totals under it, and the removal of the ticked rows. updateList asks getList for the
 * page (Paginator: first result, page size, sort order) and does nothing while the load flag is up.
 * In select mode, a chosen row goes to the target panel's setObject and the target is shown again.
 * The constructor calls no overridable method; init, called at the end of the subclass
 * constructor, lays out the panel and calls initializeTable.
 */
public abstract class PanelCoreFollow<T> extends AbstractPanel {

  public static final int PAGE_SIZE = 20;

  private final PanelCoreInterfaceEnum panelEnum;
  private final boolean withPeriod;
  private final boolean withRemove;
  private final PanelCoreTable<T> table = new PanelCoreTable<>();
  private final List<JComboBox<?>> filtersAll = new ArrayList<>();
  private final JPanel jPanelPeriod = new JPanel(new BorderLayout());
  private final JPanel jPanelSelect = new JPanel(new FlowLayout(FlowLayout.LEFT));
  private final JLabel jLabelPage = new JLabel();
  private JLabel[] jLabelAmounts = new JLabel[0];
  private int firstResult;
  private long total;
  private PaginationOrder order;
  private PanelCoreInterfaceEnum selectTarget;

  protected PanelCoreFollow(PanelCoreInterfaceEnum panelEnum) {
    this(panelEnum, false, true);
  }

  protected PanelCoreFollow(PanelCoreInterfaceEnum panelEnum, boolean withPeriod) {
    this(panelEnum, withPeriod, true);
  }

  /**
   * @param panelEnum this list's enum, the target of its period
   * @param withPeriod shows the period panel
   * @param withRemove offers the removal of the ticked rows
   */
  protected PanelCoreFollow(PanelCoreInterfaceEnum panelEnum, boolean withPeriod, boolean withRemove) {
    super(new BorderLayout());
    this.panelEnum = panelEnum;
    this.withPeriod = withPeriod;
    this.withRemove = withRemove;
    jPanelPeriod.setOpaque(false);
    jPanelSelect.setVisible(false);
  }

  /**
   * The page asked for: paginator.getFirstResult(), getPageSize() rows, in paginator.getOrders().
   * A PaginableList also gives the count of every matching row and the totals.
   */
  protected abstract List<T> getList(Paginator paginator) throws ErrorException;

  /**
   * Initializes getTable() with the model and the action cell.
   */
  protected abstract void initializeTable();

  /**
   * The panels this list may send a chosen row to in select mode; null for none.
   */
  public abstract PanelCoreInterfaceEnum[] getSelect();

  protected void persistRemoveObject(T object) {
  }

  /**
   * Whether removeObject asks first.
   */
  protected boolean confirmDeleteMessage() {
    return false;
  }

  /**
   * Titles of the totals shown under the table; setAmount fills them by index.
   */
  public String[] getTitleAmounts() {
    return new String[0];
  }

  protected void calculateAmounts(PaginableList<T> list) {
  }

  /**
   * Lays out the header, the filter rows (null rows skipped), the table and its bars, then
   * initializes the table.
   */
  public void init(JComponent header, PanelCoreGridBagLayout... layouts) {
    removeAll();
    JPanel north = new JPanel(new BorderLayout());
    north.setOpaque(false);
    north.add(createRows(header, layouts), BorderLayout.CENTER);
    north.add(jPanelPeriod, BorderLayout.NORTH);
    JButton jButtonSelect = new JButton(MessageFactory.getMessageService().getBundleStructure("select"));
    jButtonSelect.addActionListener(e -> {
      int row = table.getSelectedRow();
      if (row >= 0) {
        select(table.getAbstractTable().getEntity(row));
      }
    });
    JButton jButtonCancel = new JButton(MessageFactory.getMessageService().getBundleStructure("cancel"));
    jButtonCancel.addActionListener(e -> {
      PanelCoreInterfaceEnum target = selectTarget;
      setSelectMode(null);
      PanelCoreFactory.getInstance().getPanel().addPanelNoReset(target);
    });
    jPanelSelect.removeAll();
    jPanelSelect.add(jButtonSelect);
    jPanelSelect.add(jButtonCancel);
    north.add(jPanelSelect, BorderLayout.SOUTH);
    add(north, BorderLayout.NORTH);
    add(new JScrollPane(table), BorderLayout.CENTER);
    add(createSouth(), BorderLayout.SOUTH);
    initializeTable();
  }

  private JPanel createSouth() {
    JPanel south = new JPanel(new BorderLayout());
    south.setOpaque(false);
    JPanel jPanelAmounts = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jPanelAmounts.setOpaque(false);
    String[] titles = getTitleAmounts() == null ? new String[0] : getTitleAmounts();
    jLabelAmounts = new JLabel[titles.length];
    for (int i = 0; i < titles.length; i++) {
      jPanelAmounts.add(new JLabel(titles[i] + " :"));
      jLabelAmounts[i] = new JLabel();
      jPanelAmounts.add(jLabelAmounts[i]);
    }
    south.add(jPanelAmounts, BorderLayout.WEST);
    JPanel jPanelPager = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    jPanelPager.setOpaque(false);
    if (withRemove) {
      JButton jButtonRemove = new JButton(MessageFactory.getMessageService().getBundleStructure("delete"));
      jButtonRemove.addActionListener(e -> removeSelectedRows());
      jPanelPager.add(jButtonRemove);
    }
    JButton jButtonPrevious = new JButton("<");
    JButton jButtonNext = new JButton(">");
    PanelCoreFactory.getInstance().getStyle().initJButton(LafConstant.BUTTON_PAGINATOR_NEXT, jButtonPrevious, jButtonNext);
    jButtonPrevious.addActionListener(e -> previousPage());
    jButtonNext.addActionListener(e -> nextPage());
    jPanelPager.add(jButtonPrevious);
    jPanelPager.add(jLabelPage);
    jPanelPager.add(jButtonNext);
    south.add(jPanelPager, BorderLayout.EAST);
    return south;
  }

  public PanelCoreTable<T> getTable() {
    return table;
  }

  /**
   * The shared period panel, pointed at that panel.
   */
  public PanelCorePeriod getPanelPeriod(PanelCoreInterfaceEnum panel) {
    return PanelCoreFactory.getInstance().getPanelCorePeriod(panel);
  }

  /**
   * Registers list filters whose model entries start with "all"; call it before the model's
   * setComboBox. resetPanelCoreFollow brings them back to "all".
   */
  public void addFilterAll(JComboBox<?>... combos) {
    for (JComboBox<?> combo : combos) {
      combo.putClientProperty(AbstractModel.FILTER_ALL, Boolean.TRUE);
      filtersAll.add(combo);
    }
  }

  /**
   * Reloads the current page, unless the load flag is up.
   */
  public void updateList() {
    if (isLoad() || table.getAbstractTable() == null) {
      return;
    }
    Paginator paginator = new Paginator(firstResult, PAGE_SIZE);
    if (order != null) {
      paginator.addOrder(order);
    }
    List<T> list;
    try {
      list = getList(paginator);
    } catch (ErrorException ex) {
      MessageFactory.getMessageService().showMessageErrorException("error.get", getClass(), ex);
      return;
    }
    if (list instanceof PaginableList) {
      total = ((PaginableList<T>) list).getTotal();
      if (firstResult > 0 && firstResult >= total) {
        firstResult = 0;
        updateList();
        return;
      }
      calculateAmounts((PaginableList<T>) list);
    } else {
      total = list == null ? 0 : firstResult + list.size();
    }
    table.getAbstractTable().setEntities(list);
    long pages = Math.max(1, (total + PAGE_SIZE - 1) / PAGE_SIZE);
    jLabelPage.setText(MessageFactory.getMessageService().getBundleStructure("page") + " " + (firstResult / PAGE_SIZE + 1) + " / " + pages);
  }

  public void nextPage() {
    if (firstResult + PAGE_SIZE < total) {
      firstResult += PAGE_SIZE;
      updateList();
    }
  }

  public void previousPage() {
    if (firstResult > 0) {
      firstResult = Math.max(0, firstResult - PAGE_SIZE);
      updateList();
    }
  }

  /**
   * Sorts on that attribute, ascending first, descending on a second click; back to the first page.
   */
  public void sort(AttributeType attributeType) {
    PaginationOrderType type = PaginationOrderType.ASC;
    if (order != null && order.getAttributeType().equals(attributeType) && order.getPaginationOrderType() == PaginationOrderType.ASC) {
      type = PaginationOrderType.DESC;
    }
    order = new PaginationOrder(attributeType, type);
    firstResult = 0;
    updateList();
  }

  /**
   * Back to the first page, no sort, no ticked row, the "all" filters, no totals; no reload.
   */
  public void resetPanelCoreFollow() {
    firstResult = 0;
    order = null;
    for (JComboBox<?> combo : filtersAll) {
      if (combo.getItemCount() > 0) {
        combo.setSelectedIndex(0);
      }
    }
    for (JLabel jLabelAmount : jLabelAmounts) {
      jLabelAmount.setText("");
    }
    if (table.getAbstractTable() != null) {
      table.getAbstractTable().setEntities(null);
    }
  }

  /**
   * Shows the total of that index, in the colour given or the default one.
   */
  public void setAmount(int index, double amount, Color color) {
    if (index >= 0 && index < jLabelAmounts.length) {
      jLabelAmounts[index].setText(ToolsClient.getInstance().formatDoubleAmount(amount));
      jLabelAmounts[index].setForeground(color == null ? new JLabel().getForeground() : color);
    }
  }

  /**
   * Removes the row after asking, when confirmDeleteMessage says so; the caller reloads.
   */
  public void removeObject(T object) {
    if (!confirmDeleteMessage() || MessageFactory.getMessageService().showConfirm("message.confirm.delete")) {
      persistRemoveObject(object);
    }
  }

  private void removeSelectedRows() {
    if (!table.getAbstractTable().getSelectedRows().isEmpty() && MessageFactory.getMessageService().showConfirm("message.confirm.delete")) {
      table.getAbstractTable().deleteSelectedRows();
      updateList();
    }
  }

  /**
   * Opens the list as a chooser for that panel (null ends select mode); it lasts until a row is
   * chosen or the choice is cancelled.
   */
  public void setSelectMode(PanelCoreInterfaceEnum target) {
    selectTarget = target;
    jPanelSelect.setVisible(isSelectMode());
  }

  /**
   * True when a row may be chosen for the target, which getSelect must list.
   */
  public boolean isSelectMode() {
    return selectTarget != null && getSelect() != null && Arrays.asList(getSelect()).contains(selectTarget);
  }

  /**
   * Hands the row to the target panel's setObject and shows the target again, as it is.
   */
  public void select(T object) {
    if (!isSelectMode()) {
      return;
    }
    PanelCoreInterfaceEnum target = selectTarget;
    setSelectMode(null);
    AbstractPanel panel = PanelCoreFactory.getInstance().getPanelNoReset(target);
    if (panel instanceof SetObject) {
      ((SetObject) panel).setObject(object);
    }
    PanelCoreFactory.getInstance().getPanel().addPanelNoReset(target);
  }

  public PanelCoreInterfaceEnum getPanelEnum() {
    return panelEnum;
  }

  /**
   * A list with a period takes the shared period panel when it is shown.
   */
  @Override
  public void setPanelShowing(boolean panelShowing) {
    super.setPanelShowing(panelShowing);
    if (panelShowing && withPeriod) {
      jPanelPeriod.add(getPanelPeriod(panelEnum), BorderLayout.CENTER);
      jPanelPeriod.revalidate();
    }
  }
}
