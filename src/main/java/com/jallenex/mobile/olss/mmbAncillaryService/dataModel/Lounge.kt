/*
 * Gson-mapped, Java-serializable list of AncJourney entries for lounges.
 */
package com.jallenex.mobile.olss.mmbAncillaryService.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Lounge(@SerializedName("journeys") var journeys: List<AncJourney>) : Serializable {
    companion object {
        /**
         * Fixed UID keeps compatible serialized forms readable.
         */
        private const val serialVersionUID = 2859296458284218760L
    }
}
