/*
 * Error holder with a code, message, type and optional Popup; every field is nullable and defaults
 * to null.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject

import java.io.Serializable

open class OlssError (
    var code: String? = null,
    var message: String? = null,
    var popup: Popup? = null,
    var type: String? = null
        ) : Serializable {
    companion object {
        // ensure the serialVersionUID is long
        private const val serialVersionUID = 1330581158316467654L
    }
}
