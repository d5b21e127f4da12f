package com.belritra.datacapture.core.internal.sdk.common.graphics;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * An RGBA color with each channel from 0 to 1, as the native core passes colors.
 */
@DjinniGenerated()
public final class NativeColor {
    final float r;

    final float g;

    final float b;

    final float a;

    public NativeColor(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public float getR() {
        return this.r;
    }

    public float getG() {
        return this.g;
    }

    public float getB() {
        return this.b;
    }

    public float getA() {
        return this.a;
    }

    @Override
    public String toString() {
        return "NativeColor{r=" + r + ",g=" + g + ",b=" + b + ",a=" + a + "}";
    }
}
