/*
 * Lists the current immobilizations in a single column showing each one's entitled text, with rows
 * fetched through the current-immobilization follow service. The list's selection is tied to the
 * expenditure form's line stage, which opens it to pick the current immobilization of the line
 * being edited. The column key, the attribute and the value switch all describe that one column,
 * so they must change together.
 */
package com.galmelia.home.client.currentimmobilization.follow.list;

import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.core.service.FollowService;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.panelutil.PanelHomeFollow;
import com.galmelia.home.client.service.currentimmobilization.CurrentImmobilizationFactory;
import com.galmelia.home.entity.currentimmobilization.FollowCurrentImmobilization;

/**
 * The current immobilizations; a chooser of the expenditure lines' immobilization.
 */
public class PanelHomeFollowCurrentImmobilization extends PanelHomeFollow<FollowCurrentImmobilization> {

  public PanelHomeFollowCurrentImmobilization() {
    super(PanelHomeEnum.PanelHomeFollowCurrentImmobilization, 0, false);
    init(null);
  }

  @Override
  protected FollowService<FollowCurrentImmobilization, ?> getFollowService() {
    return CurrentImmobilizationFactory.getFollowCurrentImmobilizationService();
  }

  @Override
  protected String[] getColumns() {
    return new String[] {"current.immobilization"};
  }

  @Override
  protected AttributeType[] getAttributes() {
    return new AttributeType[] {FollowCurrentImmobilization.Attribute.ENTITLED};
  }

  @Override
  protected Object getValue(FollowCurrentImmobilization row, int column) {
    // Column 0 is the only column declared by getColumns and getAttributes and shows the row's
    // entitled text. Any other index yields an empty string rather than failing.
    switch (column) {
      case 0:
        return ToolsClient.getInstance().formatString(row.getEntitled());
      default:
        return "";
    }
  }

  @Override
  public PanelCoreInterfaceEnum[] getSelect() {
    // The expenditure line stage opens this list in select mode with its own panel, so that stage
    // is the one panel this list selects for.
    return new PanelCoreInterfaceEnum[] {PanelHomeEnum.PanelHomeExpenditure2};
  }

  @Override
  public String getTitle() {
    return MessageFactory.getMessageService().getBundleStructure("list.current.immobilizations");
  }
}
