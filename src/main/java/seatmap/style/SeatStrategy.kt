/*
 * Builds the seat content of a cabin row from a seat item. It combines the style's image, the
 * seat's labels and state, and a label color from its legend type. Offsets and rotation are
 * computed separately for the seat text and for the Lottie animation.
 */
package seatmap.style

import app.seatlayout.ElementStyle
import app.seatmap.layout.LottieLayoutFactory
import app.seatmap.layout.SeatTextLayoutFactory
import app.seatmap2.SeatItem
import app.seatmap4.SeatType
import com.jallenex.mobile.tl.uicomponent.R
import seatmap.state.CabinRowContent

class SeatStrategy : SeatStyleStrategy {
    override fun createElement(
        state: SeatItem,
        style: ElementStyle,
        isDisplayAisle: Boolean,
    ): CabinRowContent? {
        // Throws IllegalArgumentException for anything but a Seat item.
        require(state is SeatItem.Seat)
        val seat = state
        val textLayoutInfo = SeatTextLayoutFactory.create(seat)
        val lottieLayoutInfo = LottieLayoutFactory.create(seat)
        // Arguments are positional, so their order must match the Seat content's parameters.
        return CabinRowContent.Seat(
            style.imageResId,
            seat.displayPaxOrderLetter,
            seat.seatNumber,
            seat.columnDisplayLabel,
            seat.displayColumnLetter,
            seat.isSelected,
            getLabelColor(seat),
            textLayoutInfo.offsetX,
            textLayoutInfo.offsetY,
            textLayoutInfo.rotationDegrees,
            lottieLayoutInfo.offsetX,
            lottieLayoutInfo.offsetY,
            lottieLayoutInfo.rotationDegrees,
            textLayoutInfo.shouldRotateContent,
            seat.status,
            seat.isFiltered,
            seat.isLoading,
        )
    }

    /**
     * Regular, regular special and infant seats get the green label; PREFERRED, PREFERRED_SPECIAL,
     * EXL, EXL_SPECIAL and INFANT_PREFERRED get gold.
     */
    fun getLabelColor(state: SeatItem.Seat) =
        when (state.seatLegendType) {
            SeatType.REGULAR, SeatType.REGULAR_SPECIAL, SeatType.INFANT ->
                R.color.seat_map_column_display_label_green
            SeatType.PREFERRED, SeatType.PREFERRED_SPECIAL,
            SeatType.EXL, SeatType.EXL_SPECIAL,
            SeatType.INFANT_PREFERRED,
            -> R.color.seat_map_column_display_label_gold
            else -> {
                // Any other legend type throws, so createElement fails for such a seat.
                throw NoWhenBranchMatchedException()
                0
            }
        }
}
