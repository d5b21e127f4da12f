/*
 * Gson-mapped model of one flight result card, where each property is filled from the JSON key in
 * its annotation and every key matches its property name. Pricing nests through
 * JourneyPriceByCabin, which holds a JourneyPrice per cabin. Times, codes, duration and
 * arrivalTimeDayDiff stay raw strings with no parsing here. The class holds data only, and because
 * its properties are var, any holder can change a card after it is read.
 */
package app.flight.model

import com.google.gson.annotations.SerializedName

/**
 * Nullability is only declared, so with Gson a missing key can still leave a non-null property
 * such as departureTime or listOfStop null at run time.
 */
data class FlightCardDetails2(
    @SerializedName("flightNumberList")
    var flightNumberList: List<String>,
    @SerializedName("numOfStop")
    var numOfStop: Int,
    @SerializedName("numOfStopover")
    var numOfStopover: Int,
    @SerializedName("numOfSegment")
    var numOfSegment: Int,
    @SerializedName("listOfStop")
    var listOfStop: List<String>,
    @SerializedName("listOfDiffCabin")
    var listOfDiffCabin: List<String>,
    @SerializedName("listOfOtherCarrier")
    var listOfOtherCarrier: List<String>,
    @SerializedName("departureTime")
    var departureTime: String,
    @SerializedName("arrivalTime")
    var arrivalTime: String,
    @SerializedName("arrivalTimeDayDiff")
    var arrivalTimeDayDiff: String,
    @SerializedName("originCode")
    var originCode: String,
    @SerializedName("destinationCode")
    var destinationCode: String,
    @SerializedName("duration")
    var duration: String,
    @SerializedName("matchCountryCode")
    var matchCountryCode: Boolean,
    @SerializedName("matchCountryMsg")
    var matchCountryMsg: String,
    @SerializedName("hasUO")
    var hasUO: Boolean,
    @SerializedName("journeyPriceByCabin")
    var journeyPriceByCabin: JourneyPriceByCabin?,
    @SerializedName("isValteTix")
    var isValteTix: Boolean,
    @SerializedName("minNumOfSeats")
    var minNumOfSeats: Int?,
    @SerializedName("isEvlarex")
    var isEvlarex: Boolean,
    @SerializedName("flightNumberListText")
    var flightNumberListText: String?,
    @SerializedName("otherCarrierText")
    var otherCarrierText: String?,
    @SerializedName("stopText")
    var stopText: String?,
    @SerializedName("filterIndicator")
    var filterIndicator: FilterIndicator,
    @SerializedName("sortingIndex")
    var sortingIndex: SortingIndex?,
) {
    // Replaces the generated toString but keeps the data-class equals, hashCode and copy over all
    // 25 constructor properties, and it labels the text TspFlightCardDetailsV2 rather than the
    // class name.
    override fun toString(): String {
        // Nested values print through their own toString, so a card shows
        // journeyPriceByCabin=TspJourneyPriceByCabin(economy=TspJourneyPrice(...), ...) and any
        // null as null.
        return "TspFlightCardDetailsV2(flightNumberList=$flightNumberList, numOfStop=$numOfStop, numOfStopover=$numOfStopover, numOfSegment=$numOfSegment, listOfStop=$listOfStop, listOfDiffCabin=$listOfDiffCabin, listOfOtherCarrier=$listOfOtherCarrier, departureTime=$departureTime, arrivalTime=$arrivalTime, arrivalTimeDayDiff=$arrivalTimeDayDiff, originCode=$originCode, destinationCode=$destinationCode, duration=$duration, matchCountryCode=$matchCountryCode, matchCountryMsg=$matchCountryMsg, hasUO=$hasUO, journeyPriceByCabin=$journeyPriceByCabin, isValteTix=$isValteTix, minNumOfSeats=$minNumOfSeats, isEvlarex=$isEvlarex, flightNumberListText=$flightNumberListText, otherCarrierText=$otherCarrierText, stopText=$stopText, filterIndicator=$filterIndicator, sortingIndex=$sortingIndex)"
    }
}
