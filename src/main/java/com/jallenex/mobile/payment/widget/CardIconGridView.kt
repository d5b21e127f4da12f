/*
 * Provides a GridView for card icons that never scrolls itself. It measures tall enough to show
 * every row, turns off scroll bars and fading edges, and uses a transparent cache color hint and
 * selector so pressed items show no highlight. Each of the three constructors repeats the same
 * setup.
 */
package com.jallenex.mobile.payment.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.GridView
import androidx.core.content.ContextCompat
import com.jallenex.mobile.uicomponent.R

class CardIconGridView : GridView {
    constructor(context: Context) : super(context) {
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        isHorizontalFadingEdgeEnabled = false
        isVerticalFadingEdgeEnabled = false
        cacheColorHint = ContextCompat.getColor(context, com.jallenex.mobile.uicomponent.R.color.transparent)
        val color: Int = ContextCompat.getColor(context, com.jallenex.mobile.uicomponent.R.color.transparent)
        val selectorDrawable = ColorDrawable(color)
        selector = selectorDrawable
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        isHorizontalFadingEdgeEnabled = false
        isVerticalFadingEdgeEnabled = false
        cacheColorHint = ContextCompat.getColor(context, com.jallenex.mobile.uicomponent.R.color.transparent)
        val color: Int = ContextCompat.getColor(context, com.jallenex.mobile.uicomponent.R.color.transparent)
        val selectorDrawable = ColorDrawable(color)
        selector = selectorDrawable
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        isHorizontalFadingEdgeEnabled = false
        isVerticalFadingEdgeEnabled = false
        cacheColorHint = ContextCompat.getColor(context, com.jallenex.mobile.uicomponent.R.color.transparent)
        val color: Int = ContextCompat.getColor(context, com.jallenex.mobile.uicomponent.R.color.transparent)
        val selectorDrawable = ColorDrawable(color)
        selector = selectorDrawable
    }

    /**
     * The incoming height spec is ignored. Int.MAX_VALUE shr 2 fits in the size bits of a
     * MeasureSpec, whose top two bits hold the mode. With AT_MOST, the grid reports its full
     * content height to a scrolling parent.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // measure with a very large height so all rows are laid out without scrolling
        val expandSpec: Int = View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, expandSpec)
    }
}
