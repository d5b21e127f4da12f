/*
 * Keeps the list state along with header heights and the last date bar offset as snapshot state
 * that composables read. Layout code reports sizes through the update methods, which write only on
 * change. The stable header height is taken only while the list rests at its top, so reads during
 * scrolling keep that value.
 */
package searchflight.scrollhost

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

internal class ViewportState(val listState: LazyListState) {

    // ── Header measurement ────────────────────────────────────────────────────

    var expandedHeaderHeightPx: Int by mutableIntStateOf(0)
        private set

    var stableExpandedHeaderHeightPx: Int by mutableIntStateOf(0)
        private set

    // ── Sticky date-bar tracking ──────────────────────────────────────────────

    var stickyHeaderHeightPx: Int by mutableIntStateOf(0)
        private set

    /**
     * NaN means no offset has been recorded yet; the update method never writes a non-finite
     * value.
     */
    var lastKnownStickyDateBarOffsetPx: Float by
    mutableFloatStateOf(Float.NaN)

    // ── Update helpers ────────────────────────────────────────────────────────

    fun updateViewport(
        heightPx: Int,
        firstVisibleItemIndex: Int,
        firstVisibleItemScrollOffset: Int,
    ) {
        if (this.expandedHeaderHeightPx != heightPx) {
            this.expandedHeaderHeightPx = heightPx
        }
        // The stable height is only taken while the list rests at its very top.
        if (firstVisibleItemIndex == 0 &&
            firstVisibleItemScrollOffset == 0 &&
            heightPx > 0 &&
            stableExpandedHeaderHeightPx != heightPx
        ) {
            // A height measured while scrolled away from the top never replaces this value, and a
            // height of 0 is ignored.
            stableExpandedHeaderHeightPx = heightPx
        }
    }

    fun updateStickyDateBarOffset(offsetPx: Float) {
        // Once a finite value is stored, later NaN or infinite reports leave it untouched.
        if (offsetPx.isFinite() && lastKnownStickyDateBarOffsetPx != offsetPx) {
            lastKnownStickyDateBarOffsetPx = offsetPx
        }
    }

    fun updateStickyHeaderHeight(heightPx: Int) {
        if (stickyHeaderHeightPx != heightPx) {
            stickyHeaderHeightPx = heightPx
        }
    }
}
