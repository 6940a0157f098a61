/*
 * Declares the refund-type choices for the expenditure journal: an invoice, a refunded income or
 * expenditure, or a refunded tax, each keyed by a string, with RefundType.EMPTY handed to the base
 * model. getInstance returns a single eager instance.
 */
package com.galmelia.ae.client.scoreboard.journalentries.journalexpenditure.model;

import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;
import com.galmelia.home.entity.model.RefundType;

public class ModelJournalExpenditureType extends AbstractModel<RefundType> {

	private static ModelJournalExpenditureType			modelType	= new ModelJournalExpenditureType();

	public static ModelJournalExpenditureType getInstance() {
		return modelType;
	}

	public ModelJournalExpenditureType() {
		// EMPTY is both the value given to the base model and the first choice, paired with
		// "invoice".
		super(RefundType.EMPTY);
		setModelTypes(new ModelType[] { new ModelType(RefundType.EMPTY, "invoice"),
				new ModelType(RefundType.INCOME_EXPENDITURE, "refund.expenditure"),
				new ModelType(RefundType.TAXE, "refund.taxe") });
	}
}
