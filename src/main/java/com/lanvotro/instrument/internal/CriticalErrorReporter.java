/*
 * Logs an error text at debug level and hands it to the host's CriticalErrorListener when one is
 * set, swallowing any Exception the listener throws. The listener is fetched on every call;
 * reportError puts a fixed stop notice before the error's code field, while reportErrorMessage
 * forwards the caller's text unchanged.
 */
package com.lanvotro.instrument.internal;

import com.lanvotro.instrument.CriticalErrorListener;

public final class CriticalErrorReporter {

    private final SdkContext sdk;

    public CriticalErrorReporter(SdkContext host) {
        sdk = host;
    }

    public final void reportError(ErrorCode2 code) {
        String message = "Internal Error. Stopping Quantum Metric SDK. Error Code: " + code.code;
        Log2.debug(message);
        CriticalErrorListener listener = sdk.getCriticalErrorListener();
        if (listener != null) {
            try {
                listener.onError(message);
            } catch (Exception e) { // listener failures are ignored
            }
        }
    }

    public final void reportErrorMessage(String message) {
        Log2.debug(message);
        CriticalErrorListener listener = sdk.getCriticalErrorListener();
        if (listener != null) {
            try {
                listener.onError(message);
            } catch (Exception e) { // listener failures are ignored
            }
        }
    }
}
