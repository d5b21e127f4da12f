/*
 * Gson-serialized body that describes a trip search: route, plain-string dates, cabin, and a count
 * for each passenger type.
 */
package tsp.deeplink

import com.google.gson.annotations.SerializedName

/**
 * The optional fields default to null, and Gson skips null fields by default, so unset codes or a
 * missing returnDate are left out of the JSON. The counts are plain Ints with no range check here.
 */
data class TspDeepLinkSessionCreationRequest(
    @SerializedName("origin")
    val origin: String,
    @SerializedName("destination")
    val destination: String,
    @SerializedName("departureDate")
    val departureDate: String,
    @SerializedName("returnDate")
    val returnDate: String? = null,
    @SerializedName("cabinClass")
    val cabinClass: String,
    @SerializedName("selectedBoundId")
    val selectedBoundId: String? = null,
    @SerializedName("discountCode")
    val discountCode: String? = null,
    @SerializedName("adult")
    val adult: Int,
    @SerializedName("youngAdult")
    val youngAdult: Int,
    @SerializedName("child")
    val child: Int,
    @SerializedName("infant")
    val infant: Int,
    @SerializedName("student")
    val student: Int,
    @SerializedName("upsellCabinLevel")
    val upsellCabinLevel: Int? = null,
    @SerializedName("promotionCode")
    val promotionCode:String? = null
)
