package com.teltatec.signalssdk.sdk;

import androidx.annotation.NonNull;

import com.teltatec.signalssdk.ErrorResponse;
import com.teltatec.signalssdk.Logger2;
import com.teltatec.signalssdk.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide dispatcher. It holds one event listener and one token listener, and keeps a one-way
 * ready state with a queue of waiting ReadyListeners.
 */
public class EventDispatcher {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile EventDispatcher instance;
    private EventListener2 eventListener = null;
    private TokenReadyListener tokenReadyListener = null;

    /**
     * Returns the singleton instance of {@code EventDispatcher}.
     * Uses double-checked locking to ensure thread safety.
     *
     * @return the singleton instance of {@code EventDispatcher}
     */
    public static EventDispatcher getInstance() {
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }
        return instance;
    }


    /**
     * Notifies the {@link TokenReadyListener} that the token is ready.
     * <p>
     * The callback is posted to the main thread.
     * </p>
     */
    public void notifyTokenReady() {
        // The field is checked again inside the posted task because the listener could change
        // between posting and running.
        if (tokenReadyListener != null) {
            try {
                TaskExecutor.execute(() -> {
                    if (tokenReadyListener != null) {
                        tokenReadyListener.onTokenReady();
                    }
                }, TaskExecutor.ThreadType.MAIN_THREAD);
            } catch (Exception e) {
                Logger2.error(e, "failed to fire tokenReady event");
            }
        }
    }

    /**
     * Dispatches an event from the given {@link ErrorResponse}.
     * <p>
     * This method extracts relevant data (code, message, and error) from the {@link ErrorResponse}
     * and posts the event to the appropriate listeners.
     * </p>
     *
     * @param errorResponse The {@link ErrorResponse} object containing event details.
     */
    public void dispatchEvent(@NonNull ErrorResponse errorResponse) {
        postEvent(errorResponse.getCode(), errorResponse.getMessage(), errorResponse.getError());
    }

    /**
     * Sets the event listener to receive event notifications.
     * <p>
     * This listener will be notified of events when they are dispatched.
     * </p>
     *
     * @param eventListener The listener to be set.
     */
    public void setEventListener(@NonNull EventListener2 eventListener) {
        // Not synchronized. A listener set concurrently with markReady may or may not receive
        // onReady.
        this.eventListener = eventListener;
    }

    /**
     * Synchronized together with markReady so that a listener is either queued before readiness or
     * called directly, never missed.
     */
    public synchronized void whenReady(ReadyListener listener) {
        if (null != listener) {
            if (this.ready) {
                listener.onReady();
            } else {
                pendingReadyListeners.add(listener);
            }
        }
    }

    /**
     * The log is written even when no listener is set. Delivery to the listener is asynchronous on
     * the main thread. Exceptions thrown while posting and inside the callback are both logged and
     * swallowed.
     */
    public final void postEvent(String code, String message, String error){
        try {
            Logger2.log(5, message);
            if (null != eventListener) {
                Logger2.debug("EventListenerSingleton - post on main thread");
                TaskExecutor.execute(() -> {
                    try {
                        if (eventListener != null) {
                            eventListener.onEvent(message, error, code);
                        }
                    } catch (Exception e) {
                        Logger2.error(e, "failed to call callback");
                    }
                }, TaskExecutor.ThreadType.MAIN_THREAD);
            }
        } catch (Exception e) {
            Logger2.error(e, "failed to post event");
        }
    }

    /**
     * Changes from false to true only, inside markReady.
     */
    private boolean ready = false;
    @NonNull
    private final List<ReadyListener> pendingReadyListeners = new ArrayList<>();

    /**
     * Idempotent: only the first call notifies anyone. Queued listeners are called synchronously
     * while holding the lock, so a listener that blocks here delays every other synchronized call.
     */
    public synchronized void markReady() {
        if (ready) return;
        ready = true;
        // The queue is never cleared, but the ready flag stops it from being iterated again.
        for (ReadyListener item : this.pendingReadyListeners) {
            if (null != item) {
                item.onReady();
            }
        }
        // The event listener's onReady is posted to the main thread, unlike the queued listeners,
        // which run inline.
        try {
            if (null != eventListener) {
                TaskExecutor.execute(() -> {
                    try {
                        if (eventListener != null) {
                            eventListener.onReady();
                        }
                    } catch (Exception e) {
                        Logger2.error(e, "failed to call callback");
                    }
                }, TaskExecutor.ThreadType.MAIN_THREAD);
            }
        } catch (Exception e) {
            Logger2.error(e, "failed to post on main thread");
        }
    }
}
