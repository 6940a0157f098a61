/*
 * Supplies the profile service typed for AeProfile, created on first use by the SRMI service
 * factory from the ProfileService class and cached statically for every later call.
 */
package com.galmelia.ae.client.services.profile;

import com.galmelia.ae.entity.profile.AeProfile;
import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.home.service.profile.ProfileService;

public class AeProfileFactory {

   private static ProfileService<AeProfile> theAeProfileService;
   
   public static ProfileService<AeProfile> getAeProfileService(){
      if(theAeProfileService==null){
    	  theAeProfileService = SrmiFactory.getSrmiServiceFactory().createService(ProfileService.class);
      }
      return theAeProfileService;
   }

}
