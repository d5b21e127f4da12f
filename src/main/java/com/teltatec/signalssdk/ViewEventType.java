package com.teltatec.signalssdk;

/**
 * For view events
 */
public enum ViewEventType {
    /**
     * Kinds of view event reported to the SDK.
     */
    FRAGMENT,
    SCROLL,
    GLOBAL_CHANGE,
    INIT
}
