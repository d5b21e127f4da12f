/*
 * Holds one traveler's insurance price, naming a refId, the traveler id and passenger type code,
 * and a BasicPrice total.
 */
package app.ancillary

import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

data class InsurancePerTravelerPriceDetail(
    @SerializedName("refId")
    var refId: String,
    @SerializedName("travelerId")
    var travelerId: String,
    @SerializedName("passengerTypeCode")
    var passengerTypeCode: String,
    @SerializedName("totalPrice")
    var totalPrice: BasicPrice
)
