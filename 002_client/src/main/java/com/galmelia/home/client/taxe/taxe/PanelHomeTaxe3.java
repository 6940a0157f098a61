package com.galmelia.home.client.taxe.taxe;

import com.galmelia.home.client.taxe.taxe.model.ModelLinkTaxe;
import com.galmelia.home.client.invoice.PanelHomeInvoice3;
import com.galmelia.home.entity.taxe.Taxe;
import com.galmelia.home.entity.taxe.TaxeDetail;

/**
 * The taxe form, stage 3: the summary that saves it.
 */
public class PanelHomeTaxe3 extends PanelHomeInvoice3<Taxe, TaxeDetail> {

  public PanelHomeTaxe3() {
    super(ModelLinkTaxe.getInstance());
  }
}
