package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * Implemented on the Java side: writes the frame data of a captured ID when the ID is turned into JSON.
 */
@DjinniGenerated
public abstract class NativeIdCaptureFrameDataSerializer {
}
