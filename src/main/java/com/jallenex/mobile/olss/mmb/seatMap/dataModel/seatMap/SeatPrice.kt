/*
 * Holds a price amount and currency, both kept as strings, mapped from JSON by Gson and
 * Serializable with a fixed serialVersionUID.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SeatPrice(
    @SerializedName("amount")
    var amount: String = "0.00",
    @SerializedName("currency")
    var currency: String = ""
) : Serializable {

    companion object {
        private const val serialVersionUID = 2641460395400273974L
    }
}
