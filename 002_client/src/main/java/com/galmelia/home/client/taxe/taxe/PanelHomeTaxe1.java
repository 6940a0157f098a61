package com.galmelia.home.client.taxe.taxe;

import com.galmelia.home.client.taxe.taxe.model.ModelLinkTaxe;
import com.galmelia.home.client.invoice.PanelHomeInvoice1;
import com.galmelia.home.entity.taxe.Taxe;
import com.galmelia.home.entity.taxe.TaxeDetail;

/**
 * The taxe form, stage 1: the invoice (tier, number, date).
 */
public class PanelHomeTaxe1 extends PanelHomeInvoice1<Taxe, TaxeDetail> {

  public PanelHomeTaxe1() {
    super(ModelLinkTaxe.getInstance());
  }
}
