package com.belritra.datacapture.id.internal.module.serialization;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * Implemented on the Java side: builds the ID capture objects that the native deserializer reads from JSON.
 */
@DjinniGenerated
public abstract class NativeIdCaptureDeserializerHelper {
}
