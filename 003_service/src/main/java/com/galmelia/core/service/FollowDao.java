package com.galmelia.core.service;

import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.pagination.Paginator;

import java.util.List;

/**
 * The query behind a follow list: its rows for the given criteria.
 */
public interface FollowDao<F extends Identifiable> {

    List<F> search(Paginator paginator, Object... objects) throws ErrorException;
}
