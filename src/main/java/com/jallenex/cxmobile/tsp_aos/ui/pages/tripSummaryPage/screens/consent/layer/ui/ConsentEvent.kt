package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.consent.layer.ui

/**
 * One-off events from ConsentLayerViewModel to the consent screen.
 */
sealed interface ConsentEvent {
    /** Shows the message (empty clears it); the screen leaves when it is not empty. */
    data class ShowError(val message: String) : ConsentEvent
    /** Hides the loading dialog. */
    data object Dismiss : ConsentEvent
    /** Shows the dialog of the given SessionDialogs.DialogState type. */
    data class Navigate(val type: Int) : ConsentEvent
    /** The ancillary preview succeeded: go on to the overview. */
    data object Completed : ConsentEvent
    /** The order is ready for payment. */
    data object Closed : ConsentEvent
    /** Shows the loading dialog. */
    data object Loading : ConsentEvent
    /** The Malaysia e-invoice consent is required first. */
    data object ShowEInvoice : ConsentEvent
    /** Express checkout: return to the trip summary, which carries on. */
    data object ShowExpressCheckout : ConsentEvent
    /** Restart the booking from its first page. */
    data object PopToStart : ConsentEvent
}
