/*
 * Serializable value object built once through its constructor; all five fields are final and have
 * only getters. The arrays are kept and returned as given, so a caller changing them after
 * construction changes the request.
 */
package com.galmelia.core.srmi;

import java.io.Serializable;

/**
 * One remote call as the client sends it: the service interface, the method and its arguments,
 * and the caller's login.
 */
public class SrmiRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String serviceName;

    private final String methodName;

    /**
     * Paired with methodName to pick one method among overloads that share that name.
     */
    private final Class<?>[] parameterTypes;

    /**
     * Serializing the request fails if any argument is not serializable.
     */
    private final Object[] args;

    private final String login;

    public SrmiRequest(String serviceName, String methodName, Class<?>[] parameterTypes, Object[] args, String login) {
        this.serviceName = serviceName;
        this.methodName = methodName;
        this.parameterTypes = parameterTypes;
        this.args = args;
        this.login = login;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getMethodName() {
        return methodName;
    }

    public Class<?>[] getParameterTypes() {
        return parameterTypes;
    }

    public Object[] getArgs() {
        return args;
    }

    public String getLogin() {
        return login;
    }
}
