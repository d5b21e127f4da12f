/*
 * Holds one bound of an itinerary as read from JSON by Gson: origin and destination with city
 * names, its flights, fare family, journey and transit durations, transit airports and optional
 * baggage prices.
 */
package tsp.model

import com.google.gson.annotations.SerializedName
import app.pricing.TspDuration

data class TspBound(
    @SerializedName("airBoundId")
    val airBoundId: String,
    @SerializedName("origin")
    val origin: String,
    @SerializedName("originCityName")
    val originCityName: String,
    @SerializedName("destination")
    val destination: String,
    @SerializedName("destinationCityName")
    val destinationCityName: String,
    @SerializedName("fareFamilyName")
    val fareFamilyName: String?,
    @SerializedName("flights")
    val flights: List<TspFlight>,
    @SerializedName("arrivalTimeDayDiff")
    val arrivalTimeDayDiff: String?,
    @SerializedName("baggagePrices")
    val baggagePrices: TspBaggagePrices?,
    @SerializedName("journeyDuration")
    val journeyDuration: TspDuration,
    @SerializedName("hasTransit")
    val hasTransit: Boolean,
    @SerializedName("transitAirports")
    val transitAirports: List<String>,
    @SerializedName("transitDuration")
    val transitDuration: TspDuration,
    @SerializedName("totalTransitDuration")
    val totalTransitDuration: TspDuration?,
    @SerializedName("isValteTix")
    val isValteTix: Boolean,
    @SerializedName("ifDisplayJourneyFareFamily")
    val ifDisplayJourneyFareFamily: Boolean
)
