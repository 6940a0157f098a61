/*
 * Shows a paged list of tiers with their name and city, fetched through the shared
 * FollowTierService proxy, and lets the first stage of the income, expenditure and taxe forms pick
 * the invoice's tier.
 */
package com.galmelia.home.client.tier.tier.follow.list;

import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.core.service.FollowService;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.panelutil.PanelHomeFollow;
import com.galmelia.home.client.service.tier.TierFactory;
import com.galmelia.home.entity.tier.FollowTier;

/**
 * The tiers, filtered by part type (setFilter(PartType)); a chooser of the invoices' tier.
 */
public class PanelHomeFollowTier extends PanelHomeFollow<FollowTier> {

  public PanelHomeFollowTier() {
    super(PanelHomeEnum.PanelHomeFollowTier, 1, false);
    init(null);
  }

  @Override
  protected FollowService<FollowTier, ?> getFollowService() {
    return TierFactory.getFollowTierService();
  }

  @Override
  protected String[] getColumns() {
    return new String[] {"tier", "city"};
  }

  @Override
  protected AttributeType[] getAttributes() {
    // Same order as getColumns: the name for the tier column, the city for the city column.
    return new AttributeType[] {FollowTier.Attribute.TIER_NAME, FollowTier.Attribute.TIER_CITY};
  }

  @Override
  protected Object getValue(FollowTier row, int column) {
    switch (column) {
      case 0:
        // formatString is applied to both the name and the city; a column index other than 0 or 1
        // gives an empty string.
        return ToolsClient.getInstance().formatString(row.getTierName());
      case 1:
        return ToolsClient.getInstance().formatString(row.getTierCity());
      default:
        return "";
    }
  }

  @Override
  public PanelCoreInterfaceEnum[] getSelect() {
    // These are stage 1 forms, not stage 2, because the tier is chosen with the invoice's number
    // and date rather than with its lines.
    return new PanelCoreInterfaceEnum[] {PanelHomeEnum.PanelHomeIncome1, PanelHomeEnum.PanelHomeExpenditure1, PanelHomeEnum.PanelHomeTaxe1};
  }

  @Override
  public String getTitle() {
    return MessageFactory.getMessageService().getBundleStructure("list.tiers");
  }
}
