/*
 * Every getter hands out the same instance to all callers. The nature persist service is an empty
 * anonymous subclass of AbstractPersistService fixed to Nature.class. FollowNatureServiceImpl does
 * not hold its own copies: it looks up this service and the follow DAO here through the getters.
 */
package com.galmelia.home.service.nature;

import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.nature.FollowNature;
import com.galmelia.home.entity.nature.Nature;

/**
 * Holds one shared instance of each nature service and DAO, created when the class loads.
 */
public class NatureFactory {

    private static PersistService<Nature> theNatureService = new AbstractPersistService<Nature>(Nature.class) {
    };

    public static PersistService<Nature> getNatureService() {
        return theNatureService;
    }

    private static FollowNatureService theFollowNatureService = new FollowNatureServiceImpl();

    public static FollowNatureService getFollowNatureService() {
        return theFollowNatureService;
    }

    private static FollowDao<FollowNature> theFollowNatureDao = new FollowNatureHibernateImpl();

    public static FollowDao<FollowNature> getFollowNatureDao() {
        return theFollowNatureDao;
    }
}
