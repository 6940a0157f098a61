package com.galmelia.core.entity;

import java.io.Serializable;

/**
 * An object known by its id; entities and follow rows both travel to and from the client.
 */
public interface Identifiable extends Serializable {

    Long getId();

    void setId(Long id);
}
