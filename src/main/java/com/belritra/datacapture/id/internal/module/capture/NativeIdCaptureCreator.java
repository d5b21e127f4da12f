package com.belritra.datacapture.id.internal.module.capture;

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.id.internal.module.NativeIdCaptureImageHighlighter;
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * Creates the native ID capture for a context (null: not attached yet), its external backends,
 * its settings and the highlighter that marks the document in result images.
 */
@DjinniGenerated
public abstract class NativeIdCaptureCreator {
    public static native NativeIdCapture create(NativeDataCaptureContext context,
                                                NativeExternalIdBackends backends,
                                                NativeIdCaptureSettings settings,
                                                NativeIdCaptureImageHighlighter imageHighlighter);
}
