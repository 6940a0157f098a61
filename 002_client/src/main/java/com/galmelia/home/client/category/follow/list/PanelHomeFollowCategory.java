/*
 * Lists categories with their nature, with rows from CategoryFactory's follow service, and names
 * the second income, expenditure and tax panels in getSelect. The criteria it sends are two
 * filters plus the current default locale, which LaunchSwing sets from the factory at start-up.
 */
package com.galmelia.home.client.category.follow.list;

import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.SetObject;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.core.service.FollowService;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.panelutil.PanelHomeFollow;
import com.galmelia.home.client.service.category.CategoryFactory;
import com.galmelia.home.entity.category.FollowCategory;
import com.galmelia.home.entity.nature.Nature;

import java.util.Locale;

/**
 * The categories, filtered by part type (setFilter(PartType)) or by nature (setObject(Nature)); a
 * chooser of the invoice lines' category.
 */
public class PanelHomeFollowCategory extends PanelHomeFollow<FollowCategory> implements SetObject {

  public PanelHomeFollowCategory() {
    super(PanelHomeEnum.PanelHomeFollowCategory, 2, false);
    init(null);
  }

  @Override
  protected FollowService<FollowCategory, ?> getFollowService() {
    return CategoryFactory.getFollowCategoryService();
  }

  /**
   * The criteria with the locale of the labels last.
   */
  @Override
  protected Object[] getCriteria() {
    // Locale.getDefault is read on each call, so the criteria carry whatever default LaunchSwing
    // installed from getDefaultLocale.
    return new Object[] {getFilter(0), getFilter(1), Locale.getDefault()};
  }

  /**
   * Shows the categories of that nature.
   */
  @Override
  public void setObject(Object object) {
    // Objects other than a Nature are ignored and leave the filters unchanged; a nature is passed
    // as the second argument of setFilter, with null first.
    if (object instanceof Nature) {
      setFilter(null, object);
    }
  }

  @Override
  protected String[] getColumns() {
    return new String[] {"category", "nature"};
  }

  @Override
  protected AttributeType[] getAttributes() {
    return new AttributeType[] {FollowCategory.Attribute.ENTITLED, FollowCategory.Attribute.ENTITLED_NATURE};
  }

  @Override
  protected Object getValue(FollowCategory row, int column) {
    switch (column) {
      case 0:
        // The entitled label wins when it is non-null, else the default label is used; a blank but
        // non-null label is not replaced. Example: entitled null and default "Rent" give "Rent";
        // entitled " " gives "" even when a default exists.
        return ToolsClient.getInstance().formatString(row.getEntitled() != null ? row.getEntitled() : row.getEntitledDefault());
      case 1:
        return ToolsClient.getInstance().formatString(row.getEntitledNature());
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
    return MessageFactory.getMessageService().getBundleStructure("list.categories");
  }
}
