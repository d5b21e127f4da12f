/*
 * Keeps a horizontally scrolling tab row centred on the selected tab. scrollToSelectedTab
 * remembers the last tab it handled. When the selection changes, it asks calculateTabOffset for a
 * scroll position that centres the tab, clamped to the scroll range, and then scrolls inside the
 * given coroutine scope. The first move jumps instantly and later moves animate.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TabRowScroller(
    private val scrollState: ScrollState,
    private val coroutineScope: CoroutineScope
) {
    private var selectedTab: Int? = null
    /**
     * Set after the first handled selection, or when the tab is already in place, so only the
     * initial positioning skips the animation.
     */
    private val doAnim = mutableStateOf(false)

    fun calculateTabOffset(
        tab: BaseScrollableTabPosition,
        density: Density,
        edgeOffset: Int,
        tabPositions: List<BaseScrollableTabPosition>
    ): Int {
        val totalTabRowWidth = (tabPositions.lastOrNull()?.right?.let { with(density) { it.roundToPx() } }
            ?: 0) + edgeOffset
        // maxValue is how far the content exceeds the viewport, so subtracting it from the full
        // row width gives the viewport width.
        val visibleWidth = totalTabRowWidth - scrollState.maxValue
        val tabOffset = with(density) { tab.left.roundToPx() }
        val scrollerCenter = visibleWidth / 2
        val tabWidth = with(density) { tab.width.roundToPx() }
        // Example: a tab at 300px that is 100px wide, in a 400px viewport, gives 300 - (200 - 50)
        // = 150, which puts the tab's centre at the viewport's centre.
        val normalizedOffset = tabOffset - (scrollerCenter - tabWidth / 2)
        // The upper bound equals the row width minus the viewport width, so tabs near either end
        // stop at the edge instead of overshooting.
        return normalizedOffset.coerceIn(0, (totalTabRowWidth - visibleWidth).coerceAtLeast(0))
    }

    fun scrollToSelectedTab(
        density: Density,
        edgeOffset: Int,
        tabPositions: List<BaseScrollableTabPosition>,
        selectedTab: Int
    ) {
        // only scroll if the selected tab changed
        val shouldScroll = this.selectedTab == null || this.selectedTab != selectedTab
        if (shouldScroll) {
            // update selected tab
            this.selectedTab = selectedTab

            tabPositions.getOrNull(selectedTab)?.let { tab ->
                val calculatedOffset = calculateTabOffset(tab, density, edgeOffset, tabPositions)
                val scrollPosition = scrollState.value // find how much we scrolled so far
                if (scrollPosition == calculatedOffset) {
                    doAnim.value = true
                    return
                }

                coroutineScope.launch {
                    if (doAnim.value) {
                        scrollState.animateScrollTo(
                            value = calculatedOffset,
                            animationSpec = tween(
                                durationMillis = 250,
                                easing = FastOutSlowInEasing
                            )
                        )
                    } else {
                        doAnim.value = true
                        scrollState.scrollTo(calculatedOffset)
                    }
                }
            }
        }
    }
}
