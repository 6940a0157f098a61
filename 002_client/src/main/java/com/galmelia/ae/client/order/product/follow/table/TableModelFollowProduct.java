/*
 * Supplies the table model for follow-product rows, with twelve columns, numbered 0 to 11, whose
 * headers are read from the bundle keys passed to the base constructor. getValueAt turns a
 * FollowProduct and a column index into the cell value, formatting text and amounts through
 * ToolsClient and translating the format and unit through the shared format and unit models.
 * getColumnAttribute maps the same indices to FollowProduct attributes, and persistDeleteList
 * removes the selected rows' entities through the follow-product service.
 */
package com.galmelia.ae.client.order.product.follow.table;

import com.galmelia.ae.client.order.product.model.ModelProductFormatType;
import com.galmelia.ae.client.order.product.model.ModelProductUnitType;
import com.galmelia.ae.client.services.product.ProductFactory;
import com.galmelia.ae.entity.product.FollowProduct;
import com.galmelia.core.client.abstracttable.AbstractTable;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.AttributeType;
import com.progimax.util.Pair;

import java.util.List;

public class TableModelFollowProduct extends AbstractTable<FollowProduct> {
    
    public TableModelFollowProduct() {
        // The header pairs are in column order, so their positions must stay aligned with the
        // cases in getValueAt and getColumnAttribute.
        super(new Integer[]{0, 11}, new Pair[]{
                    new Pair(MessageFactory.getMessageService().getBundleStructure("jtable.select"), true),
                    new Pair(MessageFactory.getMessageService().getBundleStructure("image"), true),
                    new Pair(MessageFactory.getMessageService().getBundleStructure("tiers"), false),
                    new Pair(MessageFactory.getMessageService().getBundleStructure("product"), true),
                    new Pair(MessageFactory.getMessageService().getBundleStructure("brand"), true),
                    new Pair(MessageFactory.getMessageService().getBundleStructure("designation"), true),
                    new Pair(MessageFactory.getMessageService().getBundleStructure("price.unitary"), false),
                    new Pair(MessageFactory.getMessageService().getBundleStructure("remission"), false),
                    new Pair(MessageFactory.getMessageService().getBundleStructure("price.total"), false),
                    new Pair(MessageFactory.getMessageService().getBundleStructure("format"), true),
                    new Pair(MessageFactory.getMessageService().getBundleStructure("quantity"), true),
                    new Pair(MessageFactory.getMessageService().getBundleStructure("jtable.action"), true),});
    }
    
    protected void persistDeleteList(List<Integer> listSelected) {
        try {
            // The selected row indexes are turned into entities by the base class and removed in a
            // single service call; a failure is only reported as an error.remove message.
            ProductFactory.getFollowProductService().removes(super.getEntities(listSelected));
        } catch(ErrorException ex) {
            MessageFactory.getMessageService().showMessageErrorException("error.remove", TableModelFollowProduct.class, ex);
        }
    }
    
    @Override
    public Class getColumnClass(int columnIndex) {        
        switch(columnIndex) {
            case 1:
                // Column 1 holds the raw image bytes, so it reports byte[] and the table can pick
                // its renderer by that class instead of the base class's type.
                return byte[].class;
            default:
                return super.getColumnClass(columnIndex);
        }
    }
    
    @Override
    protected Object getValueAt(FollowProduct followProduct, int rowIndex, int columnIndex) {
        Object object = null;
        switch(columnIndex) {
            case 0:
                // Column 0 reflects the row's selection state kept by the base class, not a field
                // of the entity.
                object = super.isSelectedRow(rowIndex);
                break;            
            case 1:
                object = followProduct.getImage();
                break;            
            case 2:
                // Tiers and city are each formatted and then joined with one space.
                object = ToolsClient.getInstance().formatString(followProduct.getTiers()) + " " + ToolsClient.getInstance().formatString(followProduct.getTiersCity());
                break;
            case 3:
                object = ToolsClient.getInstance().formatString(followProduct.getProduct());
                break;            
            case 4:
                object = ToolsClient.getInstance().formatString(followProduct.getBrand());
                break;
            case 5:
                object = ToolsClient.getInstance().formatString(followProduct.getDesignation());
                break;            
            case 6:
                object = ToolsClient.getInstance().formatDoubleAmount(followProduct.getAmountPriceUnitary());
                break;
            case 7:
                object = ToolsClient.getInstance().formatDoubleAmount(followProduct.getAmountRemission());
                break;
            case 8:
                // The total is the unit price minus the remission, not multiplied by the quantity;
                // for example, 12.50 and 2.50 give 10.00 before formatting.
                object = ToolsClient.getInstance().formatDoubleAmount(followProduct.getAmountPriceUnitary()-followProduct.getAmountRemission());
                break;
            case 9:
                object = ModelProductFormatType.getInstance().getString(followProduct.getFormatType());
                break; 
            case 10:
                // The quantity is followed by a space and the unit label from the unit model, so a
                // quantity of 3 in KG shows 3 followed by that label.
                object = followProduct.getQuantity() + " " + ModelProductUnitType.getInstance().getString(followProduct.getUnit());
                break;
            case 11:
                // Column 11 returns the entity itself so that the action cell receives the whole
                // row object.
                object = followProduct;
                break;
            default:
                // Any index outside 0 to 11 yields an empty string.
                object = "";
        }
        return object;
    }
    
    public AttributeType getColumnAttribute(int columnIndex) {
        FollowProduct.Attribute attribute = FollowProduct.Attribute.EMPTY;
        switch(columnIndex) {
            // The selection column and, through the default, the action column 11 both map to
            // EMPTY.
            case 0: return FollowProduct.Attribute.EMPTY;
            case 1: return FollowProduct.Attribute.IMAGE;
            case 2: return FollowProduct.Attribute.TIERS;
            case 3: return FollowProduct.Attribute.PRODUCT;
            case 4: return FollowProduct.Attribute.BRAND;
            case 5: return FollowProduct.Attribute.DESIGNATION;
            case 6: return FollowProduct.Attribute.AMOUNT_PRICE_UNITARY;
            case 7: return FollowProduct.Attribute.AMOUNT_PRICE_REMISSION;
            // Column 8 maps to a total-price attribute even though its displayed value is computed
            // in getValueAt.
            case 8: return FollowProduct.Attribute.AMOUNT_PRICE_TOTAL;
            case 9: return FollowProduct.Attribute.FORMAT_TYPE;
            case 10: return FollowProduct.Attribute.QUANTITY;
            default:
                return FollowProduct.Attribute.EMPTY;
        }
    }
}
