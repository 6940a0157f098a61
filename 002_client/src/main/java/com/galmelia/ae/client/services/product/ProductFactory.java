/*
 * Lazily creates and caches the product service and the follow-product service, each obtained from
 * the SRMI service factory on its first request and kept in its own static field.
 */
package com.galmelia.ae.client.services.product;

import com.galmelia.ae.service.product.FollowProductService;
import com.galmelia.ae.service.product.ProductService;
import com.galmelia.core.client.service.srmi.SrmiFactory;

public class ProductFactory {
   
   private static ProductService theProductService;
   private static FollowProductService theFollowProductService;
   
   public static ProductService getProductService(){
      if(theProductService==null){
         theProductService = SrmiFactory.getSrmiServiceFactory().createService(ProductService.class);
      }
      return theProductService;
   }
   
   /**
    * Independent of getProductService: calling one getter never creates the other service.
    */
   public static FollowProductService getFollowProductService(){
      if(theFollowProductService==null){
         theFollowProductService = SrmiFactory.getSrmiServiceFactory().createService(FollowProductService.class);
      }
      return theFollowProductService;
   }

}
