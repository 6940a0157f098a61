/*
 * Shows a paged, single-column list of themes fetched through the shared FollowThemeService proxy,
 * with each theme's entitled formatted for display; the income, expenditure and taxe line stages
 * use it to pick a theme.
 */
package com.galmelia.home.client.theme.follow.list;

import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.core.service.FollowService;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.panelutil.PanelHomeFollow;
import com.galmelia.home.client.service.theme.ThemeFactory;
import com.galmelia.home.entity.theme.FollowTheme;

/**
 * The themes; a chooser of the invoice lines' theme.
 */
public class PanelHomeFollowTheme extends PanelHomeFollow<FollowTheme> {

  public PanelHomeFollowTheme() {
    // Passes 0 where the sub-category list passes 3 and the tier list passes 1; this class defines
    // no getCriteria of its own.
    super(PanelHomeEnum.PanelHomeFollowTheme, 0, false);
    init(null);
  }

  @Override
  protected FollowService<FollowTheme, ?> getFollowService() {
    return ThemeFactory.getFollowThemeService();
  }

  @Override
  protected String[] getColumns() {
    return new String[] {"theme"};
  }

  @Override
  protected AttributeType[] getAttributes() {
    return new AttributeType[] {FollowTheme.Attribute.ENTITLED};
  }

  @Override
  protected Object getValue(FollowTheme row, int column) {
    switch (column) {
      case 0:
        // Column 0 is the only column. The entitled goes to formatString as it is, with no
        // default-label fallback, and any other index gives an empty string.
        return ToolsClient.getInstance().formatString(row.getEntitled());
      default:
        return "";
    }
  }

  @Override
  public PanelCoreInterfaceEnum[] getSelect() {
    return new PanelCoreInterfaceEnum[] {PanelHomeEnum.PanelHomeIncome2, PanelHomeEnum.PanelHomeExpenditure2, PanelHomeEnum.PanelHomeTaxe2};
  }

  @Override
  public String getTitle() {
    return MessageFactory.getMessageService().getBundleStructure("list.themes");
  }
}
