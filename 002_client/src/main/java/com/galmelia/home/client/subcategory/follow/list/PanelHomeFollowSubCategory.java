/*
 * Shows a paged list of sub-categories with their category, fetched through the shared
 * FollowSubCategoryService proxy, and lets the income, expenditure and taxe line stages pick one.
 * Filters sit in three positions (part type, nature and category), and getCriteria sends them to
 * the service followed by the default locale. setObject fills the nature or the category position
 * from the object it is given.
 */
package com.galmelia.home.client.subcategory.follow.list;

import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.SetObject;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.core.service.FollowService;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.panelutil.PanelHomeFollow;
import com.galmelia.home.client.service.subcategory.SubCategoryFactory;
import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.nature.Nature;
import com.galmelia.home.entity.subcategory.FollowSubCategory;

import java.util.Locale;

/**
 * The sub-categories, filtered by part type (setFilter(PartType)), by nature (setObject(Nature)) or
 * by category (setObject(Category)); a chooser of the invoice lines' sub-category.
 */
public class PanelHomeFollowSubCategory extends PanelHomeFollow<FollowSubCategory> implements SetObject {

  public PanelHomeFollowSubCategory() {
    super(PanelHomeEnum.PanelHomeFollowSubCategory, 3, false);
    init(null);
  }

  @Override
  protected FollowService<FollowSubCategory, ?> getFollowService() {
    return SubCategoryFactory.getFollowSubCategoryService();
  }

  /**
   * The criteria with the locale of the labels last.
   */
  @Override
  protected Object[] getCriteria() {
    // Positions 0, 1 and 2 hold the part type, nature and category filters in that order, matching
    // where setObject and setFilter(PartType) put them.
    return new Object[] {getFilter(0), getFilter(1), getFilter(2), Locale.getDefault()};
  }

  /**
   * Shows the sub-categories of that nature or category.
   */
  @Override
  public void setObject(Object object) {
    // A Nature goes into position 1 with null in position 0, and a Category goes into position 2
    // with nulls before it; any other object, null included, leaves the filters unchanged.
    if (object instanceof Nature) {
      setFilter(null, object);
    } else if (object instanceof Category) {
      setFilter(null, null, object);
    }
  }

  @Override
  protected String[] getColumns() {
    return new String[] {"sub.category", "category"};
  }

  @Override
  protected AttributeType[] getAttributes() {
    // One attribute per column, in the order of getColumns: the sub-category's entitled for the
    // first column, the category's entitled for the second.
    return new AttributeType[] {FollowSubCategory.Attribute.ENTITLED, FollowSubCategory.Attribute.ENTITLED_CATEGORY};
  }

  @Override
  protected Object getValue(FollowSubCategory row, int column) {
    switch (column) {
      case 0:
        // A row whose entitled is null shows its default entitled instead, so a sub-category
        // without a label of its own still shows one.
        return ToolsClient.getInstance().formatString(row.getEntitled() != null ? row.getEntitled() : row.getEntitledDefault());
      case 1:
        return ToolsClient.getInstance().formatString(row.getEntitledCategory());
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
    return MessageFactory.getMessageService().getBundleStructure("list.sub.categories");
  }
}
