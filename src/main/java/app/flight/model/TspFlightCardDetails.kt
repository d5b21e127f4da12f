/*
 * Holds what one flight result card shows, read by Gson from JSON keys that match each field name.
 * Lists of flight numbers, stops, other carriers and differing cabins sit beside counts of stops,
 * stopovers and segments. Times, duration, day difference and route codes are kept as strings.
 * Only journeyPrice and the three preformatted texts are nullable, so callers must handle their
 * absence.
 */
package app.flight.model

import com.google.gson.annotations.SerializedName

/**
 * The counts are stored apart from the lists, so nothing here keeps numOfStop equal to the size of
 * listOfStop.
 */
data class TspFlightCardDetails(
    @SerializedName("flightNumberList")
    val flightNumberList: List<String>,
    @SerializedName("numOfStop")
    val numOfStop: Int,
    @SerializedName("numOfStopover")
    val numOfStopover: Int,
    @SerializedName("numOfSegment")
    val numOfSegment: Int,
    @SerializedName("listOfStop")
    val listOfStop: List<String>,
    @SerializedName("listOfDiffCabin")
    val listOfDiffCabin: List<String>,
    @SerializedName("listOfOtherCarrier")
    val listOfOtherCarrier: List<String>,
    @SerializedName("departureTime")
    val departureTime: String,
    @SerializedName("arrivalTime")
    val arrivalTime: String,
    @SerializedName("arrivalTimeDayDiff")
    val arrivalTimeDayDiff: String,
    @SerializedName("originCode")
    val originCode: String,
    @SerializedName("destinationCode")
    val destinationCode: String,
    @SerializedName("duration")
    val duration: String,
    @SerializedName("matchCountryCode")
    val matchCountryCode: Boolean,
    @SerializedName("matchCountryMsg")
    val matchCountryMsg: String,
    @SerializedName("hasUO")
    val hasUO: Boolean,
    @SerializedName("journeyPrice")
    val journeyPrice: JourneyPrice?,
    @SerializedName("isValteTix")
    val isValteTix: Boolean,
    @SerializedName("minNumOfSeats")
    val minNumOfSeats: Int,
    @SerializedName("isEvlarex")
    val isEvlarex: Boolean,
    @SerializedName("flightNumberListText")
    val flightNumberListText: String?,
    @SerializedName("otherCarrierText")
    val otherCarrierText: String?,
    @SerializedName("stopText")
    val stopText: String?
)
