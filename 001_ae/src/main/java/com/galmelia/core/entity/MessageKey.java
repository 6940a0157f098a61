package com.galmelia.core.entity;

import java.io.Serializable;

/**
 * A message bundle key sent back to the client, for example error.entitled.
 */
public class MessageKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private String key;

    public MessageKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return key;
    }
}
