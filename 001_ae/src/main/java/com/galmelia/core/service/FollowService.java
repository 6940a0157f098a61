package com.galmelia.core.service;

import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.Persist;
import com.galmelia.core.entity.pagination.Paginator;

import java.util.List;

/**
 * The list of an entity as flat rows: search by criteria, then get, remove one or several rows.
 */
public interface FollowService<F extends Identifiable, P extends Persist<?>> {

    List<F> search(Paginator paginator, Object... objects) throws ErrorException;

    P get(F f) throws ErrorException;

    void remove(F f) throws ErrorException;

    void removes(List<F> list) throws ErrorException;
}
