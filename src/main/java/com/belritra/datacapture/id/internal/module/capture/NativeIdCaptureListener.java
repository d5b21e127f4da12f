package com.belritra.datacapture.id.internal.module.capture;

import com.belritra.datacapture.id.data.RejectionReason;
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * Implemented on the Java side: told by the native ID capture when a document was captured or
 * rejected (the rejected document, when one was read, and why).
 */
@DjinniGenerated
public abstract class NativeIdCaptureListener {
    public abstract void onIdCaptured(NativeIdCapture mode, NativeCapturedId id);

    public abstract void onIdRejected(NativeIdCapture mode, NativeCapturedId id, RejectionReason reason);
}
