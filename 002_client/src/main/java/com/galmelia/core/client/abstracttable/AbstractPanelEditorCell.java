package com.galmelia.core.client.abstracttable;

import java.io.Serializable;

import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * The action cell of a list's table: buttons acting on the row it is drawn for. The table builds
 * it with its no-argument constructor and binds it to each row; editObject, removeObject and
 * duplicateObject end the cell's editing and hand the row to the matching persist hook.
 */
public abstract class AbstractPanelEditorCell<T> extends JPanel {

  private T object;
  private T value;
  private int index = -1;
  private JTable table;

  /**
   * Styles the cell's buttons; the subclass calls it once they exist.
   */
  public abstract void init();

  protected void persistEditObject(T object) {
  }

  protected void persistRemoveObject(T object) {
  }

  protected void persistDuplicateObject(T object) {
  }

  /**
   * The full entity behind the row, or null.
   */
  protected Serializable getLinkObject(T object) {
    return null;
  }

  /**
   * Binds the cell to a row; setObject then takes the row.
   */
  void bind(JTable table, T value, int index) {
    this.table = table;
    this.value = value;
    this.index = index;
    setObject();
  }

  /**
   * Takes the row being bound; subclasses call super first, then adjust their buttons to it.
   */
  protected void setObject() {
    object = value;
  }

  public T getObject() {
    return object;
  }

  /**
   * The row index of the bound row.
   */
  public int getIndex() {
    return index;
  }

  protected void editObject() {
    T row = stopEditing();
    persistEditObject(row);
  }

  protected void removeObject() {
    T row = stopEditing();
    persistRemoveObject(row);
  }

  protected void duplicateObject() {
    T row = stopEditing();
    persistDuplicateObject(row);
  }

  private T stopEditing() {
    T row = object;
    if (table != null && table.isEditing()) {
      table.getCellEditor().stopCellEditing();
    }
    return row;
  }
}
