/*
 * A text span that draws and measures its text with a given Typeface object instead of looking one
 * up by family name; the family is only passed to the base span.
 */
package com.jallenex.mobile.tl.uicomponent.ui.span;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {
    
    private final Typeface typeface;
    
    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }
    
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTypeface(typeface);
    }
    
    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
