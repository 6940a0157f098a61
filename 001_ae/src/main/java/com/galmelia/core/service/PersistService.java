package com.galmelia.core.service;

import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.MessageKey;
import com.galmelia.core.entity.Persist;

import java.util.List;

/**
 * Saves, reads and removes one kind of entity. add and update return the saved entity; a refused
 * record throws an ErrorException carrying the keys that verify gives.
 */
public interface PersistService<T extends Persist<?>> {

    T add(T entity) throws ErrorException;

    T update(T entity) throws ErrorException;

    T get(Long id) throws ErrorException;

    void remove(T entity) throws ErrorException;

    List<MessageKey> verify(T entity) throws ErrorException;
}
