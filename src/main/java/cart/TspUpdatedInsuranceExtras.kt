/*
 * Carries insurance pricing as one total plus a list of prices, each for a passenger type.
 */
package cart

import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

data class TspUpdatedInsuranceExtras(
    @SerializedName("totalPrice")
    var totalPrice: BasicPrice,
    @SerializedName("perPassengerTypePrices")
    var perPassengerTypePrices: List<TspUpdatedInsurancePerPassengerTypePrice>
)
