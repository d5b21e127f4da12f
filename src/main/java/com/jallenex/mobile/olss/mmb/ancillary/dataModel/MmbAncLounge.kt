/*
 * Wraps a nullable, mutable list of journeys, which Gson reads from the "journeys" JSON key, in a
 * Serializable lounge record.
 */
package com.jallenex.mobile.olss.mmb.ancillary.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MmbAncLounge(
    @SerializedName("journeys") var journeys: MutableList<MmbAncJourney>?
) :Serializable {
    companion object {
        private const val serialVersionUID = 3961250945328410136L
    }
}
