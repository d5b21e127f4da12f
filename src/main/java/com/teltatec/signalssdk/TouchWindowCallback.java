package com.teltatec.signalssdk;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Window;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Touch window callback
 */
public class TouchWindowCallback extends WindowCallbackWrapper {

    // component simple name
    private final String simpleName;

    // component full name (with package)
    private final String fullName;

    // touch event handler
    @NonNull
    private final TouchGestureDetector touchHandler;

    // gesture detector
    @NonNull
    private final GestureDetector gestureDetector;

    /**
     * Events currently being handled here, so that an event dispatched again
     * while it is still being handled is only handled once.
     */
    private static final Set<Integer> dispatchedEvents = Collections.synchronizedSet(new HashSet<>());

    /**
     * Wraps an existing window callback and observes touches for the given component before
     * forwarding them unchanged.
     */
    public TouchWindowCallback(
            @NonNull Window.Callback callback,
            @NonNull Context context,
            @NonNull Class<?> component,
            @NonNull TouchGestureDetector touchHandler,
            @NonNull GestureDetector gestureDetector
    ) {
        super(callback);

        this.simpleName = component.getSimpleName();
        this.fullName = component.getName();
        this.touchHandler = touchHandler;
        this.gestureDetector = gestureDetector;
    }

    /**
     * ACTION_UP uses the simple name and ACTION_DOWN uses the full class name. Every event is also
     * fed to the gesture detector.
     */
    public final void handleTouch(MotionEvent event) {
        // Forward the touch event to the touch event interceptor
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchHandler.onActionUp(event, this.simpleName);
        } else if (event.getAction() == MotionEvent.ACTION_DOWN){
            touchHandler.onActionDown(this.fullName);
        }
        gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean added = false;
        try {
            // Events are keyed by hashCode, so an event that re-enters while it is still being
            // handled is observed only once.
            if(!dispatchedEvents.contains(event.hashCode())) {
                dispatchedEvents.add(event.hashCode());
                added = true;

                handleTouch(event);
            }
        } catch (Exception e) {
            Logger2.error(e, "dispatchTouchEvent failed");
        }

        try {
            // Forwarding always happens, even if handling failed. The key is removed only by the
            // call that added it, so nested dispatches do not clear it early.
            return localCallback.dispatchTouchEvent(event);
        } finally {
            if(added) {
                dispatchedEvents.remove(event.hashCode());
            }
        }
    }

}
