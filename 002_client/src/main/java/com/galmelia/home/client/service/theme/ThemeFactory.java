package com.galmelia.home.client.service.theme;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.home.service.theme.FollowThemeService;

/**
 * The client's proxy of the server's service, created on first use and shared.
 */
public class ThemeFactory {

  private static FollowThemeService theFollowThemeService;

  public static FollowThemeService getFollowThemeService() {
    if (theFollowThemeService == null) {
      theFollowThemeService = SrmiFactory.getSrmiServiceFactory().createService(FollowThemeService.class);
    }
    return theFollowThemeService;
  }
}
