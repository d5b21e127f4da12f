package tsp.model

import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

/**
 * Gson model of an order's evlarex part; totalPrices is nullable, the two lists are not.
 */
data class TspOrderEvlarex(
    @SerializedName("totalPrices")
    val totalPrices: BasicPrice?,
    @SerializedName("perPassengerTypePrices")
    val perPassengerTypePrices: List<TspEvlarexPerPassenger>,
    @SerializedName("bounds")
    val bounds: List<TspOrderEvlarexBound>
)
