package com.galmelia.core.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Failure of a service call. It carries the message keys of a refused record, if any, back to the
 * client.
 */
public class ErrorException extends Exception {

    private static final long serialVersionUID = 1L;

    private List<MessageKey> messageKeys = new ArrayList<>();

    public ErrorException() {
    }

    public ErrorException(String message) {
        super(message);
    }

    public ErrorException(Throwable cause) {
        super(cause);
    }

    public ErrorException(List<MessageKey> messageKeys) {
        super(String.valueOf(messageKeys));
        this.messageKeys = messageKeys;
    }

    public List<MessageKey> getMessageKeys() {
        return messageKeys;
    }
}
