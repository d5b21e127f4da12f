/*
 * Sets a SwipeRefreshLayout's progress spinner to cycle through the primary and gold colour
 * resources, and does nothing for a null layout.
 */
package com.jallenex.mobile.tl.uicomponent.utils

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jallenex.mobile.tl.uicomponent.R

object SwipeRefreshStyler {
    fun applyRefreshColors(refreshLayout: SwipeRefreshLayout?) {
        refreshLayout?.setColorSchemeResources(
            R.color.primary,
            R.color.cx_gold,
        )
    }
}
