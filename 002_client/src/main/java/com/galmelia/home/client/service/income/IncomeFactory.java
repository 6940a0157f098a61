package com.galmelia.home.client.service.income;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.home.service.income.IncomeService;

/**
 * The client's proxy of the server's service, created on first use and shared.
 */
public class IncomeFactory {

  private static IncomeService theIncomeService;

  public static IncomeService getIncomeService() {
    if (theIncomeService == null) {
      theIncomeService = SrmiFactory.getSrmiServiceFactory().createService(IncomeService.class);
    }
    return theIncomeService;
  }
}
