/*
 * Stage 1 of the expenditure form: the shared invoice header stage, bound to the single
 * expenditure model instance that the other two expenditure stages also use.
 */
package com.galmelia.home.client.expenditure.expenditure;

import com.galmelia.home.client.expenditure.expenditure.model.ModelLinkExpenditure;
import com.galmelia.home.client.invoice.PanelHomeInvoice1;
import com.galmelia.home.entity.expenditure.Expenditure;
import com.galmelia.home.entity.expenditure.ExpenditureDetail;

/**
 * The expenditure form, stage 1: the invoice (tier, number, date).
 */
public class PanelHomeExpenditure1 extends PanelHomeInvoice1<Expenditure, ExpenditureDetail> {

  public PanelHomeExpenditure1() {
    super(ModelLinkExpenditure.getInstance());
  }
}
