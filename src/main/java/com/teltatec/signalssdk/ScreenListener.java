package com.teltatec.signalssdk;

/**
 * Screen listener interface
 */
public interface ScreenListener {
    /**
     * Receives an event for the given screen.
     */
    void onScreenEvent(KeyboardEvent event, String screenName);

    /**
     * Clears the listener.
     */
    void onClear();
}
