/*
 * Describes one flight segment as Gson reads it, with each property bound to the JSON key of the
 * same name. Airline, endpoint, seat-price, duration, meal and onboard-feature details are nested
 * objects from this package and app.pricing, so the class keeps the nested shape of the data.
 */
package tsp.model

import app.pricing.MealInfo
import app.pricing.TspDuration
import app.pricing.TspFlightFeatureInfo
import com.google.gson.annotations.SerializedName

/**
 * Marketing and operating airlines are separate fields of the same type, and both endpoints use
 * the same point type. The hasStops flag sits beside the stops list, and arrivalTimeDayDiff is
 * held as text, not a number. Only cabin class, the transit flag, the transit duration and the
 * aircraft info link and title are nullable; every other field is declared non-null.
 */
data class TspFlight(
    @SerializedName("flightId") val flightId: String,
    @SerializedName("cabinClass") val cabinClass: String?,
    @SerializedName("fareFamilyKey") val fareFamilyKey: String,
    @SerializedName("displayCabinLabel") val displayCabinLabel: String,
    @SerializedName("marketingAirline") val marketingAirline: TspAirline,
    @SerializedName("operationAirline") val operationAirline: TspAirline,
    @SerializedName("departure") val departure: TspFlightPoint,
    @SerializedName("arrival") val arrival: TspFlightPoint,
    @SerializedName("aircraftCode") val aircraftCode: String,
    @SerializedName("aircraftConfigurationVersion") val aircraftConfigurationVersion: String,
    @SerializedName("seatPrices") val seatPrices: TspSeatPrices,
    @SerializedName("carrierType") val carrierType: String,
    @SerializedName("segmentDuration") val segmentDuration: TspDuration,
    @SerializedName("displayOperatorText") val displayOperatorText: String,
    @SerializedName("arrivalTimeDayDiff") val arrivalTimeDayDiff: String,
    @SerializedName("mealInfo") val mealInfo: MealInfo,
    @SerializedName("flatbedInfo") val flatbedInfo: TspFlightFeatureInfo,
    @SerializedName("wifiInfo") val wifiInfo: TspFlightFeatureInfo,
    @SerializedName("hasStops") val hasStops: Boolean,
    @SerializedName("stops") val stops: List<TspStopSegment>,
    @SerializedName("rbd") val rbd: String,
    @SerializedName("displayAircraftType") val displayAircraftType: String,
    @SerializedName("hasTransit") val hasTransit: Boolean?,
    @SerializedName("transitDuration") val transitDuration: TspDuration?,
    @SerializedName("aircraftInfoLink") val aircraftInfoLink: String?,
    @SerializedName("aircraftInfoTitle") val aircraftInfoTitle: String?
)
