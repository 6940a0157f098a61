package com.galmelia.core.client.abstracttable;

import com.galmelia.core.client.panelutil.PanelCoreFollow;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * The table of a list. initialize gives it its model, the class of its action cell and, for a
 * paginated list, the list itself: a click on a header then sorts the list on the column's
 * attribute, and a double click on a row in select mode chooses that row. A right click on the
 * header shows or hides columns.
 */
public class PanelCoreTable<T> extends JTable {

  private static final Logger LOG = Logger.getLogger(PanelCoreTable.class.getName());

  private AbstractTable<T> abstractTable;
  private PanelCoreFollow<T> owner;

  public PanelCoreTable() {
    setRowHeight(28);
    getTableHeader().setReorderingAllowed(false);
    getTableHeader().addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        int column = columnAtPoint(e.getPoint());
        if (column < 0 || abstractTable == null) {
          return;
        }
        if (e.isPopupTrigger() || e.getButton() == MouseEvent.BUTTON3) {
          showColumnsPopup(e);
        } else {
          sort(convertColumnIndexToModel(column));
        }
      }
    });
    addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        int row = rowAtPoint(e.getPoint());
        if (e.getClickCount() == 2 && row >= 0 && owner != null && owner.isSelectMode()) {
          owner.select(abstractTable.getEntity(row));
        }
      }
    });
  }

  /**
   * Sets the model and the action cell (cellClass, for rows of rowClass; null for none); owners
   * may hold the list the table belongs to, which then gets the header clicks and the choices of
   * select mode (other owners are ignored).
   */
  @SuppressWarnings("unchecked")
  public void initialize(AbstractTable<T> model, Class<? extends AbstractPanelEditorCell<T>> cellClass, Class<T> rowClass, Object... owners) {
    this.abstractTable = model;
    this.owner = null;
    for (Object object : owners) {
      if (object instanceof PanelCoreFollow) {
        this.owner = (PanelCoreFollow<T>) object;
        break;
      }
    }
    setModel(model);
    int action = model.getActionColumn();
    if (action >= 0 && cellClass != null) {
      ActionCell cell = new ActionCell(newCell(cellClass), newCell(cellClass));
      TableColumn column = getColumnModel().getColumn(action);
      column.setCellRenderer(cell);
      column.setCellEditor(cell);
      int width = cell.renderer.getPreferredSize().width + 4;
      column.setPreferredWidth(width);
      column.setMinWidth(width);
      setRowHeight(Math.max(getRowHeight(), cell.renderer.getPreferredSize().height + 2));
    }
    for (int i = 0; i < model.getColumnCount(); i++) {
      setColumnVisible(i, model.isColumnVisible(i));
    }
  }

  private AbstractPanelEditorCell<T> newCell(Class<? extends AbstractPanelEditorCell<T>> cellClass) {
    try {
      return cellClass.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException ex) {
      LOG.log(Level.SEVERE, cellClass.getName(), ex);
      throw new IllegalStateException(ex);
    }
  }

  public AbstractTable<T> getAbstractTable() {
    return abstractTable;
  }

  /**
   * Sorts the list on the column's attribute, if the column has one.
   */
  public void sort(int column) {
    if (owner != null && abstractTable.getColumnAttribute(column) != null) {
      owner.sort(abstractTable.getColumnAttribute(column));
    }
  }

  public void setDefaultRowHeight(int height) {
    setRowHeight(height);
  }

  private void setColumnVisible(int modelColumn, boolean visible) {
    TableColumn column = getColumnModel().getColumn(convertColumnIndexToView(modelColumn));
    if (visible) {
      column.setMinWidth(15);
      column.setMaxWidth(Integer.MAX_VALUE);
      column.setPreferredWidth(Math.max(column.getPreferredWidth(), 75));
    } else {
      column.setMinWidth(0);
      column.setMaxWidth(0);
      column.setPreferredWidth(0);
    }
  }

  private void showColumnsPopup(MouseEvent e) {
    JPopupMenu popup = new JPopupMenu();
    for (int i = 0; i < abstractTable.getColumnCount(); i++) {
      if (i == abstractTable.getSelectColumn() || i == abstractTable.getActionColumn()) {
        continue;
      }
      final int modelColumn = i;
      JCheckBoxMenuItem item = new JCheckBoxMenuItem(abstractTable.getColumnName(i),
          getColumnModel().getColumn(convertColumnIndexToView(i)).getMaxWidth() > 0);
      item.addActionListener(a -> setColumnVisible(modelColumn, item.isSelected()));
      popup.add(item);
    }
    popup.show(getTableHeader(), e.getX(), e.getY());
  }

  /**
   * A change of rows ends the editing of the old rows first.
   */
  @Override
  public void tableChanged(TableModelEvent e) {
    if (isEditing() && e.getFirstRow() != e.getLastRow()) {
      getCellEditor().cancelCellEditing();
    }
    super.tableChanged(e);
  }

  /**
   * Draws and edits the action column with two cells bound to the row.
   */
  @SuppressWarnings("unchecked")
  private class ActionCell extends AbstractCellEditor implements TableCellRenderer, TableCellEditor {

    private final AbstractPanelEditorCell<T> renderer;
    private final AbstractPanelEditorCell<T> editor;
    ActionCell(AbstractPanelEditorCell<T> renderer, AbstractPanelEditorCell<T> editor) {
      this.renderer = renderer;
      this.editor = editor;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      renderer.bind(table, (T) value, row);
      return renderer;
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
      editor.bind(table, (T) value, row);
      return editor;
    }

    @Override
    public Object getCellEditorValue() {
      return editor.getObject();
    }
  }
}
