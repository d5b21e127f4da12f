package com.belritra.datacapture.core.internal.module.ui;

/**
 * The Java-side wrapper of a NativeGestureListener (shrunk name kept as the code names it): it
 * holds the native listener that the capture view's gestures are handed to.
 */
public final class a_2 {
    public final NativeGestureListener a;

    public a_2(NativeGestureListener listener) {
        listener.getClass();
        this.a = listener;
    }
}
