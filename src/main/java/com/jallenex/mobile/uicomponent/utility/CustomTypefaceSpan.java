package com.jallenex.mobile.uicomponent.utility;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * A {@link TypefaceSpan} that applies a specific {@link Typeface} to a range of text.
 */
public class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface customTypeface;

    public CustomTypefaceSpan(String family, Typeface customTypeface) {
        super(family);
        this.customTypeface = customTypeface;
    }

    /**
     * Both draw and measure use the same typeface so measured width matches what is drawn; the
     * family passed to super is not used here.
     */
    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setTypeface(this.customTypeface);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        textPaint.setTypeface(this.customTypeface);
    }
}
