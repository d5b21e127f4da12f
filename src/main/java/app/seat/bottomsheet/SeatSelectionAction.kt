package app.seat.bottomsheet

import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.SeatSelectionInfo

/**
 * Represents user actions that can be initiated from the seat selection bottom sheet.
 *
 * The sealed interface ensures type safety and exhaustive when statements in handler functions.
 */
sealed interface SeatSelectionAction {
    /**
     * Action triggered when a seat is selected by the user.
     *
     * @property seatSelectionInfo The information about the selected seat and its segment
     */
    data class SelectSeat(
        val seatSelectionInfo: SeatSelectionInfo,
    ) : SeatSelectionAction

    /**
     * Action triggered when the bottom sheet is dismissed by the user.
     *
     * This action indicates that the user has closed the sheet without
     * making a seat selection.
     */
    object Dismiss : SeatSelectionAction
}
