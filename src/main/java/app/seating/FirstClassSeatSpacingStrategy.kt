/*
 * Spaces items in a first-class seat row using the same rules and offset constant as the
 * business-bed strategy. Left-facing seats that follow a seat are pulled back by the business-bed
 * offset, and right-facing seats that precede a seat are pushed forward by it. Adjacent seats get
 * no trailing gap, any other item gets the standard spacing after it, and the last item gets none.
 */
package app.seating

import app.seatmap2.SeatItem
import app.seatmap4.SeatDirectionType
import app.ui.rowlayout.RowTraits
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.spacing.ItemSpacingConstants

/**
 * First class seat layout spacing
 */
class FirstClassSeatSpacingStrategy : SeatSpacingStrategy {
    override fun spacingBefore(
        index: Int,
        items: List<SeatItem>,
        traits: RowTraits,
        current: SeatItem
    ): Dp {
        val previous = items.getOrNull(index - 1)
        val next = items.getOrNull(index + 1)
        // Only the first matching branch applies, so a non-seat item, or a seat whose direction is
        // none of the six listed, gets 0.dp.
        return when {
            current is SeatItem.Seat && (current.seatDirectionType == SeatDirectionType.left ||
                    current.seatDirectionType == SeatDirectionType.leftTop ||
                    current.seatDirectionType == SeatDirectionType.leftLast) && previous is SeatItem.Seat ->
                -ItemSpacingConstants.businessBedRowItemOffset

            current is SeatItem.Seat && (current.seatDirectionType == SeatDirectionType.right ||
                    current.seatDirectionType == SeatDirectionType.rightTop ||
                    current.seatDirectionType == SeatDirectionType.rightLast) && next is SeatItem.Seat ->
                ItemSpacingConstants.businessBedRowItemOffset

            else -> 0.dp
        }
    }

    override fun spacingAfter(
        index: Int,
        items: List<SeatItem>,
        traits: RowTraits,
        current: SeatItem
    ): Dp {
        if (index == items.lastIndex) return 0.dp
        val next = items.getOrNull(index + 1)
        // Example: a Seat followed by a Seat returns 0.dp, so the two touch, while a Seat followed
        // by a non-seat item returns itemSpacing.
        return if (current is SeatItem.Seat && next is SeatItem.Seat) 0.dp else ItemSpacingConstants.itemSpacing
    }
}
