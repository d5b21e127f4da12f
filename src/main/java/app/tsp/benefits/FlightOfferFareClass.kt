/*
 * Describes an offer's fare class as Gson parses it, and only code and fareName can be read
 * elsewhere in the module because the other seven fields are private.
 */
package app.tsp.benefits

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality still covers all nine fields, so two fare classes with the same code
 * but a different tagline or color are not equal.
 */
data class FlightOfferFareClass(
    @SerializedName("priceClassID")
    private val priceClassID: String,
    @SerializedName("code")
    internal val code: String,
    @SerializedName("fareName")
    internal val fareName: String,
    @SerializedName("cabinName")
    private val cabinName: String,
    @SerializedName("order")
    private val order: String,
    @SerializedName("isBrandedFare")
    private val isBrandedFare: Boolean,
    @SerializedName("tagline")
    private val tagline: String,
    @SerializedName("taglineHasRibbon")
    private val taglineHasRibbon: Boolean,
    @SerializedName("brandedFareColor")
    private val brandedFareColor: String
) {
    /**
     * Prints every field under the TspSpecificFlightOfferFareClass label.
     */
    override fun toString(): String =
        "TspSpecificFlightOfferFareClass(" +
                "priceClassID=$priceClassID, " +
                "code=$code, " +
                "fareName=$fareName, " +
                "cabinName=$cabinName, " +
                "order=$order, " +
                "isBrandedFare=$isBrandedFare, " +
                "tagline=$tagline, " +
                "taglineHasRibbon=$taglineHasRibbon, " +
                "brandedFareColor=$brandedFareColor)"
}
