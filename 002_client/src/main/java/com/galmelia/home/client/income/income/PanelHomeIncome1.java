/*
 * Stage 1 of the income form: the shared invoice header stage, bound to the single income model
 * instance that the other two stages also use.
 */
package com.galmelia.home.client.income.income;

import com.galmelia.home.client.income.income.model.ModelLinkIncome;
import com.galmelia.home.client.invoice.PanelHomeInvoice1;
import com.galmelia.home.entity.income.Income;
import com.galmelia.home.entity.income.IncomeDetail;

/**
 * The income form, stage 1: the invoice (tier, number, date).
 */
public class PanelHomeIncome1 extends PanelHomeInvoice1<Income, IncomeDetail> {

  public PanelHomeIncome1() {
    super(ModelLinkIncome.getInstance());
  }
}
