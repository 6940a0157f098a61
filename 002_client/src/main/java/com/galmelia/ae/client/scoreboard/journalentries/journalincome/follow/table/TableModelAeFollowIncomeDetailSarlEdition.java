/*
 * Variant of the follow-income table that adds an unmargined flag as column 1 and shifts every
 * later column up by one, giving fourteen columns with the row object last at index 13. getValueAt
 * builds each cell from a FollowInvoiceDetail by column index, formatting text, dates and amounts
 * through ToolsClient. getColumnAttribute maps the same index to a FollowInvoiceDetail.Attribute.
 * The header array, both switches and the index pair passed to the superclass share one numbering,
 * so any column change must be applied to all of them together.
 */
package com.galmelia.ae.client.scoreboard.journalentries.journalincome.follow.table;

import com.galmelia.ae.client.scoreboard.journalentries.journalincome.follow.model.ModelJournalIncomeType;
import com.galmelia.core.client.abstracttable.AbstractTable;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.home.entity.invoicedetail.FollowInvoiceDetail;
import com.progimax.util.Pair;

public class TableModelAeFollowIncomeDetailSarlEdition extends AbstractTable<FollowInvoiceDetail> {

    public TableModelAeFollowIncomeDetailSarlEdition() {
        // Indices 0 and 13 are the selection and action columns; the action index is one higher
        // than in the plain table because of the inserted unmargined column. The 14 header keys
        // come from the message service, and theme is the only one flagged false.
        super(new Integer[]{0, 13},
                new Pair[]{
                        new Pair(MessageFactory.getMessageService().getBundleStructure("jtable.select"), true),
                        new Pair(MessageFactory.getMessageService().getBundleStructure("unmargined"), true),
                        new Pair(MessageFactory.getMessageService().getBundleStructure("tiers"), true),
                        new Pair(MessageFactory.getMessageService().getBundleStructure("piece"), true),
                        new Pair(MessageFactory.getMessageService().getBundleStructure("number.invoice"), true),
                        new Pair(MessageFactory.getMessageService().getBundleStructure("dated"), true),
                        new Pair(MessageFactory.getMessageService().getBundleStructure("amount.invoice"), true),
                        new Pair(MessageFactory.getMessageService().getBundleStructure("debit"), true),
                        new Pair(MessageFactory.getMessageService().getBundleStructure("credit"), true),
                        new Pair(MessageFactory.getMessageService().getBundleStructure("theme"), false),
                        new Pair(MessageFactory.getMessageService().getBundleStructure("nature"), true),
                        new Pair(MessageFactory.getMessageService().getBundleStructure("category"), true),
                        new Pair(MessageFactory.getMessageService().getBundleStructure("sub.category"), true),
                        new Pair(MessageFactory.getMessageService().getBundleStructure("jtable.action"), true),
                });
    }

