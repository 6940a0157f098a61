package com.galmelia.home.service.profile;

import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.profile.Profile;

public interface ProfileService<T extends Profile> extends PersistService<T> {

    /**
     * The caller's own profile, or null when it has none yet.
     */
    T getProfile() throws ErrorException;
}
