package com.belritra.datacapture.core.internal.sdk.ui.style;

import com.belritra.datacapture.core.internal.sdk.common.graphics.NativeColor;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * How overlays draw a shape: its fill color, its stroke color and its stroke width.
 */
@DjinniGenerated
public final class NativeBrush {
    final NativeColor fillColor;

    final NativeColor strokeColor;

    final float strokeWidth;

    public NativeBrush(NativeColor fillColor, NativeColor strokeColor, float strokeWidth) {
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    public NativeColor getFillColor() {
        return this.fillColor;
    }

    public NativeColor getStrokeColor() {
        return this.strokeColor;
    }

    public float getStrokeWidth() {
        return this.strokeWidth;
    }

    @Override
    public String toString() {
        return "NativeBrush{fillColor=" + fillColor + ",strokeColor=" + strokeColor + ",strokeWidth=" + strokeWidth + "}";
    }
}
