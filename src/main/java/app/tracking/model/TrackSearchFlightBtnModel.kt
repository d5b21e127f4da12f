/*
 * Carries flight-search parameters for tracking, in a form both Gson and kotlinx.serialization can
 * handle.
 */
package app.tracking.model

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Serializable
data class TrackSearchFlightBtnModel(
    @SerializedName("itinerary.trip_type")
    val tripType: String,
    @SerializedName("itinerary.cabin_fullname")
    val cabinFullName: String,
    @SerializedName("itinerary.outbound.date")
    val departureDate: String,
    @SerializedName("itinerary.inbound.date")
    val returningDate: String,
    @SerializedName("itinerary.origin.airport")
    val originAirport: String,
    @SerializedName("itinerary.destination.airport")
    val destinationAirport: String,
    @SerializedName("itinerary.pax.combination")
    val paxCombination: String,
    @SerializedName("offer.discount_code")
    val discountCode: String
)
