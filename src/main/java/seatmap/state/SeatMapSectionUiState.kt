/*
 * Bundles a section's model and id with its content width, header height and list of RowUiState
 * rows.
 */
package seatmap.state

import androidx.compose.ui.unit.Dp
import app.seatmap2.CabinSectionUiModel

data class SeatMapSectionUiState(
    val sectionId: String,
    val sectionUiModel: CabinSectionUiModel,
    val contentWidth: Dp,
    val sectionHeaderHeight: Dp,
    val listOfRowState: List<RowUiState>
)
