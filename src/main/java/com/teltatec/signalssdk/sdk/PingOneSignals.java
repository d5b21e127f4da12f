package com.teltatec.signalssdk.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Provides functionality for interacting with PingOneSignals, allowing you to initialize its services,
 * manage behavioral data collection, and set listeners for messages and events.
 */
public final class PingOneSignals {

    /**
     * Sets a listener for receiving messages and errors from the SDK.
     *
     * <p>This method allows the application to handle receiving messages from the SDK,
     * including callbacks for both incoming messages and error messages.</p>
     *
     * @param messageListener The listener to be set. It should not be null, and will receive incoming messages
     *                        and error messages.
     */
    public static void setMessageListener(@NonNull MessageListener messageListener) {
        // Routes the listener through SignalsCore.getData.
        SignalsCore.getData(messageListener);
    }

    /**
     * Initializes the PingOneSignals system.
     * <p>
     * This method must be called before any other interactions with PingOneSignals, typically in the
     * onCreate method of your Application class.
     *
     * @param context The application context (must not be null).
     * @param config  The SDK configuration.
     */
    public static void initialize(@NonNull Context context, SdkConfig config) {
        // Forwards to SignalsCore.initialize. A null config is passed through unchanged.
        SignalsCore.initialize(context, config);
    }

    /**
     * Starts the collection of behavioral biometrics data.
     */
    public static void start() {
        // Delegates to SignalsCore.resumeBehavioralData.
        SignalsCore.resumeBehavioralData();
    }

    /**
     * Stops the collection of behavioral biometrics data.
     */
    public static void stop() {
        // Delegates to SignalsCore.pauseBehavioralData.
        SignalsCore.pauseBehavioralData();
    }

    /**
     * Sets the event listener to receive events related to the SDK.
     * <p>
     * The listener will be invoked when the event is ready.
     *
     * @param eventListener The listener to be set (must not be null).
     */
    public static void setEventListener(@NonNull EventListener2 eventListener) {
        // Replaces any previously set listener on the shared dispatcher. Only one event listener
        // is held at a time.
        EventDispatcher.getInstance().setEventListener(eventListener);
    }
}
