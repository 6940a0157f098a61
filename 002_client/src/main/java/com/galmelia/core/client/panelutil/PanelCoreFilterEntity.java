package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.style.LafConstant;

/**
 * An entity filter of a list (tier, product...). Unlike the form's entity field, reset also runs
 * the reset action, so the list drops the entity it filters on, not only its name. It declares no
 * setObject: its anonymous subclasses call the list's.
 */
public class PanelCoreFilterEntity extends PanelCoreChoiceEntity {

  public PanelCoreFilterEntity(String title) {
    super(title, LafConstant.BUTTON_FILTER);
  }

  @Override
  public void reset() {
    super.reset();
    jButtonResetActionPerformed();
  }
}
