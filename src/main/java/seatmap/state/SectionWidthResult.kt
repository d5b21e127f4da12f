package seatmap.state

import androidx.compose.ui.unit.Dp

/**
 * Intermediate result for [computeSectionWidth].
 */
data class SectionWidthResult(
    val maxContentWidth: Dp,
    val hasBusinessOrPremiumSeat: Boolean
)
