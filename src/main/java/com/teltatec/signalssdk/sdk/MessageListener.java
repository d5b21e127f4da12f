package com.teltatec.signalssdk.sdk;

import androidx.annotation.NonNull;

/**
 * A listener interface for receiving notifications about messages and errors in the PingOneSignals SDK.
 *
 * Implementing this interface allows you to handle events such as incoming messages or errors triggered by the PingOneSignals system.
 * <p>
 * Example usage:
 * <pre>{@code
 *
 * messageListener = new MessageListener() {
 *                 @Override
 *                 public void onMessage(@NonNull String message) {
 *                     Log.i(TAG, "on message: " + message);
 *                 }
 *
 *                 @Override
 *                 public void onError(@NonNull String message) {
 *                     Log.e(TAG, "on error: " + message);
 *                 }
 *             };
 * }
 * </pre>
 */
public interface MessageListener {
    /**
     * Called with an informational message from the SDK.
     */
    void onMessage(@NonNull String message);
    /**
     * Called with an error description. The message is declared non-null.
     */
    void onError(@NonNull String message);
}
