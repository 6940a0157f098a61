/*
 * Hands out a single client-side proxy of FollowCurrentImmobilizationService: the first call asks
 * the SRMI service factory to build it and keeps it in the static field, and each later call
 * returns that same object without asking again.
 */
package com.galmelia.home.client.service.currentimmobilization;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.home.service.currentimmobilization.FollowCurrentImmobilizationService;

/**
 * The client's proxy of the server's service, created on first use and shared.
 */
public class CurrentImmobilizationFactory {

  private static FollowCurrentImmobilizationService theFollowCurrentImmobilizationService;

  public static FollowCurrentImmobilizationService getFollowCurrentImmobilizationService() {
    if (theFollowCurrentImmobilizationService == null) {
      theFollowCurrentImmobilizationService = SrmiFactory.getSrmiServiceFactory().createService(FollowCurrentImmobilizationService.class);
    }
    return theFollowCurrentImmobilizationService;
  }
}
