/*
 * Swaps in the given typeface for both drawing and measuring, so measured widths match drawn
 * glyphs; applyTypeface accepts any Paint.
 */
package app.text.spans

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan2(
    private val typeface: Typeface
) : MetricAffectingSpan() {
    fun applyTypeface(paint: Paint) {
        paint.typeface = typeface
    }

    override fun updateDrawState(ds: TextPaint) = applyTypeface(ds)

    override fun updateMeasureState(paint: TextPaint) = applyTypeface(paint)
}
