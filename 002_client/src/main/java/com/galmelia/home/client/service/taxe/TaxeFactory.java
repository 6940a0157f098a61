package com.galmelia.home.client.service.taxe;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.home.service.taxe.TaxeService;

/**
 * The client's proxy of the server's service, created on first use and shared.
 */
public class TaxeFactory {

  private static TaxeService theTaxeService;

  public static TaxeService getTaxeService() {
    if (theTaxeService == null) {
      theTaxeService = SrmiFactory.getSrmiServiceFactory().createService(TaxeService.class);
    }
    return theTaxeService;
  }
}
