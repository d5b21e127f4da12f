/*
 * Spaces items in a business-bed seat row so that neighbouring seats sit against one another. A
 * left-facing seat that follows another seat gets a negative leading offset, pulling it over the
 * gap, while a right-facing seat followed by a seat gets a positive leading offset. Consecutive
 * seats get no trailing gap, all other pairs get the standard item spacing, and the last item gets
 * none.
 */
package app.seating

import app.seatmap2.SeatItem
import app.seatmap4.SeatDirectionType
import app.ui.rowlayout.RowTraits
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.spacing.ItemSpacingConstants

/**
 * Business bed seat layout spacing
 */
class BusinessSeatSpacingStrategy : SeatSpacingStrategy {
    override fun spacingBefore(
        index: Int,
        items: List<SeatItem>,
        traits: RowTraits,
        current: SeatItem
    ): Dp {
        // getOrNull yields null past either end, so the first item has no previous and the last
        // has no next, and the seat checks below fail there instead of throwing.
        val previous = items.getOrNull(index - 1)
        val next = items.getOrNull(index + 1)
        val spacing = when {
            // Example: items [Seat, Seat(left)] at index 1 give -businessBedRowItemOffset, but the
            // same left seat at index 0 has no previous seat and falls to 0.dp.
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
        return spacing
    }

    override fun spacingAfter(
        index: Int,
        items: List<SeatItem>,
        traits: RowTraits,
        current: SeatItem
    ): Dp {
        // The last item gets no trailing space, whatever its type.
        if (index == items.lastIndex) return 0.dp
        val next = items.getOrNull(index + 1)
        return if (current is SeatItem.Seat && next is SeatItem.Seat) 0.dp else ItemSpacingConstants.itemSpacing
    }
}
