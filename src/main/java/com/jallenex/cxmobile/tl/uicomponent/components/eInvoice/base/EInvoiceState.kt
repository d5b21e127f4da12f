/*
 * Holds field states keyed by string; INIT starts with an empty Compose snapshot-state map, typed
 * here as a read-only Map.
 */
package com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base

import androidx.compose.runtime.mutableStateMapOf

data class EInvoiceState(val elementMap: Map<String, EInvoiceElement>) {
    companion object {
        val INIT = EInvoiceState(elementMap = mutableStateMapOf())
    }
}
