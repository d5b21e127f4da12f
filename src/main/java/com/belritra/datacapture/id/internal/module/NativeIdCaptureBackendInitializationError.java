package com.belritra.datacapture.id.internal.module;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * Why a capture backend could not start with the given settings (NONE when it did).
 */
@DjinniGenerated
public enum NativeIdCaptureBackendInitializationError {
    NONE,
    UNSUPPORTED_ABI,
    BLINK_ID_LICENSE_KEY_MISSING,
    UNSUPPORTED_BLINK_ID_VERSION
    ;
}
