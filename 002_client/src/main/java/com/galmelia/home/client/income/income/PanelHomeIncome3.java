/*
 * Stage 3 of the income form: the shared invoice summary stage, bound to the single income model
 * instance used by all three stages.
 */
package com.galmelia.home.client.income.income;

import com.galmelia.home.client.income.income.model.ModelLinkIncome;
import com.galmelia.home.client.invoice.PanelHomeInvoice3;
import com.galmelia.home.entity.income.Income;
import com.galmelia.home.entity.income.IncomeDetail;

/**
 * The income form, stage 3: the summary that saves it.
 */
public class PanelHomeIncome3 extends PanelHomeInvoice3<Income, IncomeDetail> {

  public PanelHomeIncome3() {
    super(ModelLinkIncome.getInstance());
  }
}
