/*
 * Carries one spa reservation of a booking, filled by Gson from JSON keys of the same names, and
 * Java-serializable so it can be stored or passed as a whole.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Spa reservation object of a booking.
 */

class SpaReservation(
        @SerializedName(value = "deeplink")
        var deeplink: String? = "",
        @SerializedName(value = "segmentId")
        var segmentId: String? = "",
        @SerializedName(value = "reservationId")
        var reservationId: String? = "",
        @SerializedName(value = "date")
        var date: String? = "",
        @SerializedName(value = "sessions")
        var sessions: ArrayList<Session>? = null
) : Serializable {
    companion object {
        /**
         * Fixes the Java serialization version, so serialized instances only deserialize against a
         * class that declares this same value.
         */
        private const val serialVersionUID: Long = 5559157102180018780L
    }
}
