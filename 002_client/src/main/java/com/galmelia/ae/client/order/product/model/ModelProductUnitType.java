/*
 * Maps the ten ProductUnitType values to short keys such as kg and ml and resolves them through
 * the item_unit bundle; the table model uses the shared instance to print the unit next to a
 * quantity.
 */
package com.galmelia.ae.client.order.product.model;

import com.galmelia.ae.entity.product.model.model.ProductUnitType;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;
import com.galmelia.core.client.util.message.MessageFactory;

public class ModelProductUnitType extends AbstractModel<ProductUnitType> {
    
    private static ModelProductUnitType modelType = new ModelProductUnitType();

    public static ModelProductUnitType getInstance() {
        return modelType;
    }
    
    public ModelProductUnitType() {
        // EMPTY is handed to the base class apart from the ten mapped units.
        super(ProductUnitType.EMPTY, new ModelType[]{
                new ModelType(ProductUnitType.U, "unit"),
                new ModelType(ProductUnitType.PIECE, "piece"),
                new ModelType(ProductUnitType.KG, "kg"),
                new ModelType(ProductUnitType.G, "g"),
                new ModelType(ProductUnitType.L, "l"),
                new ModelType(ProductUnitType.CL, "cl"),
                new ModelType(ProductUnitType.ML, "ml"),
                new ModelType(ProductUnitType.M, "m"),
                new ModelType(ProductUnitType.CM, "cm"),
                new ModelType(ProductUnitType.MM, "mm")});
    }
    
    protected String getStringType(ModelType modelType) {
        return MessageFactory.getMessageService().getValue("item_unit", modelType.getStringType());
    }
}
