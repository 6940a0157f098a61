/*
 * Stage 2 of the income form: the shared invoice lines stage, bound to the single income model
 * instance used by all three stages.
 */
package com.galmelia.home.client.income.income;

import com.galmelia.home.client.income.income.model.ModelLinkIncome;
import com.galmelia.home.client.invoice.PanelHomeInvoice2;
import com.galmelia.home.entity.income.Income;
import com.galmelia.home.entity.income.IncomeDetail;

/**
 * The income form, stage 2: its lines.
 */
public class PanelHomeIncome2 extends PanelHomeInvoice2<Income, IncomeDetail> {

  public PanelHomeIncome2() {
    super(ModelLinkIncome.getInstance());
  }
}
