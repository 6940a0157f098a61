package com.galmelia.home.client.service.tier;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.home.service.tier.FollowTierService;

/**
 * The client's proxy of the server's service, created on first use and shared.
 */
public class TierFactory {

  private static FollowTierService theFollowTierService;

  public static FollowTierService getFollowTierService() {
    if (theFollowTierService == null) {
      theFollowTierService = SrmiFactory.getSrmiServiceFactory().createService(FollowTierService.class);
    }
    return theFollowTierService;
  }
}
