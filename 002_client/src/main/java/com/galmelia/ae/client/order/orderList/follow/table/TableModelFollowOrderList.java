/*
 * Supplies the column values and column attributes for the followed-order-list table. Its six
 * columns are select, order number, total price, activated, date and action. Deleting selected
 * rows goes through the follow-order-list service.
 */
package com.galmelia.ae.client.order.orderList.follow.table;

import com.galmelia.ae.client.services.orderlist.OrderListFactory;
import com.galmelia.ae.entity.orderlist.FollowOrderList;
import com.galmelia.core.client.abstracttable.AbstractTable;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.AttributeType;

import java.util.List;

public class TableModelFollowOrderList extends AbstractTable<FollowOrderList> {

    public TableModelFollowOrderList(){
    // The header keys give six columns in the same order as the switch cases below, and indexes 0
    // and 5, the select and action columns, are passed as a second array.
    super(new String[]{
        MessageFactory.getMessageService().getBundleStructure("jtable.select"), 
        MessageFactory.getMessageService().getBundleStructure("number.order"), 
        MessageFactory.getMessageService().getBundleStructure("price.total"),
        MessageFactory.getMessageService().getBundleStructure("activated"),
        MessageFactory.getMessageService().getBundleStructure("date"),
        MessageFactory.getMessageService().getBundleStructure("jtable.action")},
    new Integer[]{0,5});
    
    }
    
    protected void persistDeleteList(List<Integer> listSelected) {
        try {
            // Selected row indexes are turned into entities and removed in one service call, and a
            // failure is shown as error.remove.
            OrderListFactory.getFollowOrderListService().removes(super.getEntities(listSelected));
        } catch (ErrorException ex) {
            MessageFactory.getMessageService().showMessageErrorException("error.remove", TableModelFollowOrderList.class, ex);
        }
    }

    @Override
    protected Object getValueAt(FollowOrderList object, int rowIndex, int columnIndex) {
        Object value = null;
        switch (columnIndex) {
            case 0:
                // Column 0 shows whether the row is selected in the model, not a field of the
                // entity.
                value = super.isSelectedRow(rowIndex);
                break;
            case 1:
                value = object.getNumberOrder();
                break;
            case 2:
                // The total and the date are returned as formatted text.
                value = ToolsClient.getInstance().formatDoubleAmount(object.getAmountTotal());
                break;
            case 3:
                value = object.isActived();
                break;
            case 4:
                value = ToolsClient.getInstance().formatDate(object.getDate());
                break;
            case 5:
                // The action column returns the entity itself, for use by the row's editor cell.
                value = object;
                break;
            default:
                // Any index outside 0 to 5 shows an empty string.
                value = "";
                break;
        }
        return value;
    }

    public AttributeType getColumnAttribute(int columnIndex) {
        FollowOrderList.Attribute attribute = FollowOrderList.Attribute.EMPTY;
        // Column 5, the action column, has no case here, so like column 0 and any unknown index it
        // maps to EMPTY.
        switch (columnIndex) {
            case 0:
                return FollowOrderList.Attribute.EMPTY;
            case 1:
                return FollowOrderList.Attribute.NUMBER_ORDER;
            case 2:
                return FollowOrderList.Attribute.AMOUNT_TOTAL;
            case 3:
                return FollowOrderList.Attribute.ACTIVED;
            case 4:
                return FollowOrderList.Attribute.DATE;
            default:
                return FollowOrderList.Attribute.EMPTY;
        }
    }


}
