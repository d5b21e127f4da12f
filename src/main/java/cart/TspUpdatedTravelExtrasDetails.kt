/*
 * Holds travel-extras prices as a total, the tax, and the total without tax, and nests the
 * insurance breakdown under them.
 */
package cart

import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

data class TspUpdatedTravelExtrasDetails(
    @SerializedName("totalPrice")
    var totalPrice: BasicPrice,
    @SerializedName("totalTax")
    var totalTax: BasicPrice,
    @SerializedName("totalPriceExclTax")
    var totalPriceExclTax: BasicPrice,
    @SerializedName("insurance")
    var insurance: TspUpdatedInsuranceExtras
)
