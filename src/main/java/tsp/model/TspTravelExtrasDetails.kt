package tsp.model

import app.pricing.BasicPrice
import cart2.CartInsuranceExtras
import com.google.gson.annotations.SerializedName

/**
 * Only totalPrice among the totals is non-null; insurance and evlarex may be absent.
 */
data class TspTravelExtrasDetails(
    @SerializedName("seats")
    val seats: TspTravelExtraSeats,
    @SerializedName("baggage")
    val baggage: TspTravelExtraBaggage,
    @SerializedName("insurance")
    val insurance: CartInsuranceExtras?,
    @SerializedName("totalPrice")
    val totalPrice: BasicPrice,
    @SerializedName("totalPriceExclTax")
    val totalPriceExclTax: BasicPrice?,
    @SerializedName("totalTax")
    val totalTax: BasicPrice?,
    @SerializedName("evlarex")
    val evlarex: TspTravelExtraEvlarex? = null
)
