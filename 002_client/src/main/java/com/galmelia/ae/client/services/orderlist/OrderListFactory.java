/*
 * Gives client code access to four order-list remote services, each created through the SRMI
 * service factory the first time its getter runs. The four static fields are independent caches:
 * asking for one service never creates another. Once a field is set, its getter keeps returning
 * that object, since nothing in this class clears it.
 */
package com.galmelia.ae.client.services.orderlist;

import com.galmelia.ae.service.orderlist.FollowOrderListService;
import com.galmelia.ae.service.orderlist.FollowOrderListToTransferService;
import com.galmelia.ae.service.orderlist.OrderListDetailService;
import com.galmelia.ae.service.orderlist.OrderListService;
import com.galmelia.core.client.service.srmi.SrmiFactory;

public class OrderListFactory {
   
   /**
    * Each field stays null until its own getter first runs, and it is filled only by that getter.
    */
   private static OrderListService theOrderListService;
   private static FollowOrderListService theFollowOrderListService;
   private static OrderListDetailService theOrderListDetailService;
   private static FollowOrderListToTransferService theFollowOrderListToTransferService;
   
   public static OrderListService getOrderListService(){
      if(theOrderListService==null){
         theOrderListService = SrmiFactory.getSrmiServiceFactory().createService(OrderListService.class);
      }
      return theOrderListService;
   }
   
   public static FollowOrderListService getFollowOrderListService(){
      if(theFollowOrderListService==null){
         theFollowOrderListService = SrmiFactory.getSrmiServiceFactory().createService(FollowOrderListService.class);
      }
      return theFollowOrderListService;
   }
   
   public static OrderListDetailService getOrderListDetailService(){
      if(theOrderListDetailService==null){
         theOrderListDetailService = SrmiFactory.getSrmiServiceFactory().createService(OrderListDetailService.class);
      }
      return theOrderListDetailService;
   }
   
   /**
    * Same lazy create-then-cache steps as the other getters, applied to the transfer variant of
    * the follow service.
    */
   public static FollowOrderListToTransferService getFollowOrderListToTransferService(){
	      if(theFollowOrderListToTransferService==null){
	    	  theFollowOrderListToTransferService = SrmiFactory.getSrmiServiceFactory().createService(FollowOrderListToTransferService.class);
	      }
	      return theFollowOrderListToTransferService;
	   }

}
