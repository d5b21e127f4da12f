/*
 * Pairs one row element's model and content with its Dp width, horizontal offset and spacer sizes.
 */
package seatmap.state

import androidx.compose.ui.unit.Dp
import app.seatmap2.SeatItem

data class RowItemUiState(
    val elementUiModel: SeatItem,
    val elementUiState: CabinRowContent,
    val width: Dp,
    val offsetX: Dp,
    val spacerWidth: Dp,
    val bottomSpacerHeight: Dp
)
