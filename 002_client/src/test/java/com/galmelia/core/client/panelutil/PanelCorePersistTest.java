/*
 * Tests the persist form's save, using a form with one text field and a designation service that
 * records each add or update and, when told to, throws given message keys. Save calls add or
 * update according to update mode, and on success shows the list. On refusal it sends each key
 * through the form's KeyMapping pairs to a label and stays on the form.
 */
package com.galmelia.core.client.panelutil;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.galmelia.ae.entity.designation.Designation;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractpanel.KeyMapping;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.MessageKey;
import com.galmelia.core.service.PersistService;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PanelCorePersistTest {

  /**
   * A designation service that records its calls and refuses what it is told to.
   */
  static class Service implements PersistService<Designation> {
    final List<String> calls = new ArrayList<>();
    /**
     * When set, every save throws these keys instead of storing.
     */
    List<MessageKey> refused;

    private Designation save(String call, Designation designation) throws ErrorException {
      calls.add(call);
      if (refused != null) {
        throw new ErrorException(refused);
      }
      // A stored designation gets id 1.
      designation.setId(1L);
      return designation;
    }

    @Override
    public Designation add(Designation designation) throws ErrorException {
      return save("add", designation);
    }

    @Override
    public Designation update(Designation designation) throws ErrorException {
      return save("update", designation);
    }

    @Override
    public Designation get(Long id) {
      return null;
    }

    @Override
    public void remove(Designation designation) {
    }

    @Override
    public List<MessageKey> verify(Designation designation) {
      return new ArrayList<>();
    }
  }

  /**
   * A designation form with one mapped field.
   */
  static class Form extends PanelCorePersist<Designation> {
    final Service service = new Service();
    final PanelCoreChoiceTextField entitled = new PanelCoreChoiceTextField("entitled", true, false);
    Designation designation = new Designation();

    Form() {
      super(false, false);
      init(null, new PanelCoreGridBagLayout().addCmpBorder(entitled));
      // error.entitled shows the error.obligatory.max text on the field's own error label.
      // error.action.not.authorized has no label, and the test expects its text on the form's
      // label.
      setShowError(new KeyMapping("error.entitled", "error.obligatory.max", entitled.getjLabelError()),
          new KeyMapping("error.action.not.authorized", "error.action.not.authorized", null));
    }

    @Override
    public PanelCoreInterfaceEnum getPanelHomeEnumLinkStage() {
      return TestFactory.TestEnum.FORM;
    }

    @Override
    public PanelCoreInterfaceEnum getFirstPanelHomeEnumSuccessfully() {
      return TestFactory.TestEnum.LIST;
    }

    @Override
    public AbstractModel getModelLinkStage() {
      return null;
    }

    @Override
    public PersistService<Designation> getPersistService() {
      return service;
    }

    @Override
    public PanelCoreInterfaceEnum getPanelHomeEnumNoSuccessfully() {
      return TestFactory.TestEnum.FORM;
    }

    @Override
    public void setField(Designation entity) {
      // reset comes first and clears update mode, so update mode has to be set after the entity.
      reset();
      designation = entity;
      setUpdateMode(true);
    }

    @Override
    public Designation getField() {
      // Clears errors left by an earlier save before the field is read.
      resetError();
      designation.setEntitled(entitled.getjTextField().getText());
      return designation;
    }

    @Override
    protected void resetError() {
      entitled.resetError();
    }

    @Override
    public PanelCoreInterfaceEnum getPanelFollow() {
      return TestFactory.TestEnum.LIST;
    }

    @Override
    public String getTitle() {
      return "form";
    }

    @Override
    public PanelCoreInterfaceEnum getFirstLink() {
      return null;
    }

    @Override
    public void reset() {
      resetError();
      entitled.reset();
      // A fresh designation and add mode after reset, so the next save adds.
      designation = new Designation();
      setUpdateMode(false);
    }
  }

  @AfterEach
  void tearDown() {
    PanelCoreFactory.getInstance().resetPanelFactory();
  }

  @Test
  void saveAddsOrUpdatesByModeAndShowsRefusedKeysOnTheirLabels() {
    TestFactory factory = TestFactory.install();
    Form form = new Form();
    PanelCoreFollowTest.FollowList list = new PanelCoreFollowTest.FollowList();
    factory.panels.put(TestFactory.TestEnum.FORM, form);
    factory.panels.put(TestFactory.TestEnum.LIST, list);

    // A new form is in add mode, so the first save adds; setField then switches the second save to
    // update.
    form.save();
    Designation saved = new Designation();
    form.setField(saved);
    form.save();
    assertEquals(List.of("add", "update"), form.service.calls);
    // After a success, the form's success target, LIST, is current.
    assertSame(list, factory.getPanel().getCurrentPanel());

    // Three keys: one mapped to the field, one mapped with no label, and one with no mapping at
    // all.
    form.service.refused = List.of(new MessageKey("error.entitled"), new MessageKey("error.action.not.authorized"), new MessageKey("error.unknown"));
    // The form is made current again so that the test can see that a refused save does not leave
    // it.
    factory.getPanel().addPanelNoReset(TestFactory.TestEnum.FORM);
    form.save();
    assertEquals(MessageFactory.getMessageService().getBundleStructure("error.obligatory.max"), form.entitled.getjLabelError().getText());
    // An unmapped key appears as its raw key, appended after " - " to the text of the mapped key
    // that has no label.
    assertEquals(MessageFactory.getMessageService().getBundleStructure("error.action.not.authorized") + " - error.unknown", form.getjLabelError().getText());
    // A refused save stays on the form, the no-success target FORM.
    assertSame(form, factory.getPanel().getCurrentPanel());
  }
}
