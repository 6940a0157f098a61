package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.SetObject;
import com.galmelia.core.client.abstracttable.AbstractTable;
import com.galmelia.core.client.abstracttable.PanelCoreTable;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.MessageKey;
import com.galmelia.core.entity.Persist;
import com.galmelia.core.service.PersistService;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollPane;

/**
 * A form with lines (an order and its details): the fields edit one line, the add button puts it
 * in the table (or replaces the line being modified, setMode), and the table's action cell
 * modifies (setFieldList), duplicates or removes a line. A line is checked by the line service's
 * verify before it is taken; the save sends getEntityFirstPanel once persistListEntity has put the
 * lines in it.
 */
public abstract class PanelCorePersistList<T extends Persist<?>, D extends Persist<?>> extends PanelCorePersist<T> implements SetObject {

  private final boolean confirmRemove;
  private final boolean withOptimizeDisplay;
  private final PanelCoreInterfaceEnum panelEnum;
  private final PanelCoreTable<D> table = new PanelCoreTable<>();
  private AbstractTable<D> tableModel;
  private D entity;
  private int index = -1;
  private boolean editRow;
  private boolean optimizeDisplay;

  /**
   * @param withReset see PanelCorePersist
   * @param withNext see PanelCorePersist
   * @param withPrevious see PanelCorePersist
   * @param confirmRemove confirmRemoveObject asks before removing a line
   * @param withOptimizeDisplay offers a button that hides the fields to give the table the room
   * @param panelEnum this form's enum
   */
  protected PanelCorePersistList(boolean withReset, boolean withNext, boolean withPrevious, boolean confirmRemove,
      boolean withOptimizeDisplay, PanelCoreInterfaceEnum panelEnum) {
    super(withReset, withNext, withPrevious);
    this.confirmRemove = confirmRemove;
    this.withOptimizeDisplay = withOptimizeDisplay;
    this.panelEnum = panelEnum;
  }

  /**
   * A new model of the lines' table.
   */
  public abstract AbstractTable<D> getAbstractTable();

  /**
   * Resets what the master shows once its lines are set.
   */
  public abstract void manageReset();

  /**
   * Fills the fields with the line at that index, to modify it.
   */
  public abstract void setFieldList(D entity, int index);

  /**
   * Copies the fields into the line and gives it back.
   */
  protected abstract D getFieldList(D entity);

  /**
   * Initializes getTable() with getTableModel() and the action cell.
   */
  protected abstract void initializeTable();

  /**
   * The class of objects that setObject takes as a new line, or null.
   */
  public abstract Class getClassForSetObject();

  /**
   * Puts the table's lines into the master entity before it is saved.
   */
  protected abstract void persistListEntity();

  /**
   * The lines held by the master entity.
   */
  public abstract List getEntityList();

  /**
   * The master entity, as saved.
   */
  public abstract T getEntityFirstPanel();

  /**
   * The service of the lines, which verifies a line before it is taken.
   */
  public abstract PersistService<D> getPersistFollowService();

  /**
   * A new empty line.
   */
  protected abstract D newInstance();

  /**
   * Lays out the fields as PanelCorePersist does, the lines' table under them, and ties the add
   * button to addObject.
   */
  public void init(JButton addButton, JComponent header, PanelCoreGridBagLayout... layouts) {
    super.init(header, layouts);
    addButton.addActionListener(e -> addObject());
    getPanelFields().add(new JScrollPane(table), BorderLayout.CENTER);
    if (withOptimizeDisplay) {
      JButton jButtonOptimize = new JButton(MessageFactory.getMessageService().getBundleStructure("optimize.display"));
      jButtonOptimize.addActionListener(e -> optimizeDisplay(!isOptimizeDisplay()));
      getPanelFields().add(jButtonOptimize, BorderLayout.SOUTH);
    }
    initializeTable();
  }

  @Override
  protected T getFieldToSave() {
    persistListEntity();
    return getEntityFirstPanel();
  }

  public PanelCoreTable<D> getTable() {
    return table;
  }

  public AbstractTable<D> getTableModel() {
    if (tableModel == null) {
      tableModel = getAbstractTable();
    }
    return tableModel;
  }

  /**
   * The lines, as a new list.
   */
  public List<D> getList() {
    return getTableModel().getEntities();
  }

  public void setList(List<D> list) {
    getTableModel().setEntities(list);
  }

  /**
   * Redraws the lines, unless the load flag is up.
   */
  public void updateList() {
    if (!isLoad()) {
      getTableModel().fireTableDataChanged();
    }
  }

  /**
   * Takes the fields as a line: checked by the line service, then added, or put in place of the
   * line being modified; the fields are then reset.
   */
  protected void addObject() {
    D line = getFieldList(entity == null ? newInstance() : entity);
    try {
      List<MessageKey> messageKeys = getPersistFollowService().verify(line);
      if (messageKeys != null && !messageKeys.isEmpty()) {
        resetError();
        showError(messageKeys);
        return;
      }
    } catch (ErrorException ex) {
      resetError();
      showError(ex);
      return;
    }
    List<D> list = getList();
    if (editRow && index >= 0 && index < list.size()) {
      list.set(index, line);
    } else {
      list.add(line);
    }
    getTableModel().setEntities(list);
    reset();
  }

  /**
   * Removes the line at that index, after asking when the form was built so.
   */
  public void confirmRemoveObject(D object, int index) {
    List<D> list = getList();
    if (index < 0 || index >= list.size()) {
      return;
    }
    if (!confirmRemove || MessageFactory.getMessageService().showConfirm("message.confirm.delete")) {
      list.remove(index);
      getTableModel().setEntities(list);
      if (editRow) {
        reset();
      }
    }
  }

  /**
   * Adds a copy of the line, without its id.
   */
  @SuppressWarnings("unchecked")
  public void duplicateObject(D object) {
    List<D> list = getList();
    list.add((D) object.cloneDeep());
    getTableModel().setEntities(list);
  }

  /**
   * Takes an object of getClassForSetObject as a new line.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void setObject(Object object) {
    if (getClassForSetObject() != null && getClassForSetObject().isInstance(object)) {
      List<D> list = getList();
      list.add((D) object);
      getTableModel().setEntities(list);
    }
  }

  /**
   * Modify mode (true) puts the add button's line in place of the line at the index; the button
   * then reads "set", else "add".
   */
  public void setMode(JButton addButton, boolean editRow) {
    this.editRow = editRow;
    addButton.setText(MessageFactory.getMessageService().getBundleStructure(editRow ? "set" : "add"));
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public void setEntity(D entity) {
    this.entity = entity;
  }

  public D getEntity() {
    return entity;
  }

  public boolean isOptimizeDisplay() {
    return optimizeDisplay;
  }

  /**
   * Hides the fields (true) so the table takes the room, or shows them again.
   */
  public void optimizeDisplay(boolean optimizeDisplay) {
    this.optimizeDisplay = optimizeDisplay;
    java.awt.Component fields = ((BorderLayout) getPanelFields().getLayout()).getLayoutComponent(BorderLayout.NORTH);
    if (fields != null) {
      fields.setVisible(!optimizeDisplay);
    }
    revalidate();
  }

  public PanelCoreInterfaceEnum getPanelEnum() {
    return panelEnum;
  }
}
