/*
 * Immutable list of form fields for the e-invoice form; INIT starts it empty.
 */
package com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.malaysia

import app.einvoice.FormField

data class MalaysiaEInvoiceState(val elements: List<FormField>) {
    companion object {
        val INIT = MalaysiaEInvoiceState(emptyList())
    }
}
