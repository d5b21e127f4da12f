package cart2

import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

/**
 * Insurance pricing for a specific passenger type in the shopping cart.
 *
 * @property displayLabel Display label for the passenger type
 * @property passengerTypeCode Passenger type code
 * @property basePrice Base insurance price for this passenger type
 * @property totalPrice Total insurance price for this passenger type
 */
data class CartInsurancePerPassengerTypePrice(
    @SerializedName("displayLabel")
    val displayLabel: String,

    @SerializedName("passengerTypeCode")
    val passengerTypeCode: String,

    @SerializedName("basePrice")
    val basePrice: BasicPrice,

    @SerializedName("totalPrice")
    val totalPrice: BasicPrice
) {
    /**
     * Prints as TspRetrieveCartInsurancePerPassengerTypePrice with every field, including both
     * base and total price, for log lookup.
     */
    override fun toString(): String =
        "TspRetrieveCartInsurancePerPassengerTypePrice(displayLabel=$displayLabel, passengerTypeCode=$passengerTypeCode, basePrice=$basePrice, totalPrice=$totalPrice)"
}
