/*
 * Gson-mapped insurance pricing that holds a total, a per-traveler price with its breakdown list,
 * and a separate display price.
 */
package app.ancillary

import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

data class InsurancePrices(
    @SerializedName("totalPrice") val totalPrice: BasicPrice,
    @SerializedName("perTravelerPrice") val perTravelerPrice: BasicPrice,
    @SerializedName("perTravelerPriceDetails") val perTravelerPriceDetails: List<InsurancePerTravelerPriceDetail>,
    @SerializedName("displayPrice") val displayPrice: BasicPrice
)
