/*
 * Table model for the followed-guarantee list, with eight columns: selection flag, type, duration,
 * start date, end date, tier, product and the action cell. getValueAt turns each entity into
 * display values. getColumnAttribute maps the same column indexes to entity attributes.
 * persistDeleteList removes the selected rows through the guarantee service.
 */
package com.galmelia.ae.client.expenditure.guarantee.follow.table;

import com.galmelia.ae.client.services.guarantee.AeGuaranteeFactory;
import com.galmelia.ae.entity.guarantee.AeFollowGuarantee;
import com.galmelia.core.client.abstracttable.AbstractTable;
import com.galmelia.core.client.model.ModelDurationType;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.home.client.expenditure.expenditure.model.ModelGuaranteeType;

import java.util.List;

public class TableModelAeFollowGuarantee extends AbstractTable<AeFollowGuarantee> {

    public TableModelAeFollowGuarantee() {
        // The header order fixes the column indexes that both switches below rely on, so adding or
        // moving a header means updating both.
        super(new String[]{
            MessageFactory.getMessageService().getBundleStructure("jtable.select"),
            MessageFactory.getMessageService().getBundleStructure("type"),
            MessageFactory.getMessageService().getBundleStructure("duration"),
            MessageFactory.getMessageService().getBundleStructure("from"),
            MessageFactory.getMessageService().getBundleStructure("to"),
            MessageFactory.getMessageService().getBundleStructure("tiers"),
            MessageFactory.getMessageService().getBundleStructure("product"),
            MessageFactory.getMessageService().getBundleStructure("jtable.action")
        },
                //Redimensionnement
                new Integer[]{0, 7});
    }

    @Override
    protected Object getValueAt(AeFollowGuarantee aeFollowGuarantee, int rowIndex, int columnIndex) {

        Object object = null;

        switch (columnIndex) {

            case 0:
                // Selection state is looked up by row index and kept by the superclass.
                object = super.isSelectedRow(rowIndex);
                break;
            case 1:
                object = ModelGuaranteeType.getInstance().getString(aeFollowGuarantee.getGuaranteeType());
                break;
            case 2:
                // The number is joined to the label of its duration type; for example, a duration
                // of 3 gives "3 " followed by that label.
                object = aeFollowGuarantee.getDuration()
                        + " " + ModelDurationType.getInstance().getString(aeFollowGuarantee.getDurationType());
                break;
            case 3:
                object = ToolsClient.getInstance().formatDate(aeFollowGuarantee.getDateFrom());
                break;
            case 4:
                object = ToolsClient.getInstance().formatDate(aeFollowGuarantee.getDateTo());
                break;
            case 5:
                //Tier name and city
                object = ToolsClient.getInstance().formatString(aeFollowGuarantee.getTierName())
                        + " " + ToolsClient.getInstance().formatString(aeFollowGuarantee.getTierCity());
                break;
            case 6:
                //Product and brand
                object = ToolsClient.getInstance().formatString(aeFollowGuarantee.getProduct())
                        + " " + ToolsClient.getInstance().formatString(aeFollowGuarantee.getBrand());
                break;
            case 7:
                // The whole entity is returned so that the action column's editor cell receives
                // the row object.
                object = aeFollowGuarantee;
                break;
            default:
                // Any index outside 0 to 7 shows an empty string.
                object = "";
        }

        return object;
    }

    @Override
    protected void persistDeleteList(List<Integer> listSelected) {

        try {

            // The selected row indexes are turned into entities and removed in one call. A failure
            // is shown to the user and not rethrown.
            AeGuaranteeFactory.getAeFollowGuaranteeService()
                    .removes(super.getEntities(listSelected));

        } catch (ErrorException ex) {
            MessageFactory.getMessageService().showMessageErrorException("error.remove",
                    TableModelAeFollowGuarantee.class, ex);
        }

    }

    @Override
    public AttributeType getColumnAttribute(int columnIndex) {

        AeFollowGuarantee.Attribute attribute = AeFollowGuarantee.Attribute.EMPTY;

        // Columns 1 to 6 follow the same order as getValueAt. The selection column, the action
        // column and any other index give EMPTY.
        switch (columnIndex) {

            case 0:
                return AeFollowGuarantee.Attribute.EMPTY;
            case 1:
                return AeFollowGuarantee.Attribute.GUARANTEE_TYPE;
            case 2:
                return AeFollowGuarantee.Attribute.DURATION;
            case 3:
                return AeFollowGuarantee.Attribute.DATE_FROM;
            case 4:
                return AeFollowGuarantee.Attribute.DATE_TO;
            case 5:
                return AeFollowGuarantee.Attribute.TIER_NAME;
            case 6:
                return AeFollowGuarantee.Attribute.PRODUCT;
            default:
                return AeFollowGuarantee.Attribute.EMPTY;
        }
    }
}
