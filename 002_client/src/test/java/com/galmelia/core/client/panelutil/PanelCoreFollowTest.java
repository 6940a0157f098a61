/*
 * Tests the paginated list panel through a subclass that records each paginator passed to getList
 * and returns one row out of 45, plus a target panel that keeps whatever it is handed. One test
 * follows page position and sort order from the table into those paginators. The other checks that
 * choosing a row in select mode hands it to the target, shows the target and ends select mode.
 * TestFactory is installed before each test and its panel factory is reset after.
 */
package com.galmelia.core.client.panelutil;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galmelia.ae.client.order.orderlisttotransfer.follow.table.TableModelFollowOrderListToTransfer;
import com.galmelia.ae.entity.orderlist.FollowOrderListToTransfer;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.AbstractPanel;
import com.galmelia.core.client.abstractpanel.SetObject;
import com.galmelia.core.entity.pagination.PaginableList;
import com.galmelia.core.entity.pagination.PaginationOrder;
import com.galmelia.core.entity.pagination.PaginationOrderType;
import com.galmelia.core.entity.pagination.Paginator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PanelCoreFollowTest {

  /**
   * The orders-to-transfer table in a list whose search returns one row of 45 matching rows.
   */
  static class FollowList extends PanelCoreFollow<FollowOrderListToTransfer> {
    final List<Paginator> paginators = new ArrayList<>();

    FollowList() {
      super(TestFactory.TestEnum.LIST, false, false);
      init(null, new PanelCoreGridBagLayout[] {null});
    }

    @Override
    protected List<FollowOrderListToTransfer> getList(Paginator paginator) {
      // Every request is kept, so last() gives the paginator of the latest load.
      paginators.add(paginator);
      // A total of 45 bounds the page moves, while the table holds a single row.
      return new PaginableList<>(Collections.singletonList(new FollowOrderListToTransfer()), 45);
    }

    @Override
    protected void initializeTable() {
      getTable().initialize(new TableModelFollowOrderListToTransfer(), null, FollowOrderListToTransfer.class, this);
    }

    @Override
    public PanelCoreInterfaceEnum[] getSelect() {
      // Only TARGET is accepted; the test expects setSelectMode with any other enum to leave
      // select mode off.
      return new PanelCoreInterfaceEnum[] {TestFactory.TestEnum.TARGET};
    }

    @Override
    public String getTitle() {
      return "list";
    }

    @Override
    public PanelCoreInterfaceEnum getFirstLink() {
      return null;
    }

    @Override
    public void reset() {
    }

    Paginator last() {
      // Throws if no load has happened yet.
      return paginators.get(paginators.size() - 1);
    }
  }

  /**
   * A panel that keeps what it is handed.
   */
  static class Target extends AbstractPanel implements SetObject {
    Object object;

    @Override
    public void setObject(Object object) {
      this.object = object;
    }

    @Override
    public String getTitle() {
      return "target";
    }

    @Override
    public PanelCoreInterfaceEnum getFirstLink() {
      return null;
    }

    @Override
    public void reset() {
    }
  }

  private TestFactory factory;

  @BeforeEach
  void setUp() {
    factory = TestFactory.install();
  }

  @AfterEach
  void tearDown() {
    factory.resetPanelFactory();
  }

  @Test
  void pageAndSortOfTheTableReachGetList() {
    FollowList list = new FollowList();
    list.setLoad(true);
    // With load set, updateList does not reach getList.
    list.updateList();
    assertTrue(list.paginators.isEmpty());
    list.setLoad(false);

    list.updateList();
    // The first load asks for the first page, with no order.
    assertEquals(0, list.last().getFirstResult());
    assertEquals(PanelCoreFollow.PAGE_SIZE, list.last().getPageSize());
    assertTrue(list.last().getOrders().isEmpty());

    // Sorting column 2 reloads with an ascending order on NUMBER_ORDER; sorting it again flips the
    // order to descending, and the next page keeps it.
    list.getTable().sort(2);
    assertEquals(List.of(new PaginationOrder(FollowOrderListToTransfer.Attribute.NUMBER_ORDER, PaginationOrderType.ASC)), list.last().getOrders());
    list.getTable().sort(2);
    list.nextPage();
    assertEquals(PanelCoreFollow.PAGE_SIZE, list.last().getFirstResult());
    assertEquals(List.of(new PaginationOrder(FollowOrderListToTransfer.Attribute.NUMBER_ORDER, PaginationOrderType.DESC)), list.last().getOrders());
    // Of the three nextPage calls made from the first page, the last does not move: the expected
    // start stays at 2 * PAGE_SIZE, the last page within 45 rows.
    list.nextPage();
    list.nextPage();
    assertEquals(2 * PanelCoreFollow.PAGE_SIZE, list.last().getFirstResult());
    // Each load yields one row, whatever the page.
    assertEquals(1, list.getTable().getRowCount());
  }

  @Test
  void selectModeHandsTheChosenRowToTheTargetAndShowsIt() {
    FollowList list = new FollowList();
    Target target = new Target();
    factory.panels.put(TestFactory.TestEnum.LIST, list);
    factory.panels.put(TestFactory.TestEnum.TARGET, target);
    FollowOrderListToTransfer row = new FollowOrderListToTransfer();

    // OTHER is not in getSelect, so select mode is refused and select hands nothing over.
    list.setSelectMode(TestFactory.TestEnum.OTHER);
    assertFalse(list.isSelectMode());
    list.select(row);
    assertNull(target.object);

    list.setSelectMode(TestFactory.TestEnum.TARGET);
    // The list is made current first, so that the move to the target can be checked.
    PanelCoreFactory.getInstance().getPanel().addPanel(TestFactory.TestEnum.LIST);
    list.select(row);
    assertSame(row, target.object);
    assertSame(target, PanelCoreFactory.getInstance().getPanel().getCurrentPanel());
    // Select mode ends once a row has been handed over.
    assertFalse(list.isSelectMode());
  }
}
