/*
 * Table model that maps each FollowOrderListToTransfer row to six columns: selection, tier, order
 * number, total, date and action. getValueAt formats each cell for display. getColumnAttribute
 * maps the four data columns to entity attributes; the select column, the action column and any
 * other index map to EMPTY. The second constructor argument lists columns 0 and 5, the selection
 * and action columns.
 */
package com.galmelia.ae.client.order.orderlisttotransfer.follow.table;

import com.galmelia.ae.entity.orderlist.FollowOrderListToTransfer;
import com.galmelia.core.client.abstracttable.AbstractTable;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.pagination.AttributeType;

public class TableModelFollowOrderListToTransfer extends AbstractTable<FollowOrderListToTransfer> {

    public TableModelFollowOrderListToTransfer() {
        super(new String[] {MessageFactory.getMessageService().getBundleStructure("jtable.select"),
                            MessageFactory.getMessageService().getBundleStructure("tiers"),
                            MessageFactory.getMessageService().getBundleStructure("number.order"),
                            MessageFactory.getMessageService().getBundleStructure("price.total"),
                            MessageFactory.getMessageService().getBundleStructure("date"),
                            MessageFactory.getMessageService().getBundleStructure("jtable.action")},
              new Integer[] {0, 5});
    }

    @Override
    protected Object getValueAt(FollowOrderListToTransfer followOrderListToTransfer, int rowIndex, int columnIndex) {
        Object object = null;

        switch (columnIndex) {
        case 0:
            // The selection state comes from the row index, not from the entity.
            object = isSelectedRow(rowIndex);
            break;
        case 1:
            // Tier name and city are joined by a space. If both format to empty text, the result "
            // " trims to "" and the n.d bundle text is shown instead.
            object =
                    ToolsClient.getInstance().formatString(followOrderListToTransfer.getTiers()) + " " +
                    ToolsClient.getInstance().formatString(followOrderListToTransfer.getTiersCity());
            if (((String)object).trim().equals("")) {
                object = MessageFactory.getMessageService().getBundleStructure("n.d");
            }
            break;
        case 2:
            object = followOrderListToTransfer.getNumberOrder();
            break;
        case 3:
            object = ToolsClient.getInstance().formatDoubleAmount(followOrderListToTransfer.getAmountTotal());
            break;
        case 4:
            object = ToolsClient.getInstance().formatDate(followOrderListToTransfer.getDateOrderList());
            break;
        case 5:
            // The whole entity is returned rather than a formatted value.
            object = followOrderListToTransfer;
            break;
        default:
            // Any unknown column index yields an empty string.
            object = "";
        }
        return object;
    }

    @Override
    public AttributeType getColumnAttribute(int columnIndex) {
        // Default result: columns 5 and above, and negative indexes, fall through the switch and
        // return EMPTY.
        AttributeType attributeType = FollowOrderListToTransfer.Attribute.EMPTY;

        switch (columnIndex) {
        case 0:
            return FollowOrderListToTransfer.Attribute.EMPTY;
        case 1:
            return FollowOrderListToTransfer.Attribute.TIERS;
        case 2:
            return FollowOrderListToTransfer.Attribute.NUMBER_ORDER;
        case 3:
            return FollowOrderListToTransfer.Attribute.AMOUNT_TOTAL;
        case 4:
            return FollowOrderListToTransfer.Attribute.DATE_ORDER_LIST;
        default:
        }
        return attributeType;
    }
}
