package com.galmelia.core.entity;

import java.io.Serializable;

/**
 * Outcome of a successful save: the entity as the service stored it, with its id.
 */
public class Result implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Serializable object;

    public Result(Serializable object) {
        this.object = object;
    }

    public Serializable getObject() {
        return object;
    }
}
