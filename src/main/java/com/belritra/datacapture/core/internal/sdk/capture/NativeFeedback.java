package com.belritra.datacapture.core.internal.sdk.capture;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * Implemented on the Java side: a feedback (sound, vibration) that native code asks to emit, and
 * to load or free the resources of.
 */
@DjinniGenerated
public abstract class NativeFeedback {
    public abstract void emit();

    public abstract void onFreeResources();

    public abstract void onLoadResources();
}
