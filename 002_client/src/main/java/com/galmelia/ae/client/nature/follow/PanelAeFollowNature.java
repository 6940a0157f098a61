package com.galmelia.ae.client.nature.follow;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.home.client.nature.follow.list.PanelHomeFollowNature;

import java.util.Arrays;

/**
 *
 * @description Panel to follow nature for application AE.
 */
public class PanelAeFollowNature extends PanelHomeFollowNature {

  @Override
  public PanelCoreInterfaceEnum[] getSelect() {
    int tabOrignLenght = super.getSelect().length;
    // The +4 must equal the number of assignments below: one more assignment throws
    // ArrayIndexOutOfBoundsException, one fewer leaves a null last entry.
    PanelCoreInterfaceEnum[] tab = Arrays.copyOf(super.getSelect(), tabOrignLenght + 4); //Big the tab about the numbers of panel added after.
    //Add link after the default link parent
    tab[tabOrignLenght++] = PanelAeEnum.PanelAeExerciseForecast;
    // Entries keep the parent's links first, then these four in this order.
    tab[tabOrignLenght++] = PanelAeEnum.PanelAeFollowExerciseForecast;
    tab[tabOrignLenght++] = PanelAeEnum.PanelAeFollowIncomeDetail;
    tab[tabOrignLenght++] = PanelAeEnum.PanelAeFollowExpenditureDetail;
    return tab;
  }
  
 
}
