package com.jallenex.cxmobile.lrp.utils

import android.content.res.Resources
import android.view.View
import com.jallenex.cxmobile.lrp.databinding.LrpScaffoldBinding

/**
 * Layout steps of the sign-up scaffold: the collapsing app bar, the toolbar shown while it
 * collapses, and the two title views below the bar that take turns showing the page title.
 */
object SignUpLayoutHelper {

    private const val TITLE_FADE_DURATION = 300L

    fun expandAppBar(binding: LrpScaffoldBinding) {
        binding.appbar.setExpanded(true, true)
    }

    /**
     * Over the second half of the scroll range the toolbar fades in and the back icon over the
     * image fades out; before that only the back icon shows.
     */
    fun updateToolbarOnScroll(toolbar: View, backIcon: View, shiftPx: Float, totalScrollRange: Int) {
        val half = totalScrollRange / 2f
        val fraction = if (half > 0f) ((shiftPx - half) / half).coerceIn(0f, 1f) else 0f
        toolbar.visibility = if (fraction > 0f) View.VISIBLE else View.INVISIBLE
        toolbar.alpha = fraction
        backIcon.alpha = 1f - fraction
        backIcon.visibility = if (fraction < 1f) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Hides the title view shown so far (fading it out when animateHide) and shows the other one.
     */
    fun swapTitleBelowBar(toHide: View, toShow: View, animateHide: Boolean) {
        if (animateHide) {
            toHide.animate().alpha(0f).setDuration(TITLE_FADE_DURATION)
                .withEndAction { toHide.visibility = View.GONE }
                .start()
        } else {
            toHide.visibility = View.GONE
        }
        toShow.alpha = 1f
        toShow.visibility = View.VISIBLE
    }

    /**
     * Lays the header out again after its titles changed, so the app bar takes the new height.
     */
    fun resetTitleLayout(binding: LrpScaffoldBinding) {
        binding.layoutContent.requestLayout()
        binding.appbar.requestLayout()
    }

    fun getStatusBarHeight(resources: Resources): Int {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
