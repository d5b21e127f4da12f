package com.belritra.datacapture.core.internal.sdk.source;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * Implemented on the Java side: the native side hands a camera frame back here once it is done
 * with it, so the buffer can be used for a later frame (camera.WeakFrameDataPool).
 */
@DjinniGenerated
public abstract class NativeCameraFrameDataPool {
    public abstract void returnToPool(NativeCameraFrameData frameData);
}
