/*
 * Presents FollowInvoiceDetail rows as a 14-column table built on AbstractTable, with columns
 * indexed 0 to 13. The constructor supplies localized headers, each paired with a boolean flag,
 * plus the index array {0, 13}. getValueAt formats one entity field per column, and
 * getColumnAttribute maps each column index to the matching FollowInvoiceDetail attribute. Both
 * switches follow the header array's order, so any change to the column layout must be made in all
 * three places at once.
 */
package com.galmelia.ae.client.scoreboard.journalentries.journalexpenditure.follow.table;

import com.galmelia.ae.client.scoreboard.journalentries.journalexpenditure.model.ModelJournalExpenditureType;
import com.galmelia.core.client.abstracttable.AbstractTable;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.home.entity.invoicedetail.FollowInvoiceDetail;
import com.progimax.util.Pair;

/**
 * Table des détails de suivi des dépenses (édition SARL).
 *
 */
public class TableModelAeFollowExpenditureDetailSarlEdition extends AbstractTable<FollowInvoiceDetail>{

	/**
	 * Constructeur
	 */
	public TableModelAeFollowExpenditureDetailSarlEdition(){
		// Headers come from the message bundle in column order; the boolean is false for the
		// current immobilization column (index 1) and the theme column (index 9), and true for all
		// others.
		super(
				new Integer[]{0, 13},
				new Pair[]{
						new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("jtable.select"), true),
						new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("current.immobilization"), false),
						new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("dated"), true),
						new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("tiers"), true),
						new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("piece"), true),
						new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("number.invoice"), true),
						new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("amount.invoice"), true),
						new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("debit"), true),
						new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("credit"), true),
						new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("theme"), false),
						new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("nature"), true),
						new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("category"), true),
						new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("sub.category"), true),
						new Pair<String, Boolean>(MessageFactory.getMessageService().getBundleStructure("jtable.action"), true),
				}
		);
	}

	@Override
	protected Object getValueAt(FollowInvoiceDetail followInvoiceDetail, int rowIndex, int columnIndex) {
		Object object = null;
		switch (columnIndex){
		case 0:
			// Column 0 returns the selection state that AbstractTable holds for this row index,
			// not entity data.
			object = super.isSelectedRow(rowIndex);
			break;
		case 1:
			// This column is still filled with the formatted immobilization label even though its
			// header flag is false.
			object = ToolsClient.getInstance().formatString(followInvoiceDetail.getEntitledCurrentImmobilization());
			break;
		case 2:
			object = ToolsClient.getInstance().formatDate(followInvoiceDetail.getDateInvoice());
			break;
		case 3:
			// Name and city are each formatted and then joined with one space into a single tier
			// cell.
			object = ToolsClient.getInstance().formatString(followInvoiceDetail.getTierName()) + " " + ToolsClient.getInstance().formatString(followInvoiceDetail.getTierCity());
			break;
		case 4:
			// The refund type is shown through ModelJournalExpenditureType rather than as its raw
			// value.
			object = ModelJournalExpenditureType.getInstance().getString(followInvoiceDetail.getRefundType());
			break;
		case 5:
			object = ToolsClient.getInstance().formatString(followInvoiceDetail.getNumberInvoice());
			break;
		case 6:
			object = ToolsClient.getInstance().formatDoubleAmount(followInvoiceDetail.getAmountInvoice());
			break;
		case 7:
			object = ToolsClient.getInstance().formatDoubleAmount(followInvoiceDetail.getDebit());
			break;
		case 8:
			object = ToolsClient.getInstance().formatDoubleAmount(followInvoiceDetail.getCredit());
			break;
		case 9:
			object = ToolsClient.getInstance().formatString(followInvoiceDetail.getEntitledTheme());
			break;
		case 10:
			// A nature that is null, empty or whitespace only is replaced by the default nature;
			// for example, "   " trims to "" and so takes the default branch.
			if (followInvoiceDetail.getEntitledNature() != null && !followInvoiceDetail.getEntitledNature().trim().isEmpty()){
				object = ToolsClient.getInstance().formatString(followInvoiceDetail.getEntitledNature());
			}else{
				object = ToolsClient.getInstance().formatString(followInvoiceDetail.getEntitledNatureDefault());
			}
			break;
		case 11:
			// Category uses the same fallback test but returns the string without formatString, so
			// null reaches the cell when both values are null.
			if (followInvoiceDetail.getEntitledCategory() != null && !followInvoiceDetail.getEntitledCategory().trim().isEmpty()){
				object = followInvoiceDetail.getEntitledCategory();
			}else{
				object = followInvoiceDetail.getEntitledCategoryDefault();
			}
			break;
		case 12:
			// Sub-category repeats the category rule: the own value if it has non-blank text,
			// otherwise the default, unformatted.
			if (followInvoiceDetail.getEntitledSubCategory() != null && !followInvoiceDetail.getEntitledSubCategory().trim().isEmpty()){
				object = followInvoiceDetail.getEntitledSubCategory();
			}else{
				object = followInvoiceDetail.getEntitledSubCategoryDefault();
			}
			break;
		case 13:
			// The action column gets the whole entity rather than a display string.
			object = followInvoiceDetail;
			break;
		default:
			// Indices beyond 13 produce an empty string instead of an exception.
			object = "";
			break;
		}

		return object;
	}

	/**
	 * Column 0, column 13 and any unknown index fall through to EMPTY.
	 */
	@SuppressWarnings("incomplete-switch")
	public AttributeType getColumnAttribute(int column) {
		switch (column){
		case 0:
			return FollowInvoiceDetail.Attribute.EMPTY;
		case 1:
			return FollowInvoiceDetail.Attribute.ENTITLED_CURRENT_IMMOBILIZATION;
		case 2:
			return FollowInvoiceDetail.Attribute.DATE_INVOICE;
		case 3:
			// Column 3 is backed only by the tier name attribute, although its cell also shows the
			// city.
			return FollowInvoiceDetail.Attribute.TIER_NAME;
		case 4:
			return FollowInvoiceDetail.Attribute.REFUND_TYPE;
		case 5:
			return FollowInvoiceDetail.Attribute.NUMBER_INVOICE;
		case 6:
			return FollowInvoiceDetail.Attribute.AMOUNT_INVOICE;
		case 7:
			return FollowInvoiceDetail.Attribute.DEBIT;
		case 8:
			return FollowInvoiceDetail.Attribute.CREDIT;
		case 9:
			return FollowInvoiceDetail.Attribute.ENTITLED_THEME;
		case 10:
			// These three columns name the entity's own attributes even when the displayed text
			// came from the default fields.
			return FollowInvoiceDetail.Attribute.ENTITLED_NATURE;
		case 11:
			return FollowInvoiceDetail.Attribute.ENTITLED_CATEGORY;
		case 12:
			return FollowInvoiceDetail.Attribute.ENTITLED_SUB_CATEGORY;
		}

		return FollowInvoiceDetail.Attribute.EMPTY;
	}
}
