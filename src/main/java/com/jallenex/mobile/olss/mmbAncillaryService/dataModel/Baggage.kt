/*
 * Gson-mapped, Java-serializable list of AncJourney entries for baggage.
 */
package com.jallenex.mobile.olss.mmbAncillaryService.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Baggage(@SerializedName("journeys") var journeys: List<AncJourney>) : Serializable {
    companion object {
        /**
         * Fixed UID keeps compatible serialized forms readable.
         */
        private const val serialVersionUID = 4245159134764994219L
    }
}
