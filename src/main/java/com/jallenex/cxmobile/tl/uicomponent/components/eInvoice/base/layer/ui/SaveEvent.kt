/*
 * Carries saved form results as FieldValue entries keyed by string.
 */
package com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.layer.ui

import app.einvoice.FieldValue

sealed interface SaveEvent {
    data class Save(val result: Map<String, FieldValue>) : SaveEvent
}
