/*
 * Carries one check-in journey as Gson reads it: passengers, segments and per-passenger segment
 * entries, an error message and three flags.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AcceptanceCprJourney(
        @SerializedName("journeyId")
        var journeyId: String = "",
        @SerializedName("passengers")
        var passengers: List<AcceptancePassenger>? = null,
        @SerializedName("segments")
        var segments: List<AcceptanceSegment>? = null,
        @SerializedName("passengerSegments")
        var passengerSegments: List<AcceptancePaxSegment>? = null,
        @SerializedName("cabinClassPreferenceErrorDisplayMessage")
        var cabinClassPreferenceErrorDisplayMessage: String = "",
        @SerializedName("inhibitUSBP")
        var inhibitUSBP: Boolean = false,
        @SerializedName("allowMBP")
        var allowMBP: Boolean = false,
        @SerializedName("allowSPBP")
        var allowSPBP: Boolean = false
) : Serializable {
    companion object {
        /**
         * A fixed stream version.
         */
        private const val serialVersionUID = -1767633292151082126L
    }
}
