package com.galmelia.home.client.service.category;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.home.service.category.FollowCategoryService;

/**
 * The client's proxy of the server's service, created on first use and shared.
 */
public class CategoryFactory {

  private static FollowCategoryService theFollowCategoryService;

  public static FollowCategoryService getFollowCategoryService() {
    if (theFollowCategoryService == null) {
      theFollowCategoryService = SrmiFactory.getSrmiServiceFactory().createService(FollowCategoryService.class);
    }
    return theFollowCategoryService;
  }
}
