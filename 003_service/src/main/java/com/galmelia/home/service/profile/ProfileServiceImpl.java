package com.galmelia.home.service.profile;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.security.SecurityContext;
import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.home.entity.profile.Profile;

import org.hibernate.criterion.Restrictions;

/**
 * Profiles of any edition (an AeProfile for this one), saved with their tier; each user has its
 * own, found through its Access owner.
 */
public class ProfileServiceImpl extends AbstractPersistService<Profile> implements ProfileService<Profile> {

    public ProfileServiceImpl() {
        super(Profile.class);
    }

    @Override
    public Profile getProfile() throws ErrorException {
        return (Profile) DaoFactory.getDaoService().createCriteria(Profile.class)
                .add(Restrictions.eq("this.access.idOwner", SecurityContext.getUserId())).setMaxResults(1).uniqueResult();
    }
}
