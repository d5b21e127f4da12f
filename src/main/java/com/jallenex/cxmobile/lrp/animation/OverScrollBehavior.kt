/*
 * Turns unconsumed vertical nested scrolling into a stretch effect: the scroll target's children
 * and a tagged header container shift down while a tagged background ViewPager2 scales up.
 * overScrollY is the shared state, reset at each scroll start, grown in onNestedScroll, and
 * animated back to rest on stop or on a fling. View references are found by tag lazily, during
 * layout or on the first over-scroll.
 */
package com.jallenex.cxmobile.lrp.animation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout

class OverScrollBehavior(context: Context, attrs: AttributeSet) : AppBarLayout.ScrollingViewBehavior(context, attrs) {

    companion object {
        private const val TAG_HEADER_CONTAINER = "headerContainer"

        private const val TAG_BACKGROUND_VIEW_PAGER = "bgViewPager"

        /**
         * Translation is overScrollY / 2.5, so the 200 cap gives at most 80 px.
         */
        private const val VIEW_DIVIDE = 2.5f

        private const val TWO_HUNDRED = 200

        /**
         * Each 20 px of unconsumed scroll adds one unit; integer division drops remainders, so
         * values from -19 to 19 add nothing.
         */
        private const val OVER_SCROLL_AREA = 20

        private const val SCALE_LIMIT = 1.3f

        private const val ONE_FLOAT = 1f

        private const val ZERO_FLOAT = 0f

        private const val ZERO = 0
    }

    private var headerContainer: ConstraintLayout? = null
    private var targetViewPager: ViewPager2? = null
    /**
     * Grows when pulling past the top, where dyUnconsumed is negative: -100 gives +5. Capped at
     * 200 above, with no lower bound.
     */
    private var overScrollY: Int = 0

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        ensureViewReferences(parent)
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Accepts every nested scroll, on either axis, and starts each gesture from zero.
        overScrollY = ZERO
        return true
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        if (dyUnconsumed != ZERO) {
            overScrollY -= (dyUnconsumed / OVER_SCROLL_AREA)
            if (overScrollY > TWO_HUNDRED) {
                overScrollY = TWO_HUNDRED
            }
            if (targetViewPager == null) {
                ensureViewReferences(coordinatorLayout)
            }
            // The nested scroll target must be a ViewGroup; the cast throws otherwise.
            for (i in 0 until (target as ViewGroup).childCount) {
                val child = target.getChildAt(i)
                headerContainer?.translationY = overScrollY.div(VIEW_DIVIDE).toFloat()
                child.translationY = overScrollY.div(VIEW_DIVIDE).toFloat()
                // Scaling runs only for non-negative values: at 100 the rate is 0.5, the scale
                // 1.15 and the translation 40 px.
                if (overScrollY >= 0) {
                    targetViewPager?.scaleY = computeScale(overScrollY.toFloat() / TWO_HUNDRED.toFloat())
                    targetViewPager?.scaleX = computeScale(overScrollY.toFloat() / TWO_HUNDRED.toFloat())
                }
            }
        }
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, type: Int) {
        // moveToDefPosition picks its work by type, so a target that is itself a ConstraintLayout
        // has its own translation reset instead of its children's.
        moveToDefPosition(target)
        moveToDefPosition(targetViewPager)
        moveToDefPosition(headerContainer)
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // Returning true consumes the fling only while over-scrolled; otherwise the fling passes
        // on.
        if (overScrollY == 0) {
            return false
        }
        moveToDefPosition(target)
        moveToDefPosition(targetViewPager)
        moveToDefPosition(headerContainer)
        return true
    }

    fun ensureViewReferences(parent: CoordinatorLayout) {
        // Each lookup runs only while its field is null, so the first view found is kept for the
        // life of the behavior.
        if (targetViewPager == null) {
            targetViewPager = parent.findViewWithTag(TAG_BACKGROUND_VIEW_PAGER)
        }
        if (headerContainer == null) {
            headerContainer = parent.findViewWithTag(TAG_HEADER_CONTAINER)
        }
    }

    fun moveToDefPosition(target: View?) {
        target?.let {
            when (it) {
                is ConstraintLayout -> {
                    it.animate()
                            .translationY(ZERO_FLOAT)
                            .interpolator = AccelerateDecelerateInterpolator()
                    it.animate().start()
                }
                is ViewPager2 -> {
                    it.animate()
                            .scaleX(ONE_FLOAT)
                            .scaleY(ONE_FLOAT)
                            .interpolator = AccelerateDecelerateInterpolator()
                    it.animate().start()
                }
                else -> {
                    for (i in 0 until (target as ViewGroup).childCount) {
                        val child = target.getChildAt(i)
                        child.animate()
                                .translationY(ZERO_FLOAT)
                                .interpolator = AccelerateDecelerateInterpolator()
                        child.animate().start()
                    }
                }
            }
        }
    }

    // Maps an over-scroll ratio to a scale between ONE_FLOAT and SCALE_LIMIT.
    fun computeScale(rate: Float): Float {
        // A rate of 0 gives 1.0, and a rate of 1, reached at the 200 cap, gives 1.3.
        return (SCALE_LIMIT - ONE_FLOAT) * rate + ONE_FLOAT
    }
}
