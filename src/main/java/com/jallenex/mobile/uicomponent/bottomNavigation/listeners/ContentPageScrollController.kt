/*
 * Contract for reporting content scroll deltas and scroll completion, plus scroll bounds and an
 * optional scroll-to-top action.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.listeners

import androidx.compose.ui.unit.Dp

interface ContentPageScrollController {
    var maxScroll: Dp
    var scrollExtent: Dp
    var scrollToTop: (() -> Unit)?
    fun onScrollCompleted()
    fun onScrolled(dy: Int)
}
