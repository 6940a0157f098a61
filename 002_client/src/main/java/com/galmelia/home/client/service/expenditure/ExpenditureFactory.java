package com.galmelia.home.client.service.expenditure;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.home.service.expenditure.ExpenditureService;

/**
 * The client's proxy of the server's service, created on first use and shared.
 */
public class ExpenditureFactory {

  private static ExpenditureService theExpenditureService;

  public static ExpenditureService getExpenditureService() {
    if (theExpenditureService == null) {
      theExpenditureService = SrmiFactory.getSrmiServiceFactory().createService(ExpenditureService.class);
    }
    return theExpenditureService;
  }
}
