/*
 * Binds the generic follow service to natures. getInstance gives a blank Nature, and the persist
 * service and list DAO are fetched from NatureFactory on each call. The package-private
 * constructor leaves creation to NatureFactory.
 */
package com.galmelia.home.service.nature;

import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.nature.FollowNature;
import com.galmelia.home.entity.nature.Nature;

public class FollowNatureServiceImpl extends AbstractFollowService<FollowNature, Nature> implements FollowNatureService {

    FollowNatureServiceImpl() {
    }

    @Override
    public Nature getInstance() {
        return new Nature();
    }

    @Override
    public PersistService<Nature> getPersistService() {
        return NatureFactory.getNatureService();
    }

    @Override
    public FollowDao<FollowNature> getFollowDao() {
        return NatureFactory.getFollowNatureDao();
    }
}
