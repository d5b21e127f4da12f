/*
 * Animates a ViewPager2 to page item by faking a drag: a ValueAnimator runs from zero to the total
 * pixel distance, and each frame drags by the change since the last frame, between beginFakeDrag
 * at start and endFakeDrag at end.
 */
package com.jallenex.cxmobile.lrp.utils.extension

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.smoothScrollPager(
    item: Int,
    duration: Long,
    interpolator : TimeInterpolator = AccelerateDecelerateInterpolator(),
    pagePxWidth : Int = width
) {
    // The distance is the page width times the page difference, for example width 1080 from page 1
    // to page 3 gives 2160, and moving back gives a negative end value.
    ValueAnimator.ofInt(0, pagePxWidth * (item - currentItem)).apply {
        var prev = 0
        // Drag the pager by the distance covered since the previous frame
        fun updatePagerScroll(animation: ValueAnimator) {
            val animatedValue = animation.animatedValue as Int
            // The sign is flipped because a negative fakeDragBy offset moves toward later pages.
            fakeDragBy(-(animatedValue - prev).toFloat())
            prev = animatedValue
        }

        addUpdateListener(::updatePagerScroll)

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) { beginFakeDrag() }
            override fun onAnimationEnd(animation: Animator) { endFakeDrag() }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        this.interpolator = interpolator
        this.duration = duration
        start()
    }
}
