/*
 * Maps every ProductFormatType except EMPTY to a bundle key and resolves those keys to display
 * text through the item_format bundle. The table model reads the shared instance to print a row's
 * format, and EMPTY is passed to the base class separately from the list of mapped entries.
 */
package com.galmelia.ae.client.order.product.model;

import com.galmelia.ae.entity.product.model.model.ProductFormatType;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;
import com.galmelia.core.client.util.message.MessageFactory;

public class ModelProductFormatType extends AbstractModel<ProductFormatType> {
    
    /**
     * The shared instance is built when the class loads; the constructor stays public, so extra
     * instances can still be created.
     */
    private static ModelProductFormatType modelType = new ModelProductFormatType();

    public static ModelProductFormatType getInstance() {
        return modelType;
    }
    
    public ModelProductFormatType() {
        // The list has thirty-eight entries: UNIT takes key format.0 and each FORMAT_n takes
        // format.n, so FORMAT_7 resolves through key format.7.
        super(ProductFormatType.EMPTY, new ModelType[]{
                new ModelType(ProductFormatType.UNIT, "format.0"),
                new ModelType(ProductFormatType.FORMAT_1, "format.1"),
                new ModelType(ProductFormatType.FORMAT_2, "format.2"),
                new ModelType(ProductFormatType.FORMAT_3, "format.3"),
                new ModelType(ProductFormatType.FORMAT_4, "format.4"),
                new ModelType(ProductFormatType.FORMAT_5, "format.5"),
                new ModelType(ProductFormatType.FORMAT_6, "format.6"),
                new ModelType(ProductFormatType.FORMAT_7, "format.7"),
                new ModelType(ProductFormatType.FORMAT_8, "format.8"),
                new ModelType(ProductFormatType.FORMAT_9, "format.9"),
                new ModelType(ProductFormatType.FORMAT_10, "format.10"),
                new ModelType(ProductFormatType.FORMAT_11, "format.11"),
                new ModelType(ProductFormatType.FORMAT_12, "format.12"),
                new ModelType(ProductFormatType.FORMAT_13, "format.13"),
                new ModelType(ProductFormatType.FORMAT_14, "format.14"),
                new ModelType(ProductFormatType.FORMAT_15, "format.15"),
                new ModelType(ProductFormatType.FORMAT_16, "format.16"),
                new ModelType(ProductFormatType.FORMAT_17, "format.17"),
                new ModelType(ProductFormatType.FORMAT_18, "format.18"),
                new ModelType(ProductFormatType.FORMAT_19, "format.19"),
                new ModelType(ProductFormatType.FORMAT_20, "format.20"),
                new ModelType(ProductFormatType.FORMAT_21, "format.21"),
                new ModelType(ProductFormatType.FORMAT_22, "format.22"),
                new ModelType(ProductFormatType.FORMAT_23, "format.23"),
                new ModelType(ProductFormatType.FORMAT_24, "format.24"),
                new ModelType(ProductFormatType.FORMAT_25, "format.25"),
                new ModelType(ProductFormatType.FORMAT_26, "format.26"),
                new ModelType(ProductFormatType.FORMAT_27, "format.27"),
                new ModelType(ProductFormatType.FORMAT_28, "format.28"),
                new ModelType(ProductFormatType.FORMAT_29, "format.29"),
                new ModelType(ProductFormatType.FORMAT_30, "format.30"),
                new ModelType(ProductFormatType.FORMAT_31, "format.31"),
                new ModelType(ProductFormatType.FORMAT_32, "format.32"),
                new ModelType(ProductFormatType.FORMAT_33, "format.33"),
                new ModelType(ProductFormatType.FORMAT_34, "format.34"),
                new ModelType(ProductFormatType.FORMAT_35, "format.35"),
                new ModelType(ProductFormatType.FORMAT_36, "format.36"),
                new ModelType(ProductFormatType.FORMAT_37, "format.37")});
    }
    
    /**
     * The key stored in each entry is looked up in the item_format bundle, so changing a key here
     * also requires a matching bundle entry.
     */
    protected String getStringType(ModelType modelType) {
        return MessageFactory.getMessageService().getValue("item_format", modelType.getStringType());
    }
}
