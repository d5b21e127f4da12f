/*
 * Wraps the journeys for seat ancillaries, read by Gson from the "journeys" key; the list may be
 * null.
 */
package com.jallenex.mobile.olss.mmb.ancillary.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MmbAncSeat(
    @SerializedName("journeys")
    var journeys: MutableList<MmbAncJourney>?
) : Serializable {
    companion object {
        private const val serialVersionUID = -4465990568458521083L
    }
}
