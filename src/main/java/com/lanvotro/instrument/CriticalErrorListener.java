package com.lanvotro.instrument;

/**
 * Told the message of a critical error that stops capture.
 */
public interface CriticalErrorListener {

    void onError(String message);
}
