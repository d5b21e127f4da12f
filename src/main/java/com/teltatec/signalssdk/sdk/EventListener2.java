package com.teltatec.signalssdk.sdk;

import androidx.annotation.NonNull;

/**
 * A listener interface for receiving events from the PingOneSignals system.
 * <p>
 * The {@link #onEvent(String, String, String)} method is triggered when an event occurs, providing
 * details such as a message, an error, and a specific error code that can be used to handle or
 * log the event. The {@link #onReady()} method is inherited from {@link ReadyListener} and triggered
 * when the system is ready to proceed with its operations.
 * </p>
 *
 * <p>Example usage:</p>
 * <pre>
 * eventListener = new EventListener2() {
 *                 @Override
 *                 public void onEvent(@NonNull String message, @NonNull String error, @NonNull String errorCode) {
 *                     long epochMillis = System.currentTimeMillis();
 *                     Log.e(TAG, "on event: (" + epochMillis + ") about to send - onEvent: " + errorCode);
 *                 }
 *
 *                 @Override
 *                 public void onReady() {
 *                     Log.i(TAG, "on signal ready");
 *                 }
 *             };
 * </pre>
 *
 * <p>In this example, an {@link EventListener2} is implemented to log the details of an event
 * and handle when the system is ready for further operations.</p>
 *
 * @see ReadyListener
 */

public interface EventListener2 extends ReadyListener {
    /**
     * Argument order is message, error, code. EventDispatcher posts this call on the main thread,
     * and an exception thrown here is caught and logged there.
     */
    void onEvent(@NonNull String message, @NonNull String error, @NonNull String errorCode);
}
