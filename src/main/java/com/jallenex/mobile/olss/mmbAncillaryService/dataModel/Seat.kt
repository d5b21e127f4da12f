/*
 * Gson-mapped, Java-serializable holder for the booking journeys read from the "journeys" JSON
 * key.
 */
package com.jallenex.mobile.olss.mmbAncillaryService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Seat (

    @SerializedName("journeys")
    var journeys: List<AncJourney>
) : Serializable {
    companion object {
        private const val serialVersionUID = -2379277028160578935L
    }
}
