package com.lanvotro.instrument.internal;

import androidx.annotation.NonNull;

/**
 * Receives requests that come in from the web page; every request must end with exactly one
 * callback.
 */
public interface RequestHandler {
    /**
     * @param method - the request method
     * @param uri - the request path
     * @param body - body as json string
     * @param callback - completion to ACK the event receipt or fail
     */

    void onRequest(@NonNull String method, @NonNull String uri,
                 @NonNull String body, @NonNull ResultCallback callback);
    /**
     * A non-null error makes the reply an error, whatever the body holds.
     */
    interface ResultCallback {
        /**
         * @param body response body as json string
         * @param error if non-null, then indicates an error to send back
         */
        void onResult(String body, String error);
    }
}
