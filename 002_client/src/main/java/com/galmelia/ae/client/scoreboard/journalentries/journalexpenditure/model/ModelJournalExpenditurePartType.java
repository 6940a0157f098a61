/*
 * Declares the part-type choices for the expenditure journal: expenditure, tax, refunded income
 * and refunded tax, each paired with a string key, plus EXPENDITURE_ALL handed to the base model.
 * One shared instance is created when the class loads.
 */
package com.galmelia.ae.client.scoreboard.journalentries.journalexpenditure.model;

import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;
import com.galmelia.home.entity.invoicedetail.model.InvoiceDetailType;

public class ModelJournalExpenditurePartType extends AbstractModel<InvoiceDetailType> {

	/**
	 * Built eagerly at class load and returned by getInstance; the constructor stays public, so
	 * any other instance made with new keeps its own state apart from this one.
	 */
	private static ModelJournalExpenditurePartType			modelType	= new ModelJournalExpenditurePartType();

	public static ModelJournalExpenditurePartType getInstance() {
		return modelType;
	}

	public ModelJournalExpenditurePartType() {
		super(InvoiceDetailType.EXPENDITURE_ALL);
		setModelTypes(new ModelType[] { new ModelType(InvoiceDetailType.EXPENDITURE, "expenditure"),
				new ModelType(InvoiceDetailType.TAXE, "taxe"), new ModelType(InvoiceDetailType.REFUND_INCOME, "refund.expenditure"),
				new ModelType(InvoiceDetailType.REFUND_TAXE, "refund.taxe") });
	}
}
