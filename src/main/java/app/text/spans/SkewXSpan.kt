package app.text.spans

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * SkewXSpan shears the chars horizontally by adding [skewX] to the paint's current skew.
 */
open class SkewXSpan(private val skewX: Float) : MetricAffectingSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        // Adds to the existing skew rather than replacing it, so nested skew spans stack.
        textPaint.textSkewX = skewX + textPaint.textSkewX
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        // Measurement gets the same skew as drawing, so laid-out widths match what is drawn.
        textPaint.textSkewX = skewX + textPaint.textSkewX
    }
}
