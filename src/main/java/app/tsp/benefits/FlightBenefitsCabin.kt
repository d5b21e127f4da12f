/*
 * Maps one cabin of a flight benefits payload, made of a code, a minimum price and offer details,
 * which Gson fills through the no-argument constructor.
 */
package app.tsp.benefits

import app.pricing.Price2
import com.google.gson.annotations.SerializedName

internal class FlightBenefitsCabin {
    @SerializedName("cabinCode")
    private lateinit var cabinCode: String

    @SerializedName("cabinMinPrice")
    private lateinit var cabinMinPrice: Price2

    @SerializedName("offerList")
    private lateinit var offerList: List<FlightBenefitsOfferDetails>

    /**
     * A key absent from the JSON leaves its lateinit field unset, so this method, hashCode and
     * toString then throw UninitializedPropertyAccessException.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlightBenefitsCabin) return false
        if (cabinCode != other.cabinCode) return false
        if (cabinMinPrice != other.cabinMinPrice) return false
        if (offerList != other.offerList) return false
        return true
    }

    /**
     * Field hashes of 1, 2 and 3 give (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int =
        (cabinCode.hashCode() * 31 +
                cabinMinPrice.hashCode()) * 31 +
                offerList.hashCode()


    override fun toString(): String =
        "TspFlightBenefitsCabin(" +
                "cabinCode=$cabinCode, " +
                "cabinMinPrice=$cabinMinPrice, " +
                "offerList=$offerList)"
}
