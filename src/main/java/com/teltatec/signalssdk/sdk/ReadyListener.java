package com.teltatec.signalssdk.sdk;

/**
 * A listener interface for receiving notifications when the PingOneSignals system is ready for use.
 * <p>
 * The {@link #onReady()} method is triggered once the system has completed its initialization and
 * is prepared to perform its tasks. This method can be used to execute logic that depends on the
 * system being fully ready for operation.
 * </p>
 *
 * <p>Example usage:</p>
 * <pre>
 * readyListener = new ReadyListener() {
 *                 @Override
 *                 public void onReady() {
 *                     // handle readiness
 *                 }
 *             };
 * </pre>
 *
 * <p>In this example, a {@link ReadyListener} is implemented to take action once the system is ready.</p>
 */
public interface ReadyListener {
    /**
     * Called once the SDK is ready. Listeners added after readiness are called immediately, on the
     * caller's thread. Listeners queued earlier run on the thread that marks the SDK ready.
     */
    void onReady();
}
