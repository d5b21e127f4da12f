/*
 * Suspend function object that scrolls the lazy column so the quick link entry's bottom edge sits
 * above the navigation and system bottom bars, reading both bound states at call time.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

internal class ScrollToQuickLinkSuspend(
    private val scrollState: LazyListState,
    private val density: Density,
    private val navigationBarHeight: Float,
    private val systemBottomBarHeight: Int,
    private val quickLinkEntryBoundsInParent: MutableState<Rect>,
    private val lazyColumnBoundsInRoot: MutableState<Rect>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val quickLinkBounds = quickLinkEntryBoundsInParent.value
        val lazyColumnBounds = lazyColumnBoundsInRoot.value
        // Offset that brings the quick link entry's bottom edge above the bottom bars
        val scrollOffsetValue =
            (quickLinkBounds.bottom -
                (lazyColumnBounds.bottom - lazyColumnBounds.top) +
                density.run { navigationBarHeight.dp.toPx() } +
                systemBottomBarHeight)
                .toInt()
                .coerceAtLeast(0)
        // Offset is measured from item 0; e.g. entry bottom 900px, column height 800px, 56dp bar
        // at density 2 (112px) and 48px system bar give 260px, and negative sums become 0.
        scrollState.scrollToItem(0, scrollOffsetValue)
    }
}