    /**
     * Builds one cell value. rowIndex is read only for column 0, where the superclass reports
     * whether the row is selected. Indices outside 0 to 13 give an empty string.
     */
    @Override
    protected Object getValueAt(FollowInvoiceDetail followIncome, int rowIndex, int columnIndex) {
        Object object = null;
        switch (columnIndex) {
            case 0:
                object = super.isSelectedRow(rowIndex);
                break;
            case 1:
                // Returns the raw unmargined flag, unformatted, unlike the text columns around it.
                object = followIncome.isUnmargined();
                break;
            case 2:
                // Tier name and city are formatted separately and joined by a single space, which
                // stays even if one part is empty.
                object = ToolsClient.getInstance().formatString(followIncome.getTierName()) + " " + ToolsClient.getInstance().formatString(followIncome.getTierCity());
                break;
            case 3:
                // The piece label comes from the shared ModelJournalIncomeType, keyed by the row's
                // refund type.
                object = ModelJournalIncomeType.getInstance().getString(followIncome.getRefundType());
                break;
            case 4:
                object = ToolsClient.getInstance().formatString(followIncome.getNumberInvoice());
                break;
            case 5:
                object = ToolsClient.getInstance().formatDate(followIncome.getDateInvoice());
                break;
            case 6:
                // Amount, debit and credit in columns 6 to 8 all use the same formatDoubleAmount
                // call.
                object = ToolsClient.getInstance().formatDoubleAmount(followIncome.getAmountInvoice());
                break;

            case 7:
                object = ToolsClient.getInstance().formatDoubleAmount(followIncome.getDebit());
                break;
            case 8:
                object = ToolsClient.getInstance().formatDoubleAmount(followIncome.getCredit());
                break;
            case 9:
                // Theme is returned as stored, with no fallback to a default.
                object = followIncome.getEntitledTheme();
                break;
            case 10:
                // A nature that is null or only whitespace is replaced by the default nature; "  "
                // trims to empty and so shows the default. Columns 11 and 12 apply the same test
                // to category and sub-category.
                if (followIncome.getEntitledNature() != null && !followIncome.getEntitledNature().trim().isEmpty()) {
                    object = followIncome.getEntitledNature();
                } else {
                    object = followIncome.getEntitledNatureDefault();
                }
                break;
            case 11:
                if (followIncome.getEntitledCategory() != null && !followIncome.getEntitledCategory().trim().isEmpty()) {
                    object = followIncome.getEntitledCategory();
                } else {
                    object = followIncome.getEntitledCategoryDefault();
                }
                break;
            case 12:
                if (followIncome.getEntitledSubCategory() != null && !followIncome.getEntitledSubCategory().trim().isEmpty()) {
                    object = followIncome.getEntitledSubCategory();
                } else {
                    object = followIncome.getEntitledSubCategoryDefault();
                }
                break;
            case 13:
                // The action column receives the whole row object.
                object = followIncome;
                break;
            default:
                object = "";
                break;
        }

        return object;
    }

    /**
     * Maps a column index to its attribute in the same order as getValueAt, with UNMARGINED at
     * index 1. The selection column 0, the action column 13 and any unknown index all give EMPTY.
     */
    public AttributeType getColumnAttribute(int columnIndex) {
        FollowInvoiceDetail.Attribute attribute = FollowInvoiceDetail.Attribute.EMPTY;
        switch (columnIndex) {
            case 0:
                attribute = FollowInvoiceDetail.Attribute.EMPTY;
                break;
            case 1:
                attribute = FollowInvoiceDetail.Attribute.UNMARGINED;
                break;
            case 2:
                attribute = FollowInvoiceDetail.Attribute.TIER_NAME;
                break;
            case 3:
                attribute = FollowInvoiceDetail.Attribute.REFUND_TYPE;
                break;
            case 4:
                attribute = FollowInvoiceDetail.Attribute.NUMBER_INVOICE;
                break;
            case 5:
                attribute = FollowInvoiceDetail.Attribute.DATE_INVOICE;
                break;
            case 6:
                attribute = FollowInvoiceDetail.Attribute.AMOUNT_INVOICE;
                break;
            case 7:
                attribute = FollowInvoiceDetail.Attribute.DEBIT;
                break;
            case 8:
                attribute = FollowInvoiceDetail.Attribute.CREDIT;
                break;
            case 9:
                attribute = FollowInvoiceDetail.Attribute.ENTITLED_THEME;
                break;
            case 10:
                attribute = FollowInvoiceDetail.Attribute.ENTITLED_NATURE;
                break;
            case 11:
                attribute = FollowInvoiceDetail.Attribute.ENTITLED_CATEGORY;
                break;
            case 12:
                attribute = FollowInvoiceDetail.Attribute.ENTITLED_SUB_CATEGORY;
                break;
            default:
                attribute = FollowInvoiceDetail.Attribute.EMPTY;
                break;
        }
        return attribute;
    }
}
