/*
 * Intents for EInvoiceViewModel; ExtractResult carries a string-keyed map of field values.
 */
package com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.malaysia.layer.ui

import app.einvoice.FieldValue

sealed interface Intent2 {

    data class ExtractResult(val result: Map<String, FieldValue>) : Intent2
}
