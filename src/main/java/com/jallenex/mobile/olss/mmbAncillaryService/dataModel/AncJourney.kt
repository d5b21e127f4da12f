/*
 * Gson-mapped, Java-serializable pairing of segment IDs with their Passenger list, held in Baggage
 * and Lounge.
 */
package com.jallenex.mobile.olss.mmbAncillaryService.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AncJourney(@SerializedName("segmentIds") var segmentIds: List<String>,
                      @SerializedName("passengers") var passengers: List<Passenger>) : Serializable {
    companion object {
        /**
         * The fixed UID lets serialized instances be read back after compatible class edits.
         */
        private const val serialVersionUID = 487503391510854954L
    }
}
