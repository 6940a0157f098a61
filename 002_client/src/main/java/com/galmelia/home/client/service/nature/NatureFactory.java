package com.galmelia.home.client.service.nature;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.home.service.nature.FollowNatureService;

/**
 * The client's proxy of the server's service, created on first use and shared.
 */
public class NatureFactory {

  private static FollowNatureService theFollowNatureService;

  public static FollowNatureService getFollowNatureService() {
    if (theFollowNatureService == null) {
      theFollowNatureService = SrmiFactory.getSrmiServiceFactory().createService(FollowNatureService.class);
    }
    return theFollowNatureService;
  }
}
