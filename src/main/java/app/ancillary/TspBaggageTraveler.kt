/*
 * Carries one traveler's baggage selection count and the priced baggage options open to that
 * traveler.
 */
package app.ancillary

import com.google.gson.annotations.SerializedName

data class TspBaggageTraveler(
    @SerializedName("travelerId")
    val travelerId: String,
    @SerializedName("numberOfSelected")
    val numberOfSelected: Int,
    @SerializedName("availableBaggagePrices")
    val availableBaggagePrices: List<AvailableBaggagePrice>,
)
