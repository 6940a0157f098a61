/*
 * Turns a service interface into a dynamic proxy whose calls run on a server over HTTP. The
 * handler packs the interface name, method name, parameter types, arguments and current login into
 * a request, posts it as a serialized Java object and reads back a serialized response. A response
 * carrying an error is rethrown; otherwise its result is returned. getSrmiServiceFactory hands out
 * one static instance, and each call opens its own connection.
 */
package com.galmelia.core.client.service.srmi;

import com.galmelia.core.account.AccountServiceFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.srmi.SrmiRequest;
import com.galmelia.core.srmi.SrmiResponse;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Creates the client's proxies of the server's services. Each call is posted, with the signed-in
 * login, to the server of the setting ae.server.url (http://localhost:8090/srmi by default) and
 * returns its result or throws the server's ErrorException.
 */
public class SrmiFactory {

    private static final SrmiFactory theSrmiFactory = new SrmiFactory();

    public static SrmiFactory getSrmiServiceFactory() {
        return theSrmiFactory;
    }

    @SuppressWarnings("unchecked")
    public <T> T createService(Class<T> serviceInterface) {
        return (T) Proxy.newProxyInstance(serviceInterface.getClassLoader(), new Class<?>[] { serviceInterface },
                new SrmiInvocationHandler(serviceInterface));
    }

    /**
     * Sends the calls of one proxy; the methods of Object are answered here.
     */
    private static class SrmiInvocationHandler implements InvocationHandler {

        private final Class<?> serviceInterface;

        SrmiInvocationHandler(Class<?> serviceInterface) {
            this.serviceInterface = serviceInterface;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                // equals, hashCode and toString run on the handler itself, so they need no server
                // round trip.
                return method.invoke(this, args);
            }
            // The parameter types go with the method name, since the name alone would not single
            // out an overloaded method.
            SrmiRequest request = new SrmiRequest(serviceInterface.getName(), method.getName(), method.getParameterTypes(), args,
                    AccountServiceFactory.getAccountService().getLogin());
            SrmiResponse response;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(
                        System.getProperty("ae.server.url", "http://localhost:8090/srmi")).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // The output stream is closed before the response is read, which ends the request
                // body.
                try (ObjectOutputStream out = new ObjectOutputStream(connection.getOutputStream())) {
                    out.writeObject(request);
                }
                try (ObjectInputStream in = new ObjectInputStream(connection.getInputStream())) {
                    response = (SrmiResponse) in.readObject();
                }
            } catch (IOException | ClassNotFoundException ex) {
                // Network and deserialization failures come out as ErrorException, the same type
                // the server's refusals use, so callers handle one exception type.
                throw new ErrorException(ex);
            }
            if (response.getErrorException() != null) {
                throw response.getErrorException();
            }
            return response.getResult();
        }
    }
}
