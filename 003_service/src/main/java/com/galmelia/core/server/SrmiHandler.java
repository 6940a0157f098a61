/*
 * Decodes a serialized SrmiRequest from the request body and finds the service registered under
 * the request's interface name. It resolves the method on that interface by name and parameter
 * types, then hands it to ServiceInvoker with the request's login. The response, result or error,
 * is serialized into a buffer first and always sent with status 200, so failures travel inside the
 * body rather than as HTTP codes.
 */
package com.galmelia.core.server;

import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.srmi.SrmiRequest;
import com.galmelia.core.srmi.SrmiResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * Answers the remote calls: reads a serialized SrmiRequest, runs it through the invoker on the
 * service registered under its interface, and writes back a serialized SrmiResponse. Any failure
 * that is not an ErrorException goes back as an ErrorException carrying its text.
 */
public class SrmiHandler implements HttpHandler {

    private final Map<String, Object> services;

    public SrmiHandler(Map<String, Object> services) {
        this.services = services;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        SrmiResponse response;
        try (ObjectInputStream in = new ObjectInputStream(exchange.getRequestBody())) {
            SrmiRequest request = (SrmiRequest) in.readObject();
            Object service = services.get(request.getServiceName());
            if (service == null) {
                throw new ErrorException("unknown service " + request.getServiceName());
            }
            // getMethod finds public methods only; a name or parameter types with no match throw,
            // and the error goes back carrying the exception's text.
            Method method = Class.forName(request.getServiceName()).getMethod(request.getMethodName(), request.getParameterTypes());
            response = new SrmiResponse(ServiceInvoker.invoke(request.getLogin(), service, method, request.getArgs()), null);
        } catch (ErrorException ex) {
            response = new SrmiResponse(null, ex);
        } catch (Throwable ex) {
            Logger.getLogger(SrmiHandler.class.getName()).log(Level.SEVERE, null, ex);
            response = new SrmiResponse(null, new ErrorException(String.valueOf(ex)));
        }
        // Buffering gives the exact length for the headers, and lets a result that fails to
        // serialize be replaced by an error response before anything is sent.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            write(bytes, response);
        } catch (IOException ex) {
            Logger.getLogger(SrmiHandler.class.getName()).log(Level.SEVERE, null, ex);
            // This drops any partly written bytes, so the body holds only the error response.
            bytes.reset();
            write(bytes, new SrmiResponse(null, new ErrorException(String.valueOf(ex))));
        }
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, bytes.size());
        try (OutputStream body = exchange.getResponseBody()) {
            bytes.writeTo(body);
        }
    }

    private static void write(ByteArrayOutputStream bytes, SrmiResponse response) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(response);
        }
    }
}
