/*
 * Lists the natures with their label and accounting number, searched through the nature follow
 * service. The search gets one filter slot, the part type, followed by the default locale. The
 * income, expenditure and tax invoice line stages are named as the panels this list can serve as a
 * chooser for.
 */
package com.galmelia.home.client.nature.follow.list;

import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.core.service.FollowService;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.panelutil.PanelHomeFollow;
import com.galmelia.home.client.service.nature.NatureFactory;
import com.galmelia.home.entity.nature.FollowNature;

import java.util.Locale;

/**
 * The natures with their accounting numbers, filtered by part type (setFilter(PartType)); a chooser
 * of the invoice lines' nature.
 */
public class PanelHomeFollowNature extends PanelHomeFollow<FollowNature> {

  public PanelHomeFollowNature() {
    // One filter slot and no period panel.
    super(PanelHomeEnum.PanelHomeFollowNature, 1, false);
    init(null);
  }

  @Override
  protected FollowService<FollowNature, ?> getFollowService() {
    return NatureFactory.getFollowNatureService();
  }

  /**
   * The criteria with the locale of the labels last.
   */
  @Override
  protected Object[] getCriteria() {
    // The locale is appended after the single filter slot, so the service always receives two
    // criteria. getFilter(0) stays null until setFilter is called.
    return new Object[] {getFilter(0), Locale.getDefault()};
  }

  @Override
  protected String[] getColumns() {
    return new String[] {"nature", "n.accountant"};
  }

  @Override
  protected AttributeType[] getAttributes() {
    return new AttributeType[] {FollowNature.Attribute.ENTITLED, FollowNature.Attribute.N_ACCOUNTANT};
  }

  @Override
  protected Object getValue(FollowNature row, int column) {
    switch (column) {
      case 0:
        // A nature with no label in the current locale falls back to its default label.
        return ToolsClient.getInstance().formatString(row.getEntitled() != null ? row.getEntitled() : row.getEntitledDefault());
      case 1:
        return row.getnAccountant();
      default:
        // Any column index other than the two declared ones yields an empty cell.
        return "";
    }
  }

  @Override
  public PanelCoreInterfaceEnum[] getSelect() {
    return new PanelCoreInterfaceEnum[] {PanelHomeEnum.PanelHomeIncome2, PanelHomeEnum.PanelHomeExpenditure2, PanelHomeEnum.PanelHomeTaxe2};
  }

  @Override
  public String getTitle() {
    return MessageFactory.getMessageService().getBundleStructure("list.natures");
  }
}
