package com.jallenex.mobile.uicomponent.lumiTabs

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Scrolls the row so the selected tab is centred. The last selection is remembered so only a
 * change starts a scroll.
 */
class ScrollableTabData(
    private val scrollState: ScrollState,
    private val coroutineScope: CoroutineScope
) {
    // TODO: Make it more explicit for initialization state instead of having magic number as null.
    private var selectedTab: Int? = null
    fun onLaidOut(
        density: Density,
        tabPositions: List<TabPosition>,
        selectedTab: Int
    ) {
        // Animate if the new tab is different from the old tab, or this is called for the first
        // time (i.e `selectedTab == null`).
        if (this.selectedTab != selectedTab) {
            this.selectedTab = selectedTab
            // An index outside tabPositions is still recorded but scrolls nothing.
            tabPositions.getOrNull(selectedTab)?.let {
                // Scrolling to the center of the tab.
                val newOffset =
                    calculateTabOffset(it, density, tabPositions)
                coroutineScope.launch {
                    // Similar to scrollTo, but with a custom animation spec
                    scrollState.animateScrollTo(newOffset,
                        ScrollableTabRowScrollSpec)
                }
            }
        }
    }

    private fun calculateTabOffset(
        tab: TabPosition,
        density: Density,
        tabPositions: List<TabPosition>
    ): Int {
        with(density) {
            // tabPositions is non-empty here because the selected index was found in it, so last()
            // cannot throw.
            val totalTabRowWidth = tabPositions.last().right.roundToPx()
            // maxValue is how far the content exceeds the viewport, so this gives the viewport
            // width.
            val visibleWidth = totalTabRowWidth - scrollState.maxValue
            val scrollOffset = (tab.left.roundToPx() + tab.width.roundToPx() / 2) - visibleWidth / 2
            // Centres the tab, clamped to the scroll range; e.g. row 1000, viewport 400, tab at
            // 800 wide 100: 850 - 200 = 650, clamped to 600.
            return scrollOffset.coerceIn(0, (totalTabRowWidth - visibleWidth).coerceAtLeast(0))
        }
    }
}
