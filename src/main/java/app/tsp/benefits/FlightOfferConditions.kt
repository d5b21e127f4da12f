/*
 * Groups the conditions attached to one offer into four lists of TspTellaTro, read from the JSON
 * keys seat, baggage, loyalty and flexibility.
 */
package app.tsp.benefits

import app.pricing.TspTellaTro
import com.google.gson.annotations.SerializedName

data class FlightOfferConditions(
    @SerializedName("seat")
    internal val seat: List<TspTellaTro>,
    @SerializedName("baggage")
    internal val baggage: List<TspTellaTro>,
    @SerializedName("loyalty")
    internal val loyalty: List<TspTellaTro>,
    @SerializedName("flexibility")
    internal val flexibility: List<TspTellaTro>
) {
    /**
     * Only toString is overridden, so equals and hashCode compare all four lists element by
     * element in order.
     */
    override fun toString(): String =
        "TspSpecificFlightOfferCondition(" +
                "seat=$seat, " +
                "baggage=$baggage, " +
                "loyalty=$loyalty, " +
                "flexibility=$flexibility)"
}
