package com.galmelia.home.client.nature.model;

import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;

/**
 * Whether a nature is outside the margin: yes, no, or null for either.
 */
public class ModelUnMargined extends AbstractModel<Boolean> {

  private static final ModelUnMargined INSTANCE = new ModelUnMargined();

  public static ModelUnMargined getInstance() {
    return INSTANCE;
  }

  public ModelUnMargined() {
    super(null, new ModelType<?>[] {
        new ModelType<>(Boolean.TRUE, "yes"),
        new ModelType<>(Boolean.FALSE, "no")});
  }
}
