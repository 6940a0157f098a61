/*
 * Menu of the database lists. It has four title buttons, each opening its list panel when clicked.
 * They are laid out in two bordered groups: theme with nature, and category with sub-category. Its
 * links lead back to the main menu and to the scoreboard menu. reset does nothing here.
 */
package com.galmelia.home.client.scoreboard.bdd.menu;

import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.panelutil.PanelCoreButtonTitleMenu;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.panelutil.PanelCoreMenu;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.style.ImageGalmeliaHomeEnum;

import java.awt.event.ActionEvent;

/**
 * The database menu: the theme, nature, category and sub-category lists. The buttons are
 * protected so that a module's setExpired can grey them out.
 */
public class PanelHomeBddMenu extends PanelCoreMenu {

  protected PanelCoreButtonTitleMenu theme;
  protected PanelCoreButtonTitleMenu nature;
  protected PanelCoreButtonTitleMenu category;
  protected PanelCoreButtonTitleMenu subCategory;

  public PanelHomeBddMenu() {
    theme = createButton("theme", PanelHomeEnum.PanelHomeFollowTheme);
    nature = createButton("nature", PanelHomeEnum.PanelHomeFollowNature);
    category = createButton("category", PanelHomeEnum.PanelHomeFollowCategory);
    subCategory = createButton("sub.category", PanelHomeEnum.PanelHomeFollowSubCategory);
    // The two layouts become the menu's two groups, in the order given.
    init(null, new PanelCoreGridBagLayout().addCmpBorder(theme).addCmpBorder(nature),
        new PanelCoreGridBagLayout().addCmpBorder(category).addCmpBorder(subCategory));
  }

  /**
   * Each button keeps its target list in an anonymous subclass. A click adds that list's panel to
   * the main panel through the core factory. All four buttons share the same database image.
   */
  private static PanelCoreButtonTitleMenu createButton(String key, final PanelHomeEnum list) {
    return new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure(key), ImageGalmeliaHomeEnum.BDD) {
      @Override
      public void jButtonActionPerformed(ActionEvent e) {
        PanelCoreFactory.getInstance().getPanel().addPanel(list);
      }
    };
  }

  @Override
  public String getTitle() {
    return MessageFactory.getMessageService().getBundleStructure("bdd");
  }

  @Override
  public PanelCoreInterfaceEnum getFirstLink() {
    return PanelCoreEnum.PanelMenu;
  }

  @Override
  public PanelCoreInterfaceEnum getSecondLink() {
    return PanelHomeEnum.PanelHomeScoreboardMenu;
  }

  @Override
  public void reset() {
  }
}
