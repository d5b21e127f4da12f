package com.belritra.datacapture.core.internal.module.ui.hint

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.belritra.datacapture.core.common.geometry.Anchor
import com.belritra.datacapture.core.common.geometry.Rect
import com.belritra.datacapture.core.internal.module.ui.NativeHintAlignment
import com.belritra.datacapture.core.internal.module.ui.NativeHintCornerStyle
import com.belritra.datacapture.core.internal.module.ui.NativeHintFont
import com.belritra.datacapture.core.internal.module.ui.NativeHintHeight
import com.belritra.datacapture.core.internal.module.ui.NativeHintStyle
import com.belritra.datacapture.core.internal.module.ui.NativeHintWidth
import com.belritra.datacapture.core.internal.sdk.extensions.j_2
import com.belritra.datacapture.core.internal.sdk.ui.hint.HintTarget
import kotlin.math.roundToInt

/**
 * One hint label over the capture view, styled by a NativeHintStyle and placed inside the view
 * finder rect (pixels of the parent).
 */
class HintView(context: Context) : TextView(context) {

    private val hintBackground = GradientDrawable()

    init {
        setBackground(hintBackground)
        val padding = dp(8)
        setPadding(padding, padding, padding, padding)
        ellipsize = TextUtils.TruncateAt.END
    }

    /** Lays the hint out again for its target against the given rect. */
    fun updateRect(key: HintTarget, rect: Rect) {
        updateLayout(key.hintStyle, rect, isHintTarget = true)
    }

    /**
     * Applies the style, then places the view in the rect: a target hint at the style's anchor
     * shifted down by the vertical offset ratio; a toast (not a target) centred horizontally at the
     * rect's top plus that offset, whatever its anchor.
     */
    fun updateLayout(style: NativeHintStyle, rect: Rect, isHintTarget: Boolean) {
        applyStyle(style)
        val rectWidth = rect.size.width
        val rectHeight = rect.size.height
        val width = when (style.hintWidth) {
            NativeHintWidth.WIDER -> rectWidth.roundToInt()
            else -> ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val height = when (style.hintHeight) {
            NativeHintHeight.TALLER -> dp(48)
            else -> ViewGroup.LayoutParams.WRAP_CONTENT
        }
        layoutParams = FrameLayout.LayoutParams(width, height)
        measure(
            if (width >= 0) View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            else View.MeasureSpec.makeMeasureSpec(rectWidth.roundToInt().coerceAtLeast(0), View.MeasureSpec.AT_MOST),
            if (height >= 0) View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val viewWidth = measuredWidth.toFloat()
        val viewHeight = measuredHeight.toFloat()
        val offset = rect.size.height * style.verticalOffsetRatio
        val anchor = if (isHintTarget) style.anchor else Anchor.TOP_CENTER
        translationX = rect.origin.x + when (anchor) {
            Anchor.TOP_LEFT, Anchor.CENTER_LEFT, Anchor.BOTTOM_LEFT -> 0f
            Anchor.TOP_CENTER, Anchor.CENTER, Anchor.BOTTOM_CENTER -> (rectWidth - viewWidth) / 2
            Anchor.TOP_RIGHT, Anchor.CENTER_RIGHT, Anchor.BOTTOM_RIGHT -> rectWidth - viewWidth
        }
        translationY = rect.origin.y + when (anchor) {
            Anchor.TOP_LEFT, Anchor.TOP_CENTER, Anchor.TOP_RIGHT -> offset
            Anchor.CENTER_LEFT, Anchor.CENTER, Anchor.CENTER_RIGHT -> (rectHeight - viewHeight) / 2 + offset
            Anchor.BOTTOM_LEFT, Anchor.BOTTOM_CENTER, Anchor.BOTTOM_RIGHT -> rectHeight - viewHeight + offset
        }
    }

    private fun applyStyle(style: NativeHintStyle) {
        when (style.font) {
            NativeHintFont.NORMAL -> {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                typeface = Typeface.DEFAULT
            }
            else -> {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                typeface = Typeface.DEFAULT_BOLD
            }
        }
        setTextColor(j_2.a(style.textColor))
        gravity = when (style.textAlignment) {
            NativeHintAlignment.START -> Gravity.START or Gravity.CENTER_VERTICAL
            NativeHintAlignment.END -> Gravity.END or Gravity.CENTER_VERTICAL
            else -> Gravity.CENTER
        }
        hintBackground.setColor(j_2.a(style.backgroundColor))
        hintBackground.cornerRadius = if (style.hintCornerStyle == NativeHintCornerStyle.ROUNDED) dp(10).toFloat() else 0f
        maxLines = style.maxLines
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).roundToInt()
}
