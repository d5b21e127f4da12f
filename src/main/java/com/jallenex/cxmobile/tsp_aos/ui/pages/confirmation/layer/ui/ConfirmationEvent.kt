/*
 * Defines a closed set of one-off events for the confirmation screen, so a when over
 * ConfirmationEvent can be exhaustive without an else branch. Events with no data are singleton
 * data objects whose toString returns the bare name. Events that carry data are data classes, so
 * their generated equals and toString cover every constructor field.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui

sealed class ConfirmationEvent {
    data object ShowPromotionDetailsBottomSheet : ConfirmationEvent() {
        override fun toString(): String {
            return "ShowPromotionDetailsBottomSheet"
        }
    }

    /**
     * Equality compares voucherCode, so two events with the same code are equal.
     */
    data class CopyVoucherCode(val voucherCode: String) : ConfirmationEvent()

    data object ShowLoading : ConfirmationEvent() {
        override fun toString(): String {
            return "ShowLoading"
        }
    }

    data object DismissLoading : ConfirmationEvent() {
        override fun toString(): String {
            return "DismissLoading"
        }
    }

    /**
     * All three identifiers are Strings with no checks here, so call sites must keep the order
     * tspId, traceId, omsOrderId.
     */
    data class JumpToPayment(val tspId: String, val traceId: String, val omsOrderId: String) : ConfirmationEvent()

    /**
     * Nothing here gives type a meaning or range; any Int is accepted.
     */
    data class ShowBottomSheet(val type: Int) : ConfirmationEvent()

    /**
     * fromUpsell is only carried along and is never read in this class.
     */
    data class NavigateToItinerary(val fromUpsell: Boolean) : ConfirmationEvent()

    data object ThankYouDialogClicked: ConfirmationEvent() {
        override fun toString(): String {
            return "ThankYouDialogClicked"
        }
    }

    data object NavigateToRetrieveBooking : ConfirmationEvent() {
        override fun toString(): String {
            return "NavigateToRetrieveBooking"
        }
    }

    data object NavigateToOLCI : ConfirmationEvent() {
        override fun toString(): String {
            return "NavigateToOLCI"
        }
    }


    data object NavigateToHome : ConfirmationEvent() {
        override fun toString(): String {
            return "NavigateToHome"
        }
    }

    data object ShowThankYouDialog: ConfirmationEvent() {
        override fun toString(): String {
            return "ShowThankYouDialog"
        }
    }

    data object ShowRatingDialog: ConfirmationEvent() {
        override fun toString(): String {
            return "ShowRatingDialog"
        }
    }

    data object HideRatingDialog: ConfirmationEvent() {
        override fun toString(): String {
            return "HideRatingDialog"
        }
    }

}
