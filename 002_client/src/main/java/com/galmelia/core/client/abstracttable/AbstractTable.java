package com.galmelia.core.client.abstracttable;

import com.galmelia.core.entity.pagination.AttributeType;
import com.progimax.util.Pair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.table.AbstractTableModel;

/**
 * Model of a list's table. specialColumns holds the select column (a tick per row) and the action
 * column (the row itself, drawn by the panel editor cell); headers may carry whether the column is
 * shown at first. Subclasses give each cell's value, the sort attribute of each column and the
 * removal of the ticked rows.
 */
public abstract class AbstractTable<T> extends AbstractTableModel {

  private final String[] headers;
  private final boolean[] visibles;
  private final int selectColumn;
  private final int actionColumn;
  private List<T> entities = new ArrayList<>();
  private final Set<Integer> selectedRows = new HashSet<>();

  protected AbstractTable(String[] headers, Integer[] specialColumns) {
    this.headers = headers;
    this.visibles = new boolean[headers.length];
    java.util.Arrays.fill(visibles, true);
    this.selectColumn = specialColumns.length > 0 && specialColumns[0] != null ? specialColumns[0] : -1;
    this.actionColumn = specialColumns.length > 1 && specialColumns[1] != null ? specialColumns[1] : -1;
  }

  @SuppressWarnings("rawtypes")
  protected AbstractTable(Integer[] specialColumns, Pair[] headers) {
    this(titles(headers), specialColumns);
    for (int i = 0; i < headers.length; i++) {
      visibles[i] = !Boolean.FALSE.equals(headers[i].getSecond());
    }
  }

  @SuppressWarnings("rawtypes")
  private static String[] titles(Pair[] headers) {
    String[] titles = new String[headers.length];
    for (int i = 0; i < headers.length; i++) {
      titles[i] = String.valueOf(headers[i].getFirst());
    }
    return titles;
  }

  protected abstract Object getValueAt(T entity, int rowIndex, int columnIndex);

  /**
   * The attribute the list is sorted on when the column's header is clicked; null for none.
   */
  public AttributeType getColumnAttribute(int columnIndex) {
    return null;
  }

  /**
   * Removes the entities of the ticked rows.
   */
  protected void persistDeleteList(List<Integer> selectedRows) {
  }

  /**
   * Removes the ticked rows' entities through persistDeleteList.
   */
  public void deleteSelectedRows() {
    persistDeleteList(getSelectedRows());
  }

  public void setEntities(List<T> entities) {
    this.entities = entities == null ? new ArrayList<>() : new ArrayList<>(entities);
    selectedRows.clear();
    fireTableDataChanged();
  }

  public List<T> getEntities() {
    return new ArrayList<>(entities);
  }

  public T getEntity(int rowIndex) {
    return entities.get(rowIndex);
  }

  public List<T> getEntities(List<Integer> rows) {
    List<T> list = new ArrayList<>();
    for (Integer row : rows) {
      list.add(entities.get(row));
    }
    return list;
  }

  public Boolean isSelectedRow(int rowIndex) {
    return selectedRows.contains(rowIndex);
  }

  public List<Integer> getSelectedRows() {
    List<Integer> rows = new ArrayList<>(selectedRows);
    java.util.Collections.sort(rows);
    return rows;
  }

  public int getSelectColumn() {
    return selectColumn;
  }

  public int getActionColumn() {
    return actionColumn;
  }

  public boolean isColumnVisible(int columnIndex) {
    return visibles[columnIndex];
  }

  @Override
  public int getRowCount() {
    return entities.size();
  }

  @Override
  public int getColumnCount() {
    return headers.length;
  }

  @Override
  public String getColumnName(int column) {
    return headers[column];
  }

  /**
   * The select column and a column whose cells are booleans (a flag such as "activated") show
   * ticks.
   */
  @Override
  public Class getColumnClass(int columnIndex) {
    boolean booleanColumn = columnIndex != actionColumn && !entities.isEmpty()
        && getValueAt(entities.get(0), 0, columnIndex) instanceof Boolean;
    return columnIndex == selectColumn || booleanColumn ? Boolean.class : Object.class;
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    return columnIndex == selectColumn || columnIndex == actionColumn;
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    return getValueAt(entities.get(rowIndex), rowIndex, columnIndex);
  }

  @Override
  public void setValueAt(Object value, int rowIndex, int columnIndex) {
    if (columnIndex == selectColumn) {
      if (Boolean.TRUE.equals(value)) {
        selectedRows.add(rowIndex);
      } else {
        selectedRows.remove(rowIndex);
      }
      fireTableCellUpdated(rowIndex, columnIndex);
    }
  }
}
