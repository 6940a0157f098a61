/*
 * Table model for OrderListDetail rows with nine columns: a selection check, designation, product,
 * price, remission, brand, format, quantity with unit, and an action column. getValueAt turns one
 * detail into the value of one cell. It uses empty strings where a referenced object is missing,
 * and the shared model instances to label format and unit.
 */
package com.galmelia.ae.client.order.orderList.table;

import com.galmelia.ae.client.order.product.model.ModelProductFormatType;
import com.galmelia.ae.client.order.product.model.ModelProductUnitType;
import com.galmelia.ae.entity.orderlist.OrderListDetail;
import com.galmelia.core.client.abstracttable.AbstractTable;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.progimax.util.Pair;

public class TableModelPanelAeOrderList2 extends AbstractTable<OrderListDetail> {

	public TableModelPanelAeOrderList2() {
		
		// Column titles come from bundle keys, each paired with true; the Integer array given
		// first names columns 0 and 8, the selection and action columns.
		super(new Integer[]{0, 8}, new Pair[] {
				new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("jtable.select"), true),
				new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("designation"), true),
				new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("products"), true),
				new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("price"), true),
				new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("remission"), true),
				new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("brand"), true),
				new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("format"), true),
				new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("quantity"), true),
				new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("jtable.action"), true)
		});
	}

	@Override
	protected Object getValueAt(OrderListDetail orderListDetail, int rowIndex, int columnIndex) {

		// Cases 1, 2, 5 and 6 fall back to an empty string when a referenced object is null, but
		// case 7 sets nothing then, so that cell value stays null.
		Object object = null;
		switch (columnIndex) {
			
			// Column 0 reads the selection state from the base table by row index, not from the
			// detail.
			case 0: object = super.isSelectedRow(rowIndex);
					break;

			case 1: if(orderListDetail.getDesignation() != null ) {
					object = orderListDetail.getDesignation().getEntitled();}
					else {object = "";}
					break;
			
			case 2: 
					if(orderListDetail.getProduct() != null ) {
					object = orderListDetail.getProduct().getEntitled();}
					else {object = "";}
					break;
					
			// Price and remission are both shown as amount strings formatted by ToolsClient.
			case 3: object = ToolsClient.getInstance().formatDoubleAmount(orderListDetail.getPrice());
					break;

			case 4: object = ToolsClient.getInstance().formatDoubleAmount(orderListDetail.getRemission());
					break;
					
			case 5:	
					if(orderListDetail.getProduct() != null ) {
					object = orderListDetail.getProduct().getBrand();}
					else {object = "";}
					break;
					
			// Format is labelled only when both the product and its format type exist.
			case 6: if(orderListDetail.getProduct() != null && orderListDetail.getProduct().getFormatType() != null ) {
					object = ModelProductFormatType.getInstance().getString(orderListDetail.getProduct().getFormatType());}
					else {object = "";}
					break;
					
			case 7: if(orderListDetail.getProduct() != null && orderListDetail.getProduct().getUnit() != null) {
					// Example: a quantity of 3 with a unit whose label is L gives the text "3 L".
					object = orderListDetail.getQuantity() + " " + ModelProductUnitType.getInstance().getString(orderListDetail.getProduct().getUnit());}
					break;
			
			// The action column returns the whole detail object rather than text.
			case 8: object = orderListDetail;
					break;
			
			// Any other column index gives an empty string.
			default: object = "";
					 break;
		}
		return object;
	}
}
