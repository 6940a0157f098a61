/*
 * Singleton model that passes INCOME_ALL to the AbstractModel constructor and registers two
 * entries, pairing the INCOME and REFUND_EXPENDITURE detail types with the keys "income" and
 * "refund.income".
 */
package com.galmelia.ae.client.scoreboard.journalentries.journalincome.follow.model;

import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;
import com.galmelia.home.entity.invoicedetail.model.InvoiceDetailType;

public class ModelJournalIncomePartType  extends AbstractModel<InvoiceDetailType> {
    /**
     * Built once when the class loads, and getInstance hands back this same object.
     */
    private static ModelJournalIncomePartType modelType = new ModelJournalIncomePartType();

    public static ModelJournalIncomePartType getInstance() {
        return modelType;
    }

    public ModelJournalIncomePartType() {
        super(InvoiceDetailType.INCOME_ALL);
        setModelTypes(new ModelType[]{
                new ModelType(InvoiceDetailType.INCOME, "income"),
                new ModelType(InvoiceDetailType.REFUND_EXPENDITURE, "refund.income")
        });
    }


}
