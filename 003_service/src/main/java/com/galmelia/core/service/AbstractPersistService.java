package com.galmelia.core.service;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.MessageKey;
import com.galmelia.core.entity.Persist;
import com.galmelia.core.security.SecurityContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Path;
import javax.validation.Validation;
import javax.validation.Validator;

import org.hibernate.Session;

/**
 * Saves one kind of entity in the current call's session. add and update run init, then verify,
 * and refuse the record with the keys found; add stamps the caller as owner. In the limited
 * version (testLimitedVersion true) an account that has not bought may not add or update.
 */
public abstract class AbstractPersistService<T extends Persist<?>> implements PersistService<T> {

    private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

    private final Class<T> entityClass;

    public AbstractPersistService(Class<T> entityClass) {
        this.entityClass = entityClass;
    }

    @Override
    public T add(T entity) throws ErrorException {
        check(entity);
        entity.setAccess(new Access(SecurityContext.getUserId()));
        getSession().save(entity);
        return entity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T update(T entity) throws ErrorException {
        check(entity);
        return (T) getSession().merge(entity);
    }

    private void check(T entity) throws ErrorException {
        if (testLimitedVersion() && !SecurityContext.isBuy()) {
            throw new ErrorException(Collections.singletonList(new MessageKey("error.limited.version")));
        }
        init(entity);
        List<MessageKey> messageKeys = verify(entity);
        if (!messageKeys.isEmpty()) {
            throw new ErrorException(messageKeys);
        }
    }

    @Override
    public T get(Long id) throws ErrorException {
        return id == null ? null : getSession().get(entityClass, id);
    }

    @Override
    public void remove(T entity) throws ErrorException {
        DaoFactory.getDaoService().remove(entity, getSession());
    }

    /**
     * One key per refused property: "error." and the property's name split at its capitals, as
     * dateOrder gives error.date.order.
     */
    @Override
    public List<MessageKey> verify(T entity) throws ErrorException {
        Set<String> keys = new LinkedHashSet<>();
        for (ConstraintViolation<T> violation : VALIDATOR.validate(entity)) {
            String name = null;
            for (Path.Node node : violation.getPropertyPath()) {
                name = node.getName();
            }
            keys.add("error." + name.replaceAll("([A-Z])", ".$1").toLowerCase());
        }
        List<MessageKey> messageKeys = new ArrayList<>();
        for (String key : keys) {
            messageKeys.add(new MessageKey(key));
        }
        return messageKeys;
    }

    /**
     * Sets the derived fields before the entity is verified and saved.
     */
    public void init(T entity) {
    }

    protected Session getSession() {
        return DaoFactory.getDaoService().getSession();
    }

    protected boolean testLimitedVersion() {
        return false;
    }
}
