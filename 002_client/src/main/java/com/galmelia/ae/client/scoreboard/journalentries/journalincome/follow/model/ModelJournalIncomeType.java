/*
 * Singleton model over RefundType that passes EMPTY to the AbstractModel constructor and registers
 * three entries, pairing EMPTY, INCOME_EXPENDITURE and TAXE with the keys "invoice",
 * "refund.income" and "refund.taxe".
 */
package com.galmelia.ae.client.scoreboard.journalentries.journalincome.follow.model;

import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;
import com.galmelia.home.entity.model.RefundType;

public class ModelJournalIncomeType extends AbstractModel<RefundType> {

    /**
     * The table models in this package call getString on this shared instance to turn a row's
     * refund type into the text of its piece column.
     */
    private static ModelJournalIncomeType modelType = new ModelJournalIncomeType();

    public static ModelJournalIncomeType getInstance() {
        return modelType;
    }

    public ModelJournalIncomeType() {
        super(RefundType.EMPTY);
        setModelTypes(new ModelType[]{
                new ModelType(RefundType.EMPTY, "invoice"),
                new ModelType(RefundType.INCOME_EXPENDITURE, "refund.income"),
                new ModelType(RefundType.TAXE, "refund.taxe")
        });
    }

}
