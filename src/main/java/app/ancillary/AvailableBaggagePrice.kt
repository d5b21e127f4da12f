/*
 * Pairs a baggage quantity with its BasicPrice, both read by Gson from matching JSON keys.
 */
package app.ancillary

import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

data class AvailableBaggagePrice(
    @SerializedName("quantity")
    var quantity: Int,
    
    @SerializedName("price")
    var price: BasicPrice

) {
    /**
     * The output label is TspAvailableBaggagePrice.
     */
    override fun toString(): String =
        "TspAvailableBaggagePrice(quantity=$quantity, price=$price)"
}
