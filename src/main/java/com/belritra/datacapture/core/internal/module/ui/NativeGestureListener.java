package com.belritra.datacapture.core.internal.module.ui;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * The native side's listener of the capture view's gestures; the Java side wraps it (a_2) to hand
 * gestures on.
 */
@DjinniGenerated
public abstract class NativeGestureListener {
}
