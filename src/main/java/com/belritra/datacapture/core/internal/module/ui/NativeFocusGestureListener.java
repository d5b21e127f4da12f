package com.belritra.datacapture.core.internal.module.ui;

import com.belritra.datacapture.core.common.geometry.PointWithUnit;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * Told by the native focus gesture where the user asked to focus; implemented on the Java side.
 */
@DjinniGenerated
public abstract class NativeFocusGestureListener {
    public abstract void onFocusGesture(NativeFocusGesture focusGesture, PointWithUnit point);
}
