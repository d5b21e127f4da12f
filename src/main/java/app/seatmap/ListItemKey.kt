package app.seatmap

import androidx.compose.ui.unit.Dp
import seatmap.state.RowUiState
import seatmap.state.SeatMapSectionUiState

// Wrapper class providing a unique 'key' for each list item.

sealed class ListItemKey(val key: String) {
    /**
     * Prefixes "header_" and "row_" keep section and row ids from colliding as list keys.
     */
    data class Header(val sectionUiState: SeatMapSectionUiState, val sectionHeaderHeight: Dp) : ListItemKey("header_${sectionUiState.sectionId}")
    /**
     * Key depends only on rowId, so equal rowIds give duplicate keys.
     */
    data class Row(val rowUiState: RowUiState) : ListItemKey("row_${rowUiState.rowId}")
}
