/*
 * Table model for the designation list, with three columns: a select flag, the entitled text, and
 * an action column that holds the row object for the editor cell. Deleting the selected rows turns
 * the chosen indices into entities and removes them all in one call to the follow-designation
 * service. getColumnAttribute gives a real attribute only for the entitled column.
 */
package com.galmelia.ae.client.order.designation.follow.table;

import com.galmelia.ae.client.services.designation.DesignationFactory;
import com.galmelia.ae.entity.designation.FollowDesignation;
import com.galmelia.core.client.abstracttable.AbstractTable;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.AttributeType;

import java.util.List;

/**
 *
 * @description The table model for follow designation.
 */
public class TableModelFollowDesignation extends AbstractTable<FollowDesignation> {

    public TableModelFollowDesignation() {
        // The column headers come from the message bundle; the second array lists the select and
        // action columns, indices 0 and 2.
        super(new String[]{
                    MessageFactory.getMessageService().getBundleStructure("jtable.select"),
                    MessageFactory.getMessageService().getBundleStructure("entitled"),
                    MessageFactory.getMessageService().getBundleStructure("jtable.action")},
                new Integer[]{0, 2}
        );
    }

    @Override
    protected void persistDeleteList(List<Integer> listSelected) {
        // A failed bulk removal is shown as an error message rather than thrown.
        try {
            //Get entities by list.
            DesignationFactory.getFollowDesignationService().removes(super.getEntities(listSelected));
        } catch (ErrorException ex) {
            MessageFactory.getMessageService().showMessageErrorException("error.remove", TableModelFollowDesignation.class, ex);
        }
    }

    @Override
    protected Object getValueAt(FollowDesignation followDesignation, int rowIndex, int columnIndex) {
        Object object = null;
        switch (columnIndex) {
            case 0:
                object = super.isSelectedRow(rowIndex);
                break;
            case 1:
                object = followDesignation.getEntitled();
                break;
            case 2:
                // The action column returns the whole row object, so its editor cell can act on
                // that row.
                object = followDesignation;
                break;
            default:
                // Any column past 2 shows an empty string.
                object = "";
        }
        return object;
    }

    @Override
    public AttributeType getColumnAttribute(int columnIndex) {
        FollowDesignation.Attribute attribute = FollowDesignation.Attribute.EMPTY;
        // The select column, the action column and any unknown index all map to EMPTY; only column
        // 1 maps to ENTITLED.
        switch (columnIndex) {
            case 0:
            case 2:
                return FollowDesignation.Attribute.EMPTY;
            case 1:
                return FollowDesignation.Attribute.ENTITLED;
            default:
                return FollowDesignation.Attribute.EMPTY;
        }
    }
}
