/*
 * Holds a title, header texts, airport information and an action list, filled from JSON by Gson.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * With no defaults there is no no-argument constructor, so Gson skips this constructor and absent
 * keys stay unset.
 */
data class FlightPlanResponse(
    @SerializedName("title") var title: String,
    @SerializedName("advHeader") var advHeader: String,
    @SerializedName("advSubText") var advSubText: String,
    @SerializedName("airportInfo") var airportInfo: AirportInfo,
    @SerializedName("actions") var actions: List<ActionItem>
) : Serializable {
    companion object {
        private const val serialVersionUID = 6022406851590501269L
    }
}
