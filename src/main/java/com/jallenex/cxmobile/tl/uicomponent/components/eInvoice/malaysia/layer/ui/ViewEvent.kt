package com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.malaysia.layer.ui

import app.booking.einvoice.EInvoiceBuyer

/**
 * One-off events from the view model to the view: the buyer details built from a saved form.
 */
sealed interface ViewEvent {
    data class BuildResult(val buyer: EInvoiceBuyer) : ViewEvent
}
