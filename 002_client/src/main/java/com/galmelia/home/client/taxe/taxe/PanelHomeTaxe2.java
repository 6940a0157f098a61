/*
 * Second taxe stage, built on the shared ModelLinkTaxe instance, the same one that PanelHomeTaxe1
 * and PanelHomeTaxe3 are given.
 */
package com.galmelia.home.client.taxe.taxe;

import com.galmelia.home.client.taxe.taxe.model.ModelLinkTaxe;
import com.galmelia.home.client.invoice.PanelHomeInvoice2;
import com.galmelia.home.entity.taxe.Taxe;
import com.galmelia.home.entity.taxe.TaxeDetail;

/**
 * The taxe form, stage 2: its lines.
 */
public class PanelHomeTaxe2 extends PanelHomeInvoice2<Taxe, TaxeDetail> {

  public PanelHomeTaxe2() {
    super(ModelLinkTaxe.getInstance());
  }
}
