/*
 * Stage 2 of the expenditure form: the shared invoice lines stage, bound to the single expenditure
 * model instance that the other two stages also use.
 */
package com.galmelia.home.client.expenditure.expenditure;

import com.galmelia.home.client.expenditure.expenditure.model.ModelLinkExpenditure;
import com.galmelia.home.client.invoice.PanelHomeInvoice2;
import com.galmelia.home.entity.expenditure.Expenditure;
import com.galmelia.home.entity.expenditure.ExpenditureDetail;

/**
 * The expenditure form, stage 2: its lines.
 */
public class PanelHomeExpenditure2 extends PanelHomeInvoice2<Expenditure, ExpenditureDetail> {

  public PanelHomeExpenditure2() {
    super(ModelLinkExpenditure.getInstance());
  }
}
