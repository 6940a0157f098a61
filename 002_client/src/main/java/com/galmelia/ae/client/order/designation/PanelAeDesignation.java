/*
 * An edit form for a single Designation, holding one text field for its entitled and saving
 * through the designation service that getPersistService returns. setField loads a designation
 * into the field and turns update mode on. getField copies the field text back into the held
 * designation and returns it. reset clears the field and its error, swaps in a new Designation and
 * turns update mode off. On success the panel leads to the designation list, and on failure it
 * leads back to itself.
 */
package com.galmelia.ae.client.order.designation;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.services.designation.DesignationFactory;
import com.galmelia.ae.entity.designation.Designation;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractpanel.KeyMapping;
import com.galmelia.core.client.panelutil.PanelCoreChoiceTextField;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.panelutil.PanelCorePersist;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.service.PersistService;

import java.awt.Component;

public class PanelAeDesignation extends PanelCorePersist<Designation> {

  private Designation designation;
  private PanelCoreChoiceTextField entitled = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("designation"), true, false);

  public PanelAeDesignation() {
    super(false, false);
    super.init(null, new PanelCoreGridBagLayout[]{
          new PanelCoreGridBagLayout().addCmpBorder(new Component[]{entitled})
        });
    // Ties the entitled error keys to the entitled field's own error label.
    super.setShowError(new KeyMapping[]{new KeyMapping("error.entitled", "error.obligatory.max", entitled.getjLabelError())}
        );
  }
  
  /**
   * 
   * @return the designation being edited.
   */
  public Designation getDesignation() {
    return designation;
  }

  @Override
  public PanelCoreInterfaceEnum getFirstLink() {
    return PanelCoreEnum.PanelMenu;
  }

  @Override
  public String getTitle() {
    return MessageFactory.getMessageService().getBundleStructure("designation.informations");
  }

  @Override
  public PanelCoreInterfaceEnum getPanelHomeEnumLinkStage() {
    return PanelAeEnum.PanelAeDesignation;
  }

  @Override
  public PanelCoreInterfaceEnum getFirstPanelHomeEnumSuccessfully() {
    return PanelAeEnum.PanelAeFollowDesignation;
  }

  @Override
  public AbstractModel getModelLinkStage() {
    return null;
  }

  @Override
  public PersistService<Designation> getPersistService() {
    return DesignationFactory.getDesignationService();
  }

  @Override
  public PanelCoreInterfaceEnum getPanelHomeEnumNoSuccessfully() {
    return PanelAeEnum.PanelAeDesignation;
  }

  @Override
  public void setField(Designation newDesignation) {
    // reset runs first because it turns update mode off and replaces the held designation;
    // setUpdateMode(true) must follow it, or reset would undo it.
    reset();
    designation = newDesignation;
    super.setUpdateMode(true);
    // A null argument becomes an empty Designation, so getEntitled below cannot throw; update mode
    // is still left on in that case.
    if (designation == null) {
      designation = new Designation();
    }
    entitled.getjTextField().setText(designation.getEntitled());
  }

  @Override
  public Designation getField() {
    resetError();
    // The constructor never sets designation, so it is null until reset or setField runs; this
    // guard covers getField being called first.
    if (designation == null) {
      designation = new Designation();
    }
    designation.setEntitled(entitled.getjTextField().getText());
    return designation;
  }

  @Override
  protected void resetError() {
    entitled.resetError();
  }

  @Override
  public void reset() {
    // All of the clearing happens between setLoad(true) and setLoad(false).
    super.setLoad(true);
    resetError();
    designation = new Designation();
    entitled.reset();
    super.setUpdateMode(false);
    super.setLoad(false);
  }

  @Override
  public PanelCoreInterfaceEnum getPanelFollow() { 
    return PanelAeEnum.PanelAeFollowDesignation;
  }
  

}
