/*
 * Gives a row plain, uniform spacing: no space before any item, and the standard item spacing
 * after every item except the last.
 */
package app.seating

import app.seatmap2.SeatItem
import app.ui.rowlayout.RowTraits
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.spacing.ItemSpacingConstants

/**
 * Default seat layout spacing
 */
class DefaultSeatSpacingStrategy : SeatSpacingStrategy {
    override fun spacingBefore(
        index: Int,
        items: List<SeatItem>,
        traits: RowTraits,
        current: SeatItem
    ): Dp {
        return 0.dp
    }

    override fun spacingAfter(
        index: Int,
        items: List<SeatItem>,
        traits: RowTraits,
        current: SeatItem
    ): Dp {
        // Skipping the last item keeps the row from ending with a trailing gap.
        if (index == items.lastIndex) return 0.dp
        return ItemSpacingConstants.itemSpacing
    }
}
