package com.belritra.datacapture.id.internal.module;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * A problem that keeps the current frame from being captured, shown to the user as a hint.
 */
@DjinniGenerated
public enum NativeIdCaptureIssue {
    DOCUMENT_ONLY_PARTIALLY_VISIBLE,
    SCANNING_WRONG_SIDE,
    CAMERA_TOO_FAR
    ;
}
