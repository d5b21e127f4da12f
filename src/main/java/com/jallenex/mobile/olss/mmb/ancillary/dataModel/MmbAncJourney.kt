/*
 * Holds one journey's segment IDs and passengers, which Gson reads from same-named JSON keys, plus
 * optional per-segment flight info and eligibility fields that default to eligible with an empty
 * reason and message.
 */
package com.jallenex.mobile.olss.mmb.ancillary.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MmbAncJourney(
    var isGenerateByMmb: Boolean,
    @SerializedName("segmentIds") var segmentIds: List<String>,
    @SerializedName("passengers") var passengers: MutableList<MmbAncPassenger>,
    var segmentFlightInfoList: MutableList<MmbAncSegmentFlightInfo>?,
    var isEligible: Boolean = true,
    var ineligibleReason : String = "",
    var ineligibleMessage : String = "",
    var ancJourneyJourneyFlightInfo : AncJourneyFlightInfo? = AncJourneyFlightInfo()
):Serializable {
    companion object {
        /**
         * Java serialization rejects stored instances whose UID differs from this value.
         */
        private const val serialVersionUID = -4553745899872471541L
    }
}
