package com.galmelia.home.client.service.profile;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.home.entity.profile.Profile;
import com.galmelia.home.service.profile.ProfileService;

/**
 * The client's proxy of the server's profile service, created on first use and shared; the server
 * answers the profile of the edition (an AeProfile here).
 */
public class ProfileFactory {

  private static ProfileService<Profile> theProfileService;

  @SuppressWarnings("unchecked")
  public static ProfileService<Profile> getProfileService() {
    if (theProfileService == null) {
      theProfileService = SrmiFactory.getSrmiServiceFactory().createService(ProfileService.class);
    }
    return theProfileService;
  }
}
