/*
 * Offers the guarantee types as a choice model, made of an empty value and three entries that each
 * pair a GuaranteeType with the message key shown for it.
 */
package com.galmelia.home.client.expenditure.expenditure.model;

import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;
import com.galmelia.home.entity.guarantee.model.GuaranteeType;

/**
 * Kinds of guarantee: legal, commercial, extended.
 */
public class ModelGuaranteeType extends AbstractModel<GuaranteeType> {

  /**
   * Eagerly built shared instance, returned by every call to getInstance.
   */
  private static final ModelGuaranteeType INSTANCE = new ModelGuaranteeType();

  public static ModelGuaranteeType getInstance() {
    return INSTANCE;
  }

  public ModelGuaranteeType() {
    // EMPTY is passed apart from the three choices, as the model's empty value.
    super(GuaranteeType.EMPTY, new ModelType<?>[] {
        new ModelType<>(GuaranteeType.LEGAL, "legal"),
        new ModelType<>(GuaranteeType.COMMERCIAL, "commercial"),
        new ModelType<>(GuaranteeType.EXTENDED, "extended")});
  }
}
