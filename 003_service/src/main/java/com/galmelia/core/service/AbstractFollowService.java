/*
 * Bridges a follow list's projected rows to stored entities. search passes the paginator and
 * positional criteria straight to the subclass's DAO. get, remove and removes turn a row into its
 * entity by the row's id, through the subclass's persist service.
 */
package com.galmelia.core.service;

import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.Persist;
import com.galmelia.core.entity.pagination.Paginator;

import java.util.List;

/**
 * A follow list searched through its DAO; a row leads to its entity through the persist service.
 */
public abstract class AbstractFollowService<F extends Identifiable, P extends Persist<?>> implements FollowService<F, P> {

    public abstract P getInstance();

    public abstract PersistService<P> getPersistService();

    public abstract FollowDao<F> getFollowDao();

    @Override
    public List<F> search(Paginator paginator, Object... objects) throws ErrorException {
        return getFollowDao().search(paginator, objects);
    }

    @Override
    public P get(F f) throws ErrorException {
        return f == null ? null : getPersistService().get(f.getId());
    }

    @Override
    public void remove(F f) throws ErrorException {
        // A null row gives null, as does a row whose id the persist service cannot resolve; in
        // both cases nothing is removed.
        P entity = get(f);
        if (entity != null) {
            getPersistService().remove(entity);
        }
    }

    @Override
    public void removes(List<F> list) throws ErrorException {
        for (F f : list) {
            remove(f);
        }
    }
}
