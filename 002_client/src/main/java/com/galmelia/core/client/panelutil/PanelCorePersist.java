package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;
import com.galmelia.core.client.abstractpanel.AbstractPanel;
import com.galmelia.core.client.abstractpanel.KeyMapping;
import com.galmelia.core.client.style.LafConstant;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.MessageKey;
import com.galmelia.core.entity.Persist;
import com.galmelia.core.entity.Result;
import com.galmelia.core.service.PersistService;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.util.List;
import java.util.Objects;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A form that saves one entity. Save takes getField, then calls getPersistService().update in
 * update mode or for an entity with an id, and add otherwise. On success it gives
 * setSuccessfully the saved entity and opens
 * getFirstPanelHomeEnumSuccessfully (reset); a refused record comes back as an ErrorException whose
 * message keys are shown through the KeyMappings on their labels (a key with no mapping or a
 * mapping with no label goes to the form's global error line) and getPanelHomeEnumNoSuccessfully
 * is shown. A multi-stage form has a stage bar (getModelLinkStage, the current stage
 * getPanelHomeEnumLinkStage) and hands its entity to the next stage. The constructor calls no
 * overridable method; init, called at the end of the subclass constructor, lays out the form.
 */
public abstract class PanelCorePersist<T extends Persist<?>> extends AbstractPanel {

  private final boolean withReset;
  private final boolean withNext;
  private final boolean withPrevious;
  private final JLabel jLabelError = new JLabel();
  private final JPanel jPanelFields = new JPanel(new BorderLayout());
  private KeyMapping[] keyMappings = new KeyMapping[0];
  private boolean updateMode;

  protected PanelCorePersist(boolean withReset, boolean withNext) {
    this(withReset, withNext, false);
  }

  /**
   * @param withReset offers a button that empties the form
   * @param withNext offers a button to the next stage, when getPanelHomeEnumNextStage gives one
   * @param withPrevious offers a button back to the previous stage of the stage model
   */
  protected PanelCorePersist(boolean withReset, boolean withNext, boolean withPrevious) {
    super(new BorderLayout());
    this.withReset = withReset;
    this.withNext = withNext;
    this.withPrevious = withPrevious;
    jLabelError.setForeground(Color.RED);
    jPanelFields.setOpaque(false);
  }

  /**
   * This form's stage in the stage model.
   */
  public abstract PanelCoreInterfaceEnum getPanelHomeEnumLinkStage();

  public abstract PanelCoreInterfaceEnum getFirstPanelHomeEnumSuccessfully();

  /**
   * The stages of a multi-stage form, or null.
   */
  public abstract AbstractModel getModelLinkStage();

  public abstract PersistService<T> getPersistService();

  public abstract PanelCoreInterfaceEnum getPanelHomeEnumNoSuccessfully();

  /**
   * Fills the form with the entity and puts it in update mode.
   */
  public abstract void setField(T entity);

  /**
   * The entity as the form shows it.
   */
  public abstract T getField();

  @Override
  protected abstract void resetError();

  /**
   * The list of this form's entities, refreshed after a save.
   */
  public abstract PanelCoreInterfaceEnum getPanelFollow();

  /**
   * The next stage of a multi-stage form, or null.
   */
  public PanelCoreInterfaceEnum getPanelHomeEnumNextStage() {
    return null;
  }

  /**
   * Fills the form without emptying it first; by default the same as setField.
   */
  public void setFieldNoReset(T entity) {
    setField(entity);
  }

  /**
   * Told of a successful save, before the next panel opens.
   */
  protected void setSuccessfully(Result result) {
  }

  /**
   * The entity that save sends to the service.
   */
  protected T getFieldToSave() {
    return getField();
  }

  /**
   * Lays out the stage bar, the global error line, the header, the rows (null rows skipped) and
   * the buttons.
   */
  public void init(JComponent header, PanelCoreGridBagLayout... layouts) {
    removeAll();
    JPanel north = new JPanel(new BorderLayout());
    north.setOpaque(false);
    if (getModelLinkStage() != null) {
      north.add(createStageBar(), BorderLayout.NORTH);
    }
    north.add(jLabelError, BorderLayout.SOUTH);
    add(north, BorderLayout.NORTH);
    jPanelFields.removeAll();
    jPanelFields.add(createRows(header, layouts), BorderLayout.NORTH);
    JScrollPane scrollPane = new JScrollPane(jPanelFields);
    scrollPane.setOpaque(false);
    scrollPane.getViewport().setOpaque(false);
    add(scrollPane, BorderLayout.CENTER);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.setOpaque(false);
    if (withPrevious && getStage(-1) != null) {
      buttons.add(createButton("previous", LafConstant.BUTTON_PREVIOUS, () -> goToStage(getStage(-1), false)));
    }
    if (withReset) {
      buttons.add(createButton("reset", LafConstant.BUTTON_RESET, this::reset));
    }
    buttons.add(createButton("save", LafConstant.BUTTON_SAVE, this::save));
    if (withNext && getPanelHomeEnumNextStage() != null) {
      buttons.add(createButton("next", LafConstant.BUTTON_NEXT, () -> goToStage(getPanelHomeEnumNextStage(), true)));
    }
    add(buttons, BorderLayout.SOUTH);
  }

  private JButton createButton(String key, LafConstant lafConstant, Runnable action) {
    JButton button = new JButton(MessageFactory.getMessageService().getBundleStructure(key));
    PanelCoreFactory.getInstance().getStyle().initJButton(lafConstant, button);
    button.addActionListener(e -> action.run());
    return button;
  }

  private JPanel createStageBar() {
    JPanel bar = new JPanel(new FlowLayout(FlowLayout.LEFT));
    bar.setOpaque(false);
    ModelType<?>[] stages = getModelLinkStage().getModelTypes();
    int current = getStageIndex();
    for (int i = 0; i < stages.length; i++) {
      final PanelCoreInterfaceEnum stage = (PanelCoreInterfaceEnum) stages[i].getType();
      final boolean forward = i > current;
      JButton button = createButton(stages[i].getStringType(), i == current ? LafConstant.BUTTON_NEXT : LafConstant.BUTTON,
          () -> goToStage(stage, forward));
      button.setText((i + 1) + ". " + getModelLinkStage().getString(stage));
      button.setEnabled(i != current);
      bar.add(button);
    }
    return bar;
  }

  private int getStageIndex() {
    ModelType<?>[] stages = getModelLinkStage() == null ? new ModelType<?>[0] : getModelLinkStage().getModelTypes();
    for (int i = 0; i < stages.length; i++) {
      if (Objects.equals(stages[i].getType(), getPanelHomeEnumLinkStage())) {
        return i;
      }
    }
    return -1;
  }

  /**
   * The stage that far from this one in the stage model, or null.
   */
  private PanelCoreInterfaceEnum getStage(int offset) {
    int index = getStageIndex();
    if (index < 0 || index + offset < 0 || index + offset >= getModelLinkStage().getModelTypes().length) {
      return null;
    }
    return (PanelCoreInterfaceEnum) getModelLinkStage().getModelTypes()[index + offset].getType();
  }

  /**
   * Opens another stage: a later stage is filled with this form's entity (setField), an earlier
   * one is shown as it was left.
   */
  @SuppressWarnings("unchecked")
  protected void goToStage(PanelCoreInterfaceEnum stage, boolean forward) {
    if (forward) {
      AbstractPanel panel = PanelCoreFactory.getInstance().getPanelNoReset(stage);
      if (panel instanceof PanelCorePersist) {
        ((PanelCorePersist<T>) panel).setField(getField());
      }
    }
    PanelCoreFactory.getInstance().getPanel().addPanelNoReset(stage);
  }

  /**
   * Saves the form's entity: update in update mode or when it already has an id, add otherwise.
   */
  public void save() {
    jLabelError.setText("");
    T entity = getFieldToSave();
    T saved;
    try {
      saved = isUpdateMode() || entity.getId() != null ? getPersistService().update(entity) : getPersistService().add(entity);
    } catch (ErrorException ex) {
      showError(ex);
      PanelCoreFactory.getInstance().getPanel().addPanelNoReset(getPanelHomeEnumNoSuccessfully());
      return;
    }
    setSuccessfully(new Result(saved));
    PanelCoreInterfaceEnum success = getFirstPanelHomeEnumSuccessfully();
    PanelCoreFactory.getInstance().getPanel().addPanel(success);
    if (getPanelFollow() != null && getPanelFollow() != success) {
      AbstractPanel follow = PanelCoreFactory.getInstance().getPanelNoReset(getPanelFollow());
      if (follow instanceof PanelCoreFollow) {
        ((PanelCoreFollow<?>) follow).updateList();
      }
    }
  }

  /**
   * Shows the keys of a refused record; an error without keys is shown in a message box.
   */
  protected void showError(ErrorException ex) {
    if (ex.getMessageKeys() == null || ex.getMessageKeys().isEmpty()) {
      MessageFactory.getMessageService().showMessageErrorException(isUpdateMode() ? "error.update" : "error.add", getClass(), ex);
    } else {
      showError(ex.getMessageKeys());
    }
  }

  /**
   * Shows each key's message on the label of its KeyMapping, or on the global error line.
   */
  protected void showError(List<MessageKey> messageKeys) {
    StringBuilder global = new StringBuilder();
    for (MessageKey messageKey : messageKeys) {
      boolean mapped = false;
      for (KeyMapping keyMapping : keyMappings) {
        if (keyMapping.getErrorKey().equals(messageKey.getKey())) {
          mapped = true;
          String text = MessageFactory.getMessageService().getBundleStructure(keyMapping.getMessageKey());
          if (keyMapping.getLabel() != null) {
            keyMapping.getLabel().setText(text);
          } else {
            global.append(global.length() > 0 ? " - " : "").append(text);
          }
        }
      }
      if (!mapped) {
        global.append(global.length() > 0 ? " - " : "").append(MessageFactory.getMessageService().getBundleStructure(messageKey.getKey()));
      }
    }
    jLabelError.setText(global.toString());
  }

  /**
   * Leaving the form clears its global error line.
   */
  @Override
  public void setPanelShowing(boolean panelShowing) {
    super.setPanelShowing(panelShowing);
    if (!panelShowing) {
      jLabelError.setText("");
    }
  }

  public void setShowError(KeyMapping... keyMappings) {
    this.keyMappings = keyMappings;
  }

  public JLabel getjLabelError() {
    return jLabelError;
  }

  public boolean isUpdateMode() {
    return updateMode;
  }

  public void setUpdateMode(boolean updateMode) {
    this.updateMode = updateMode;
  }

  /**
   * The panel holding the rows of fields.
   */
  protected JPanel getPanelFields() {
    return jPanelFields;
  }
}
