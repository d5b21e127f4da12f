/*
 * Records two flags, both false by default; lacking @SerializedName, renaming a property changes
 * its Gson JSON key.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject

import java.io.Serializable

open class CprPassengerAccept(
        var boardingPassSent: Boolean = false,
        var canChangeSeat: Boolean = false) : Serializable {

    companion object {
        private const val serialVersionUID = -4038255881531445021L
    }
}
