package com.belritra.datacapture.id.internal.module.serialization;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * Implemented on the Java side: told by the native ID capture deserializer as it reads modes, settings and overlays.
 */
@DjinniGenerated
public abstract class NativeIdCaptureDeserializerListener {
}
