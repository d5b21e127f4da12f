/*
 * Describes one flight segment of a refund-cancel record as Gson-mapped JSON. It carries departure
 * and arrival airport info plus the marketing and operating airlines.
 */
package app.refund.cancel

import com.google.gson.annotations.SerializedName

/**
 * Only isFlown and flightId are non-null, and every other key may be absent. arrivalTimeDayDiff is
 * a String, so it must be parsed before any arithmetic.
 */
data class TspRefundCancelSegment(
    @SerializedName("isFlown")
    val isFlown: Boolean,
    @SerializedName("flightId")
    val flightId: String,
    @SerializedName("cabinClass")
    val cabinClass: String?,
    @SerializedName("fareFamilyKey")
    val fareFamilyKey: String?,
    @SerializedName("displayCabinLabel")
    val displayCabinLabel: String?,
    @SerializedName("rbd")
    val rbd: String?,
    @SerializedName("carrierType")
    val carrierType: String?,
    @SerializedName("departure")
    val departure: RefundCancelAirportInfo?,
    @SerializedName("arrival")
    val arrival: RefundCancelAirportInfo?,
    @SerializedName("arrivalTimeDayDiff")
    val arrivalTimeDayDiff: String?,
    @SerializedName("marketingAirline")
    val marketingAirline: RefundCancelAirline?,
    @SerializedName("operationAirline")
    val operationAirline: RefundCancelAirline?
)
