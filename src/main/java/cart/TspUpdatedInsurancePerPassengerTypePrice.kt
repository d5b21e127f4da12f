/*
 * Gives the insurance price for one passenger type, named by a code and a display label, as a base
 * price and a total price.
 */
package cart

import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

data class TspUpdatedInsurancePerPassengerTypePrice(
    @SerializedName("displayLabel")
    var displayLabel: String,
    @SerializedName("passengerTypeCode")
    var passengerTypeCode: String,
    @SerializedName("basePrice")
    var basePrice: BasicPrice,
    @SerializedName("totalPrice")
    var totalPrice: BasicPrice
)
