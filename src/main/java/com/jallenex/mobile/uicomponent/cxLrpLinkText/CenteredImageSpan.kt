/*
 * An ImageSpan that draws its drawable vertically centred on the text's glyph band, with a left
 * padding. getSize sets the drawable's bounds, padding included, and reports the span width. draw
 * then renders with those bounds.
 */
package com.jallenex.mobile.uicomponent.cxLrpLinkText

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

class CenteredImageSpan(drawable: Drawable, private val iconPadding: Int) : ImageSpan(drawable) {
    private var mDrawableRef: WeakReference<Drawable>? = null

    // Get the image cache
    private val cachedDrawable: Drawable
        get() {
            // The weak reference lets the cached drawable be collected; when it has been, the
            // drawable is fetched again and re-cached.
            mDrawableRef?.get()?.let{return it}
            return drawable.also { mDrawableRef = WeakReference(it) }
        }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {

        val drawable = cachedDrawable
        val save = canvas.save()
        var transY: Float

        try {
            // At the start of a line the padding is dropped and the icon sits flush at the left
            // edge.
            if (x == 0f) {
                drawable.bounds.left = 0
                drawable.bounds.right = drawable.intrinsicWidth
            }
            val fontMetricsInt = paint.fontMetricsInt
            // Centre of the glyph band minus half the icon height, in integer maths. Example:
            // y=100, ascent=-40, descent=10 gives (200-30)/2=85; with bounds bottom 20 the icon
            // spans 75 to 95, centred at 85.
            transY = ((y + y + fontMetricsInt.descent + fontMetricsInt.ascent) / 2
                - drawable.bounds.bottom / 2).toFloat()

            canvas.translate(x, transY)
            drawable.draw(canvas)

        } finally {
            // Runs even if drawing throws, so the translation never carries over to other drawing
            // on the canvas.
            canvas.restoreToCount(save)
        }
    }

    // Span width; copies the paint's line metrics and offsets the icon by the padding
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val drawable = cachedDrawable
        val rect = drawable.bounds

        // Copying the paint's own metrics keeps the line height set by the text rather than by the
        // icon.
        fm?.also {
            paint.fontMetricsInt.apply {
                it.ascent = ascent
                it.descent = descent
                it.top = top
                it.bottom = bottom
            }
        }

        drawable.setBounds(
            iconPadding, 0,
            drawable.intrinsicWidth + iconPadding,
            drawable.intrinsicHeight
        )
        // rect is the drawable's bounds object, read after the setBounds above, so the width is
        // intrinsic width plus padding.
        return rect.right
    }
}
