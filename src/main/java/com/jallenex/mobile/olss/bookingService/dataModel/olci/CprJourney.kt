/*
 * Describes one journey as read by Gson: its id, an interactive-error flag and the passenger
 * segments it contains. Unlike the other models here, its fields are read-only and have no
 * defaults.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CprJourney(
    @SerializedName("journeyId")
    val journeyId: String,
    @SerializedName("interActiveError")
    val interActiveError: Boolean,
    @SerializedName("passengerSegments")
    val passengerSegments: List<PassengerSegment>
) : Serializable {
    companion object {
        /**
         * Kept fixed so that serialized journeys stay compatible.
         */
        private const val serialVersionUID: Long = -5924772447053535647
    }
}
