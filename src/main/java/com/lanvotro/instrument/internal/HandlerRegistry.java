/*
 * Maps a request method and path to the handler that answers it, using a two-level map keyed first
 * by method and then by path. Handlers report success or failure through HandlerResult, whose
 * response is always null here.
 */
package com.lanvotro.instrument.internal;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public final class HandlerRegistry {
    @FunctionalInterface
    public interface MessageHandler {
        /**
         * @return HandlerResult(errorString) on error or HandlerResult() on success
         */
        HandlerResult invoke(String messageBody) throws JSONException;
    }

    public static final class HandlerResult {
        private final String response = null;
        private final String error;

        public HandlerResult(String errorString) {
            this.error = errorString;
        }

        public HandlerResult() {
            this(null);
        }

        public final String getError() {
            return error;
        }

        public final String getResponse() {
            return response;
        }
    }

    /**
     * The outer key is the method, such as GET, and the inner key is the path. The inner map is
     * created the first time a handler is registered for that method.
     */
    private final Map<String, Map<String, MessageHandler>> handlers = new HashMap<>();

    public final void register(String method, String uri, MessageHandler handler) {
        Map<String, MessageHandler> inner = handlers.get(method);
        if (inner == null) {
            inner = new HashMap<>();
            handlers.put(method, inner);
        }
        // A second registration for the same method and path replaces the earlier handler.
        inner.put(uri, handler);
    }

    public final MessageHandler lookup(String method, String uri) {
        Map<String, MessageHandler> inner = handlers.get(method);
        // Returns null when either the method or the path has no registration, e.g. POST
        // /v1/connect when only GET /v1/connect was registered.
        return inner != null ? inner.get(uri) : null;
    }
}
