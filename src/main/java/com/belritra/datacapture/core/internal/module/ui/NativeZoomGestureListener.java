package com.belritra.datacapture.core.internal.module.ui;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * Told by the native zoom gesture when the user zooms in or out; implemented on the Java side.
 */
@DjinniGenerated
public abstract class NativeZoomGestureListener {
    public abstract void onZoomInGesture(NativeZoomGesture zoomGesture);

    public abstract void onZoomOutGesture(NativeZoomGesture zoomGesture);
}
