package com.galmelia.home.client.model;

import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;
import com.galmelia.home.entity.model.AccessModeType;

/**
 * Which elements of a catalogue a list shows: the base catalogue, those I entered, those used in
 * my orders.
 */
public class ModelAccessModeTypeSimple extends AbstractModel<AccessModeType> {

  private static final ModelAccessModeTypeSimple INSTANCE = new ModelAccessModeTypeSimple();

  public static ModelAccessModeTypeSimple getInstance() {
    return INSTANCE;
  }

  public ModelAccessModeTypeSimple() {
    super(AccessModeType.EMPTY, new ModelType<?>[] {
        new ModelType<>(AccessModeType.ELEMENT_BASE, "element.base"),
        new ModelType<>(AccessModeType.ELEMENT_ENTER, "element.enter"),
        new ModelType<>(AccessModeType.ELEMENT_USE, "element.use")});
  }
}
