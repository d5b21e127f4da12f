/*
 * Holds a Serializable tag record of four strings, each defaulting to empty; it has no
 * @SerializedName, so any JSON mapping uses the property names.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject

import java.io.Serializable

class BookingSegPaxBagTag(
    var number: String? = "",
    var weight: String? = "",
    var unit: String? = "",
    var finalDestination: String? = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = -4711137844227246551L
    }
}
