package com.belritra.datacapture.id.internal.module;

import com.belritra.datacapture.core.common.geometry.Quadrilateral;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

import java.util.ArrayList;

/**
 * Implemented on the Java side (QuadImageHighlighter) and called by the native capture mode: takes
 * an encoded image and the quads to mark, returns the encoded highlighted image.
 */
@DjinniGenerated
public abstract class NativeIdCaptureImageHighlighter {
    public abstract byte[] highlight(byte[] imageData, ArrayList<Quadrilateral> quads);
}
