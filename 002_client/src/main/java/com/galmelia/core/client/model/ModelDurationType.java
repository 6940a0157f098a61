/*
 * Lists the duration units day, month and year, each paired with its text key, and offers one
 * shared instance through getInstance.
 */
package com.galmelia.core.client.model;

import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;
import com.galmelia.core.entity.def.DurationType;

/**
 * Units of a duration: days, months, years.
 */
public class ModelDurationType extends AbstractModel<DurationType> {

  private static final ModelDurationType INSTANCE = new ModelDurationType();

  public static ModelDurationType getInstance() {
    return INSTANCE;
  }

  /**
   * The constructor stays public, so code may build further instances beside the shared one.
   */
  public ModelDurationType() {
    super(DurationType.EMPTY, new ModelType<?>[] {
        new ModelType<>(DurationType.DAY, "days"),
        new ModelType<>(DurationType.MONTH, "months"),
        new ModelType<>(DurationType.YEAR, "years")});
  }
}
