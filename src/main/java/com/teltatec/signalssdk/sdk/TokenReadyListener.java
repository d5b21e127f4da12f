package com.teltatec.signalssdk.sdk;

/**
 * A listener interface that provides a callback mechanism for when a token related operation is
 * ready to proceed. Implementing classes should define the behavior to execute when the token is
 * ready in the {@link #onTokenReady()} method.
 *
 * <p>This interface is typically used in scenarios where operations need to wait for token-related
 * tasks to complete before proceeding.
 *
 *<pre>{@code
 * tokenListener = new TokenReadyListener() {
 *                 @Override
 *                 public void onTokenReady() {
 *                     Log.e(TAG, "token fired");
 *                 }
 *             };
 * }
 * </pre>
 */

public interface TokenReadyListener {
    /**
     * Posted on the main thread by EventDispatcher.notifyTokenReady.
     */
    void onTokenReady();
}
