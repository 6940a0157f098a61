package com.galmelia.home.service.profile;

import com.galmelia.home.entity.profile.Profile;

/**
 * Holds one shared instance of the profile service, created when the class loads.
 */
public class ProfileFactory {

    private static ProfileService<Profile> theProfileService = new ProfileServiceImpl();

    public static ProfileService<Profile> getProfileService() {
        return theProfileService;
    }
}
