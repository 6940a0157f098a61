/*
 * Table model that shows FollowInvoiceDetail rows in thirteen columns: a selection flag, tier,
 * piece type, invoice number, date, amount, debit, credit, theme, nature, category, sub-category,
 * and the row itself in the action column. getValueAt builds each cell by column index, formatting
 * text, dates and amounts through ToolsClient. getColumnAttribute maps the same index to a
 * FollowInvoiceDetail.Attribute. The header array, both switches and the index pair given to the
 * superclass share one numbering, so inserting a column means renumbering all four, as the SARL
 * edition does by shifting every column after the first.
 */
package com.galmelia.ae.client.scoreboard.journalentries.journalincome.follow.table;

import com.galmelia.ae.client.scoreboard.journalentries.journalincome.follow.model.ModelJournalIncomeType;
import com.galmelia.core.client.abstracttable.AbstractTable;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.home.entity.invoicedetail.FollowInvoiceDetail;
import com.progimax.util.Pair;

public class TableModelAeFollowIncomeDetail extends AbstractTable<FollowInvoiceDetail> {

    public TableModelAeFollowIncomeDetail() {
        // Indices 0 and 12 are the selection and action columns. Each Pair holds a header key from
        // the message service and a flag that is true for every column except theme. The trailing
        // comma adds no element, so there are 13 headers, indices 0 to 12.
        super(new Integer[]{0, 12},
                new Pair[]{
                        new Pair(MessageFactory.getMessageService().getBundleStructure("jtable.select"), true),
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
     * Builds one cell value from the row object. rowIndex is read only by column 0, which asks the
     * superclass whether that row is selected. Any index outside 0 to 12 yields an empty string
     * rather than null.
     */
    @Override
    protected Object getValueAt(FollowInvoiceDetail followIncome, int rowIndex, int columnIndex) {
        Object object = null;
        switch (columnIndex) {
            case 0:
                object = super.isSelectedRow(rowIndex);
                break;
            case 1:
                // Joins the formatted tier name and city with a single space, so the space is
                // present even when either part formats to empty.
                object = ToolsClient.getInstance().formatString(followIncome.getTierName()) + " " + ToolsClient.getInstance().formatString(followIncome.getTierCity());
                break;
            case 2:
                // The piece text comes from the shared ModelJournalIncomeType, looked up by the
                // row's refund type.
                object = ModelJournalIncomeType.getInstance().getString(followIncome.getRefundType());
                break;
            case 3:
                object = ToolsClient.getInstance().formatString(followIncome.getNumberInvoice());
                break;
            case 4:
                object = ToolsClient.getInstance().formatDate(followIncome.getDateInvoice());
                break;
            case 5:
                object = ToolsClient.getInstance().formatDoubleAmount(followIncome.getAmountInvoice());
                break;

            case 6:
                object = ToolsClient.getInstance().formatDoubleAmount(followIncome.getDebit());
                break;
            case 7:
                object = ToolsClient.getInstance().formatDoubleAmount(followIncome.getCredit());
                break;
            case 8:
                // The theme is passed through as stored, with no blank check or default, unlike
                // the three columns after it.
                object = followIncome.getEntitledTheme();
                break;
            case 9:
                // Uses the row's own nature unless it is null or only whitespace, in which case
                // the default nature is shown; for example "  " trims to empty and falls back.
                // Category and sub-category below follow the same rule.
                if (followIncome.getEntitledNature() != null && !followIncome.getEntitledNature().trim().isEmpty()) {
                    object = followIncome.getEntitledNature();
                } else {
                    object = followIncome.getEntitledNatureDefault();
                }
                break;
            case 10:
                if (followIncome.getEntitledCategory() != null && !followIncome.getEntitledCategory().trim().isEmpty()) {
                    object = followIncome.getEntitledCategory();
                } else {
                    object = followIncome.getEntitledCategoryDefault();
                }
                break;
            case 11:
                if (followIncome.getEntitledSubCategory() != null && !followIncome.getEntitledSubCategory().trim().isEmpty()) {
                    object = followIncome.getEntitledSubCategory();
                } else {
                    object = followIncome.getEntitledSubCategoryDefault();
                }
                break;
            case 12:
                // The action column receives the whole row object instead of a formatted value.
                object = followIncome;
                break;
            default:
                object = "";
                break;
        }

        return object;
    }

    /**
     * Maps a column index to the row attribute it displays, in the same order as getValueAt. The
     * selection column, the action column 12 and any other index past 11 all give EMPTY.
     */
    public AttributeType getColumnAttribute(int columnIndex) {
        FollowInvoiceDetail.Attribute attribute = FollowInvoiceDetail.Attribute.EMPTY;
        switch (columnIndex) {
            case 0:
                attribute = FollowInvoiceDetail.Attribute.EMPTY;
                break;
            case 1:
                attribute = FollowInvoiceDetail.Attribute.TIER_NAME;
                break;
            case 2:
                attribute = FollowInvoiceDetail.Attribute.REFUND_TYPE;
                break;
            case 3:
                attribute = FollowInvoiceDetail.Attribute.NUMBER_INVOICE;
                break;
            case 4:
                attribute = FollowInvoiceDetail.Attribute.DATE_INVOICE;
                break;
            case 5:
                attribute = FollowInvoiceDetail.Attribute.AMOUNT_INVOICE;
                break;
            case 6:
                attribute = FollowInvoiceDetail.Attribute.DEBIT;
                break;
            case 7:
                attribute = FollowInvoiceDetail.Attribute.CREDIT;
                break;
            case 8:
                attribute = FollowInvoiceDetail.Attribute.ENTITLED_THEME;
                break;
            case 9:
                attribute = FollowInvoiceDetail.Attribute.ENTITLED_NATURE;
                break;
            case 10:
                attribute = FollowInvoiceDetail.Attribute.ENTITLED_CATEGORY;
                break;
            case 11:
                attribute = FollowInvoiceDetail.Attribute.ENTITLED_SUB_CATEGORY;
                break;


            default:
                attribute = FollowInvoiceDetail.Attribute.EMPTY;
                break;
        }
        return attribute;
    }
}
