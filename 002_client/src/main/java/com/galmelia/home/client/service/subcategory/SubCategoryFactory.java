package com.galmelia.home.client.service.subcategory;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.home.service.subcategory.FollowSubCategoryService;

/**
 * The client's proxy of the server's service, created on first use and shared.
 */
public class SubCategoryFactory {

  private static FollowSubCategoryService theFollowSubCategoryService;

  public static FollowSubCategoryService getFollowSubCategoryService() {
    if (theFollowSubCategoryService == null) {
      theFollowSubCategoryService = SrmiFactory.getSrmiServiceFactory().createService(FollowSubCategoryService.class);
    }
    return theFollowSubCategoryService;
  }
}
