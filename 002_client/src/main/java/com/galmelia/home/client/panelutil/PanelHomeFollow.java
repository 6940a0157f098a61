package com.galmelia.home.client.panelutil;

import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstracttable.AbstractTable;
import com.galmelia.core.client.panelutil.PanelCoreFollow;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.core.service.FollowService;

import java.util.Arrays;
import java.util.List;

/**
 * A home list over a follow service, also used as a chooser (setSelectMode: the chosen row goes to
 * the target's setObject). Its filter holds the search criteria in the service's order: setFilter
 * sets them, the ones not given are cleared, and reloads; reset clears them and reloads. The table
 * shows getColumns, sorted on getAttributes.
 */
public abstract class PanelHomeFollow<F extends Identifiable> extends PanelCoreFollow<F> {

  private final Object[] filter;

  /**
   * @param criteria the number of criteria the filter holds
   * @param period shows the period panel
   */
  protected PanelHomeFollow(PanelCoreInterfaceEnum panelEnum, int criteria, boolean period) {
    super(panelEnum, period, false);
    filter = new Object[criteria];
  }

  protected abstract FollowService<F, ?> getFollowService();

  /**
   * Bundle keys of the columns' titles.
   */
  protected abstract String[] getColumns();

  /**
   * Sort attribute of each column.
   */
  protected abstract AttributeType[] getAttributes();

  protected abstract Object getValue(F row, int column);

  /**
   * The criteria given to the search: the filter, by default.
   */
  protected Object[] getCriteria() {
    return filter.clone();
  }

  protected Object getFilter(int index) {
    return filter[index];
  }

  /**
   * Filters on these criteria, in the order of the service's search, and reloads.
   */
  public void setFilter(Object... criteria) {
    Arrays.fill(filter, null);
    for (int i = 0; criteria != null && i < criteria.length && i < filter.length; i++) {
      filter[i] = criteria[i];
    }
    updateList();
  }

  @Override
  protected List<F> getList(Paginator paginator) throws ErrorException {
    return getFollowService().search(paginator, getCriteria());
  }

  @Override
  protected void initializeTable() {
    String[] columns = getColumns();
    String[] headers = new String[columns.length];
    for (int i = 0; i < columns.length; i++) {
      headers[i] = MessageFactory.getMessageService().getBundleStructure(columns[i]);
    }
    getTable().initialize(new AbstractTable<F>(headers, new Integer[0]) {
      @Override
      protected Object getValueAt(F row, int rowIndex, int column) {
        return getValue(row, column);
      }

      @Override
      public AttributeType getColumnAttribute(int column) {
        return getAttributes()[column];
      }
    }, null, null, this);
  }

  @Override
  public void reset() {
    Arrays.fill(filter, null);
    resetPanelCoreFollow();
    updateList();
  }

  @Override
  public PanelCoreInterfaceEnum getFirstLink() {
    return PanelCoreEnum.PanelMenu;
  }
}
