/*
 * Bundles pixel height tables and row-to-index and row-to-key lookups with a maximum width in dp.
 */
package app.seatmap

import androidx.compose.ui.unit.Dp

data class SeatMapMetrics(val cumulativeHeightMapPx: Map<Int, Float>, val allItemHeightsPx: List<Float>, val cumulativeItemHeightsPrefixPx: List<Float>, val rowIndexMap: Map<Int, Int>, val rowIndexToItemKeyMap: Map<Int, String>, val idealSeatMapMaxWidth: Dp)
