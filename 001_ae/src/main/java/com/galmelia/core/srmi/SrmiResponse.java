package com.galmelia.core.srmi;

import com.galmelia.core.entity.ErrorException;

import java.io.Serializable;

/**
 * The answer to a remote call: its result, or the ErrorException it ended with.
 */
public class SrmiResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Object result;

    private final ErrorException errorException;

    public SrmiResponse(Object result, ErrorException errorException) {
        this.result = result;
        this.errorException = errorException;
    }

    public Object getResult() {
        return result;
    }

    public ErrorException getErrorException() {
        return errorException;
    }
}
