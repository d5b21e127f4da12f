package com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.malaysia.layer.ui

import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.malaysia.MalaysiaEInvoiceState
import app.einvoice.FormField

/**
 * Each update kind turns an old state into a new one, so reduce never needs to know the kinds
 * itself.
 */
sealed interface StateUpdate {
    // Produces the new state that results from applying this update to the old one.
    fun applyTo(oldState: MalaysiaEInvoiceState): MalaysiaEInvoiceState = when (this) {
        is UpdateElements -> oldState.copy(elements = list)
    }

    data class UpdateElements(val list: List<FormField>) : StateUpdate
}
