/*
 * Holds one bound of a bookmarked itinerary, with each property filled from the JSON key named in
 * its annotation. The schedule and fare values are required, while the display strings beside them
 * and the hash are nullable. FavorTorreMex keeps these bounds in its list.
 */
package app.bookmark.model

import com.google.gson.annotations.SerializedName

/**
 * Flight details of favor flight
 */
data class FavorFlightBound(
        @SerializedName("origin") val origin: String,
        @SerializedName("destination") val destination: String,
        @SerializedName("fareFamilyName") val fareFamilyName: String,
        @SerializedName("flightNumbers") val flightNumbers: List<String>,
        @SerializedName("departureDatetime") val departureDatetime: String,
        @SerializedName("arrivalDatetime") val arrivalDatetime: String,
        @SerializedName("arrivalDaysDiff") val arrivalDaysDiff: Int,
        @SerializedName("cabinClass") val cabinClass: String,
        @SerializedName("rbds") val rbds: List<String>,
    @SerializedName("displayFareFamilyName") val displayFareFamilyName: String?,
    @SerializedName("displayDepartureDatetime") val displayDepartureDatetime: String?,
    @SerializedName("displayArrivalDatetime") val displayArrivalDatetime: String?,
    @SerializedName("displayArrivalDaysDiff") val displayArrivalDaysDiff: String?,
    @SerializedName("hashValue") val hashValue: String?

) {
    /**
     * Replaces the generated data-class string with one that names every property, including the
     * nullable display fields and hash. Kotlin's string templates print those as null when they
     * are absent.
     */
    override fun toString(): String {
        return "TspFavorFlightBound(origin=$origin, destination=$destination, fareFamilyName=$fareFamilyName, flightNumbers=$flightNumbers, departureDatetime=$departureDatetime, arrivalDatetime=$arrivalDatetime, arrivalDaysDiff=$arrivalDaysDiff, cabinClass=$cabinClass, rbds=$rbds, displayFareFamilyName=$displayFareFamilyName, displayDepartureDatetime=$displayDepartureDatetime, displayArrivalDatetime=$displayArrivalDatetime, displayArrivalDaysDiff=$displayArrivalDaysDiff, hashValue=$hashValue)"
    }
}
