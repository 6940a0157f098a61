/*
 * Checks that the product unit model reads a label made by getString back as its enum, and falls
 * back to EMPTY for an unknown label or for null.
 */
package com.galmelia.core.client.abstractmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.galmelia.ae.client.order.product.model.ModelProductUnitType;
import com.galmelia.ae.entity.product.model.model.ProductUnitType;

import org.junit.jupiter.api.Test;

class AbstractModelTest {

  @Test
  void getEnumGivesTheEmptyValueForAnUnknownLabel() {
    ModelProductUnitType model = ModelProductUnitType.getInstance();
    assertEquals(ProductUnitType.KG, model.getEnum(model.getString(ProductUnitType.KG)));
    assertEquals(ProductUnitType.EMPTY, model.getEnum("inconnu"));
    assertEquals(ProductUnitType.EMPTY, model.getEnum(null));
  }
}
