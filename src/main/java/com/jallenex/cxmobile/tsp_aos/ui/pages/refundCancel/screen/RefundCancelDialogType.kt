package com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.screen

/**
 * Which dialog the review-and-cancel page shows: the cancellation confirmation or the exit
 * warning.
 */
enum class RefundCancelDialogType {
    Confirm,
    Exit
}
