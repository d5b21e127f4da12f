/*
 * Groups a LazyListState with the same pixel height tables and row lookups that SeatMapMetrics
 * carries, plus a placeholder height in pixels.
 */
package app.seatmap

import androidx.compose.foundation.lazy.LazyListState

data class WingOffsetContext(
    val listState: LazyListState,
    val cumulativeHeightMapPx: Map<Int, Float>,
    val placeholderHeightPx: Float,
    val allItemHeightsPx: List<Float>,
    val cumulativeItemHeightsPrefixPx: List<Float>,
    val rowIndexMap: Map<Int, Int>,
    val rowIndexToItemKeyMap: Map<Int, String>
)
