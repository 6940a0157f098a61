/*
 * Stage 3 of the expenditure form: the shared invoice summary stage, bound to the single
 * expenditure model instance that the other two stages also use.
 */
package com.galmelia.home.client.expenditure.expenditure;

import com.galmelia.home.client.expenditure.expenditure.model.ModelLinkExpenditure;
import com.galmelia.home.client.invoice.PanelHomeInvoice3;
import com.galmelia.home.entity.expenditure.Expenditure;
import com.galmelia.home.entity.expenditure.ExpenditureDetail;

/**
 * The expenditure form, stage 3: the summary that saves it.
 */
public class PanelHomeExpenditure3 extends PanelHomeInvoice3<Expenditure, ExpenditureDetail> {

  public PanelHomeExpenditure3() {
    super(ModelLinkExpenditure.getInstance());
  }
}
