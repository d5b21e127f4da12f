/*
 * Gson-mapped tracking response carrying onload trackers, per-cabin availability, an update time,
 * FAQ content, and standby and upgrade positions. The lists and the time default to empty, and the
 * three nested objects stay null when omitted.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Standby and upgrade positions share one type, so readers must null-check each separately.
 */
data class OnloadRegradeTrackingResponse(
    @SerializedName("onloadTrackers") var onloadTrackers: ArrayList<OnloadTracker> = arrayListOf(),
    @SerializedName("availabilityByCabin") var availabilityByCabin: ArrayList<CabinAvailability> = arrayListOf(),
    @SerializedName("lastUpdateTime") var lastUpdateTime: String = "",
    @SerializedName("frequentlyQuestions") var frequentlyQuestions: FrequentlyQuestions? = null,
    @SerializedName("standbyPosition") var standbyPosition: StandbyAndUpgradePosition? = null,
    @SerializedName("upgradePosition") var upgradePosition: StandbyAndUpgradePosition? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 7234561890123456793L
    }
}
