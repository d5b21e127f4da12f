package com.belritra.datacapture.id.internal.module;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * The kind of error a capture backend reports.
 */
@DjinniGenerated
public enum NativeIdCaptureBackendErrorType {
    INITIALIZATION_ERROR
    ;
}
