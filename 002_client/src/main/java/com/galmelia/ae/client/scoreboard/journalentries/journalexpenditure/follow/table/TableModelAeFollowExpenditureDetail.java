/*
 * Maps followed expenditure invoice details to the thirteen columns of a table, numbered 0 to 12.
 * The constructor gives each column a header from the message bundle together with a flag.
 * getValueAt turns a row into the display value for one column, mostly through the ToolsClient
 * formatters. getColumnAttribute gives the FollowInvoiceDetail attribute tied to each column
 * index. Both switches must stay aligned with the header order when columns are added or moved.
 */
package com.galmelia.ae.client.scoreboard.journalentries.journalexpenditure.follow.table;

import com.galmelia.ae.client.scoreboard.journalentries.journalexpenditure.model.ModelJournalExpenditureType;
import com.galmelia.core.client.abstracttable.AbstractTable;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.home.entity.invoicedetail.FollowInvoiceDetail;
import com.progimax.util.Pair;

public class TableModelAeFollowExpenditureDetail extends AbstractTable<FollowInvoiceDetail> {

    public TableModelAeFollowExpenditureDetail() {
        // The index array names columns 0 and 12, which are the select and action columns; theme
        // is the only header whose flag is false.
        super(new Integer[]{0, 12}, new Pair[]{
            new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("jtable.select"), true),
            new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("tiers"), true),
            new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("piece"), true),
            new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("number.invoice"), true),
            new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("dated"), true),
            new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("amount.invoice"), true),
            new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("debit"), true),
            new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("credit"), true),
            new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("theme"), false),
            new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("nature"), true),
            new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("category"), true),
            new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("sub.category"), true),
            new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("jtable.action"), true)
        });
    }

    @Override
    protected Object getValueAt(FollowInvoiceDetail followInvoiceDetail, int rowIndex, int columnIndex) {
        Object object = null;
        switch (columnIndex) {
            case 0: {
                // The select column reads selection state from the inherited table, not from the
                // row object.
                object = super.isSelectedRow(rowIndex);
                break;
            }
            case 1: {
                // Tier name and city are formatted separately and joined with one space, so name A
                // and city B display as "A B".
                object = ToolsClient.getInstance().formatString(followInvoiceDetail.getTierName()) + " " + ToolsClient.getInstance().formatString(followInvoiceDetail.getTierCity());
                break;
            }
            case 2: {
                // The refund type is turned into text through the journal expenditure type model
                // rather than through ToolsClient.
                object = ModelJournalExpenditureType.getInstance().getString(followInvoiceDetail.getRefundType());
                break;
            }
            case 3: {
                object = ToolsClient.getInstance().formatString(followInvoiceDetail.getNumberInvoice());
                break;
            }
            case 4: {
                object = ToolsClient.getInstance().formatDate(followInvoiceDetail.getDateInvoice());
                break;
            }
            case 5: {
                // Amount, debit and credit all go through formatDoubleAmount.
                object = ToolsClient.getInstance().formatDoubleAmount(followInvoiceDetail.getAmountInvoice());
                break;
            }
            case 6: {
                object = ToolsClient.getInstance().formatDoubleAmount(followInvoiceDetail.getDebit());
                break;
            }
            case 7: {
                object = ToolsClient.getInstance().formatDoubleAmount(followInvoiceDetail.getCredit());
                break;
            }
            case 8: {
                object = ToolsClient.getInstance().formatString(followInvoiceDetail.getEntitledTheme());
                break;
            }
            case 9: {
                // The entered nature is used unless it is null or only whitespace. A value of
                // three spaces trims to empty, so the default nature is shown instead.
                if (followInvoiceDetail.getEntitledNature() != null && !followInvoiceDetail.getEntitledNature().trim().isEmpty()) {
                    object = ToolsClient.getInstance().formatString(followInvoiceDetail.getEntitledNature());
                } else {
                    object = ToolsClient.getInstance().formatString(followInvoiceDetail.getEntitledNatureDefault());
                }
                break;
            }
            case 10: {
                // Uses the same fallback as nature, but category values are returned as stored,
                // without formatString.
                if (followInvoiceDetail.getEntitledCategory() != null && !followInvoiceDetail.getEntitledCategory().trim().isEmpty()) {
                    object = followInvoiceDetail.getEntitledCategory();
                } else {
                    object = followInvoiceDetail.getEntitledCategoryDefault();
                }
                break;
            }
            case 11: {
                // Sub-category follows the category rule: the entered value when it is not blank,
                // otherwise the unformatted default.
                if (followInvoiceDetail.getEntitledSubCategory() != null && !followInvoiceDetail.getEntitledSubCategory().trim().isEmpty()) {
                    object = followInvoiceDetail.getEntitledSubCategory();
                } else {
                    object = followInvoiceDetail.getEntitledSubCategoryDefault();
                }
                break;
            }
            case 12: {
                // The action column returns the whole row object rather than text.
                object = followInvoiceDetail;
                break;
            }
            default: {
                // Any index outside 0 to 12 yields an empty string.
                object = "";
                break;
            }

        }
        return object;
    }

    @Override
    public AttributeType getColumnAttribute(int columnIndex) {
        FollowInvoiceDetail.Attribute attribute = FollowInvoiceDetail.Attribute.EMPTY;
        switch (columnIndex) {
            case 0: {
                return FollowInvoiceDetail.Attribute.EMPTY;
            }
            case 1: {
                // Column 1 is tied to TIER_NAME only, although its displayed text also holds the
                // city.
                return FollowInvoiceDetail.Attribute.TIER_NAME;
            }
            case 2: {
                return FollowInvoiceDetail.Attribute.REFUND_TYPE;
            }
            case 3: {
                return FollowInvoiceDetail.Attribute.NUMBER_INVOICE;
            }
            case 4: {
                return FollowInvoiceDetail.Attribute.DATE_INVOICE;
            }
            case 5: {
                return FollowInvoiceDetail.Attribute.AMOUNT_INVOICE;
            }
            case 6: {
                return FollowInvoiceDetail.Attribute.DEBIT;
            }
            case 7: {
                return FollowInvoiceDetail.Attribute.CREDIT;
            }
            case 8: {
                return FollowInvoiceDetail.Attribute.ENTITLED_THEME;
            }
            case 9: {
                return FollowInvoiceDetail.Attribute.ENTITLED_NATURE;
            }
            case 10: {
                return FollowInvoiceDetail.Attribute.ENTITLED_CATEGORY;
            }
            case 11: {
                return FollowInvoiceDetail.Attribute.ENTITLED_SUB_CATEGORY;
            }
            // The action column 12 and any out-of-range index map to EMPTY, like the select column
            // 0.
            default: {
                return FollowInvoiceDetail.Attribute.EMPTY;
            }
        }
    }
}
