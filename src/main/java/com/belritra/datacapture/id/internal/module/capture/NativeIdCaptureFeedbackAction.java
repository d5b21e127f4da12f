package com.belritra.datacapture.id.internal.module.capture;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * The capture outcomes that emit feedback.
 */
@DjinniGenerated
public enum NativeIdCaptureFeedbackAction {
    ID_CAPTURED,
    ID_REJECTED
    ;
}
