/*
 * Request body for a single-route search, with an optional return date, passenger counts per type,
 * cabin class, and optional selected bound, trace and promotion fields.
 */
package app.flightrequest

import com.google.gson.annotations.SerializedName

data class TspCalneDorRequest(
    @SerializedName("origin") val origin: String,
    @SerializedName("destination") val destination: String,
    @SerializedName("departureDate") val departureDate: String,
    @SerializedName("returnDate") val returnDate: String?,
    @SerializedName("cabinClass") val cabinClass: String,
    @SerializedName("adult") val adult: Int,
    @SerializedName("child") val child: Int,
    @SerializedName("infant") val infant: Int,
    @SerializedName("youngAdult") val youngAdult: Int,
    @SerializedName("student") val student: Int,
    @SerializedName("selectedBoundId") val selectedBoundId: String?,
    @SerializedName("traceId") val traceId: String?,
    @SerializedName("promotionCode") val promotionCode: String?
)
