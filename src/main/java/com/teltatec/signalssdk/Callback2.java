package com.teltatec.signalssdk;

/**
 * Completion signal with no result or error argument.
 */
public interface Callback2 {
    void onComplete();
}
