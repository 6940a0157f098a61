package com.galmelia.core.client.abstractmodel;

import com.galmelia.core.client.util.message.MessageFactory;

import java.util.Objects;

import javax.swing.JComboBox;

/**
 * Values offered in combo boxes and stage bars, shown by their labels. The empty value stands for
 * "nothing chosen": getEnum gives it for any label that is not an entry's, and a combo registered
 * as a list filter (PanelCoreFollow.addFilterAll) gets an "all" entry that stands for it.
 */
public abstract class AbstractModel<E> {

  /**
   * Client property set by PanelCoreFollow.addFilterAll on a filter's combo.
   */
  public static final String FILTER_ALL = "galmelia.filterAll";

  private final E emptyValue;
  private ModelType<?>[] modelTypes = new ModelType<?>[0];

  protected AbstractModel(E emptyValue) {
    this.emptyValue = emptyValue;
  }

  protected AbstractModel(E emptyValue, ModelType<?>[] modelTypes) {
    this(emptyValue);
    setModelTypes(modelTypes);
  }

  protected void setModelTypes(ModelType<?>[] modelTypes) {
    this.modelTypes = modelTypes;
  }

  public ModelType<?>[] getModelTypes() {
    return modelTypes;
  }

  /**
   * The label of an entry; by default its key in the structure bundle.
   */
  protected String getStringType(ModelType modelType) {
    return MessageFactory.getMessageService().getBundleStructure(modelType.getStringType());
  }

  /**
   * Fills the combo with the labels, after an "all" entry when the combo is a list filter.
   */
  @SuppressWarnings({"rawtypes", "unchecked"})
  public void setComboBox(JComboBox comboBox) {
    comboBox.removeAllItems();
    if (Boolean.TRUE.equals(comboBox.getClientProperty(FILTER_ALL))) {
      comboBox.addItem(getAllLabel());
    }
    for (ModelType<?> modelType : modelTypes) {
      comboBox.addItem(getStringType(modelType));
    }
  }

  /**
   * The value whose label this is; the empty value for any other label, null included.
   */
  @SuppressWarnings("unchecked")
  public E getEnum(Object label) {
    for (ModelType<?> modelType : modelTypes) {
      if (getStringType(modelType).equals(label)) {
        return (E) modelType.getType();
      }
    }
    return emptyValue;
  }

  /**
   * The label of the value: the "all" label for the empty value, "" for a value of no entry.
   */
  public String getString(E value) {
    for (ModelType<?> modelType : modelTypes) {
      if (Objects.equals(modelType.getType(), value)) {
        return getStringType(modelType);
      }
    }
    return Objects.equals(emptyValue, value) ? getAllLabel() : "";
  }

  private String getAllLabel() {
    return MessageFactory.getMessageService().getBundleStructure("all");
  }
}
