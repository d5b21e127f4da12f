package tl

/**
 * Texts of the exit-booking confirmation dialog (layout dialog_exit_booking_confirm): its
 * title, message and the labels of the left and right buttons.
 */
open class ExitBookingConfirmHandler(
    val title: String? = null,
    val content: String? = null,
    val leftButtonText: String? = null,
    val rightButtonText: String? = null,
)
