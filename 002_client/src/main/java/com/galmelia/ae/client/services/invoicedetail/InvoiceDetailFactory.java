/*
 * Hands out two remote service proxies, each built on first request by the SRMI service factory
 * and then kept in a static field, so later calls reuse the same object.
 */
package com.galmelia.ae.client.services.invoicedetail;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.home.service.invoicedetail.FollowInvoiceDetailService;
import com.galmelia.home.service.invoicedetail.InvoiceDetailService;

public class InvoiceDetailFactory {

   private static FollowInvoiceDetailService theFollowInvoiceDetailService;
   private static InvoiceDetailService theInvoiceDetailService;
   
   public static FollowInvoiceDetailService getFollowInvoiceDetailService(){
      // A null field is what triggers creation, so if createService ever returned null the next
      // call would simply try again; each getter fills only its own field.
      if(theFollowInvoiceDetailService == null){
         theFollowInvoiceDetailService = SrmiFactory.getSrmiServiceFactory().createService(FollowInvoiceDetailService.class);
      }
      return theFollowInvoiceDetailService;
   }

   
   public static InvoiceDetailService getInvoiceDetailService(){
      if(theInvoiceDetailService == null){
         theInvoiceDetailService = SrmiFactory.getSrmiServiceFactory().createService(InvoiceDetailService.class);
      }
      return theInvoiceDetailService;
   }
   
}
