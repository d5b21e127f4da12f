package seatmap.state

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * UI state for a single row in the seat map.
 *
 * @param rowId ID of the row.
 * @param rowItemUiStates List of items in this row.
 * @param rowHeight Height of the row.
 * @param rowWidth Width of the row.
 * @param index Index of the row.
 * @param gapBefore Gap placed before the row.
 */
data class RowUiState(
    val rowId: String,
    val rowItemUiStates: List<RowItemUiState>? = null,
    val rowHeight: Dp,
    val rowWidth: Dp,
    val index: Int,
    val gapBefore: Dp = 0.dp
)
