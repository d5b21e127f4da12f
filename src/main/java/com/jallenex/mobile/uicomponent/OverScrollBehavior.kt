/*
 * Gives a scrolling view inside a CoordinatorLayout an elastic overscroll. Vertical scroll that
 * the target leaves unconsumed builds up an offset, and that offset shifts the target's children.
 * onStartNestedScroll clears the shared overScrollY and pendingDy. Each onNestedScroll grows them.
 * onStopNestedScroll, or a fling while the offset is non-zero, animates the views back to rest.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout

class OverScrollBehavior : AppBarLayout.ScrollingViewBehavior {

    private var overScrollY = 0
    private var pendingDy = 0

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onNestedPreFling(coordinatorLayout: CoordinatorLayout, child: View, target: View, velocityX: Float, velocityY: Float): Boolean {
        //      WHEN USER USE FLING TO RETURN TO ORIGINAL POSITION
        if (overScrollY == ZERO) return false
        // Returning true consumes the fling, so the view settles back instead of flinging on.
        moveToDefPosition(target)
        return true
    }

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        if (dyUnconsumed != ZERO) {
            //  SENSITIVITY OF SCROLL
            pendingDy += dyUnconsumed
            // Every 20 px of leftover scroll moves the offset by 1. A pull of dy -45 adds 2 to
            // overScrollY and leaves -5 pending, because integer division and remainder keep the
            // sign.
            overScrollY -= pendingDy / OVER_SCROLL_AREA
            pendingDy %= OVER_SCROLL_AREA
            // Only the downward pull is capped. overScrollY has no lower bound.
            if (overScrollY > TWO_HUNDRED) overScrollY = TWO_HUNDRED

            // The target must be a ViewGroup, or this cast throws.
            val viewGroup = target as ViewGroup
            for (index in ZERO until viewGroup.childCount) {
                // Int divided by Float gives a Float. At the cap, 200 / 2.5 moves each child 80
                // px.
                viewGroup.getChildAt(index).translationY = overScrollY / VIEW_DIVIDE
            }
        }
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        //      WHEN IT STARTS SCROLLING THE SCROLL ORIGIN NEEDS TO BACK TO DEF
        overScrollY = ZERO
        pendingDy = ZERO
        return true
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, type: Int) {
        moveToDefPosition(target)
    }

    /**
     *  RETURN TO ORIGINAL POSITION IN A SMOOTH ANIMATION
     * */
    private fun moveToDefPosition(target: View?) {
        when (target) {
            null -> {}
            is ConstraintLayout -> {
                ViewCompat.animate(target).translationY(ZERO_FLOAT).setInterpolator(AccelerateDecelerateInterpolator()).start()
            }
            is ViewPager2 -> {
                ViewCompat.animate(target).scaleX(ONE_FLOAT).scaleY(ONE_FLOAT).setInterpolator(AccelerateDecelerateInterpolator()).start()
            }
            else -> {
                // Animates each child back to zero, undoing the per-child translation set in
                // onNestedScroll.
                for (index in ZERO until (target as ViewGroup).childCount) {
                    ViewCompat.animate((target as ViewGroup).getChildAt(index)).translationY(ZERO_FLOAT).setInterpolator(AccelerateDecelerateInterpolator()).start()
                }
            }
        }
    }

    companion object {
        private const val ZERO = 0
        private const val ONE_FLOAT = 1f
        private const val ZERO_FLOAT = 0f
        private const val TWO_HUNDRED = 200
        private const val OVER_SCROLL_AREA = 20
        private const val VIEW_DIVIDE = 2.5f
    }
}
