package seatmap.state

import androidx.compose.ui.unit.Dp

/**
 * Internal data class to hold row width calculation result.
 */
internal data class RowWidthResult(
    val width: Dp,
    val hasBusinessOrPremium: Boolean
)
