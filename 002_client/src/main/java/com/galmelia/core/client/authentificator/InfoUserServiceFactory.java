/*
 * Holds one InfoUserService created when the class loads, so every caller shares the same cached
 * user info and its refresh.
 */
package com.galmelia.core.client.authentificator;

/**
 * Gives the client's user info service.
 */
public class InfoUserServiceFactory {

  private static final InfoUserService INFO_USER_SERVICE = new InfoUserService();

  private InfoUserServiceFactory() {
  }

  public static InfoUserService getInfoUserService() {
    return INFO_USER_SERVICE;
  }
}
