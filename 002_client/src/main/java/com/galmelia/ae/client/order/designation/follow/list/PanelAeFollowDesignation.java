/*
 * A list of follow designations, filtered by the text typed into one filter field. getList sends
 * the paginator and that text to the follow-designation search, and initializeTable wires up the
 * table model and the editor cell class. reset clears the filter and then reloads the list. The
 * second link opens the designation edit panel, shown as an add button.
 */
package com.galmelia.ae.client.order.designation.follow.list;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.order.designation.follow.table.PanelEditorCellFollowDesignation;
import com.galmelia.ae.client.order.designation.follow.table.TableModelFollowDesignation;
import com.galmelia.ae.client.services.designation.DesignationFactory;
import com.galmelia.ae.entity.designation.FollowDesignation;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.panelutil.PanelCoreFilterTextField;
import com.galmelia.core.client.panelutil.PanelCoreFollow;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.style.LafConstant;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;

import java.awt.Component;
import java.util.List;

public class PanelAeFollowDesignation extends PanelCoreFollow<FollowDesignation> {

  private PanelCoreFilterTextField panelCoreFilterTextField = new PanelCoreFilterTextField(this, MessageFactory.getMessageService().getBundleStructure("designation"));//NOI18N

  public PanelAeFollowDesignation() {
    super(PanelAeEnum.PanelAeFollowDesignation);
    init(null, new PanelCoreGridBagLayout[]{new PanelCoreGridBagLayout(true).addCmp(new Component[]{panelCoreFilterTextField})});
  }
  
  @Override
  public void reset() {
    // The filter is cleared between setLoad(true) and setLoad(false), and updateList runs only
    // after that, so the reload uses the empty filter.
    super.setLoad(true);
    panelCoreFilterTextField.reset();
    super.setLoad(false);
    updateList();
  }

  @Override
  protected void persistRemoveObject(FollowDesignation followDesignation) {
    // A failed removal shows an error message instead of throwing, so callers such as the editor
    // cell still go on to refresh the list.
    try {
      DesignationFactory.getFollowDesignationService().remove(followDesignation);
    } catch (ErrorException ex) {
      MessageFactory.getMessageService().showMessageErrorException("error.remove", PanelAeFollowDesignation.class, ex);
    }
  }

  @Override
  public String getTitle() {
    return MessageFactory.getMessageService().getBundleStructure("my.designations");//NOI18N
  }

  @Override
  public PanelCoreInterfaceEnum getFirstLink() {
    return PanelCoreEnum.PanelMenu;
  }

  @Override
  public PanelCoreInterfaceEnum getSecondLink() {
    return PanelAeEnum.PanelAeDesignation;
  }

  @Override
  public String getTitleSecondLink() {
    return MessageFactory.getMessageService().getBundleStructure("designation");//NOI18N
  }

  @Override
  public LafConstant getSecondLinkLaf() {
    return LafConstant.BUTTON_SECOND_LINK_ADD;
  }

  @Override
  public String getToolTipTextSecondLink() {
    return MessageFactory.getMessageService().getBundleStructure("add.designation");//NOI18N
  }

  @Override
  protected List<FollowDesignation> getList(Paginator paginator) throws ErrorException {
     // The search criteria are a one-element array holding the raw filter text; an empty field is
     // passed as an empty string.
     return  DesignationFactory.getFollowDesignationService().search(paginator, new Object[]{panelCoreFilterTextField.getjTextField().getText()});
  }

  @Override
  protected void initializeTable() {
    // This panel is passed in as owner, so the table and its cells can call back into it.
    getTable().initialize(new TableModelFollowDesignation(), PanelEditorCellFollowDesignation.class, FollowDesignation.class, this);
  }

  @Override
  public PanelCoreInterfaceEnum[] getSelect() {
    // Two panels are listed, the product list and the second order list.
    return new PanelCoreInterfaceEnum[]{PanelAeEnum.PanelAeFollowProduct, PanelAeEnum.PanelAeOrderList2};
  }
}
