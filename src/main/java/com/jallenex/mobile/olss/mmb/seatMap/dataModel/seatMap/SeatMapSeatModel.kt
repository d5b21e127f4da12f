/*
 * Holds one seat's sale state and lowest price as read by Gson from JSON, and can be passed on as
 * Serializable; the fixed serialVersionUID keeps the serialized form compatible between builds.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SeatMapSeatModel(
    @SerializedName("isFreeOfCharge")
    val isFreeOfCharge: Boolean,
    @SerializedName("isSoldOut")
    val isSoldOut: Boolean,
    @SerializedName("lowestPrice")
    val lowestPrice: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("isNotAvailable")
    val isNotAvailable: Boolean?,
) : Serializable {

    companion object {
        private const val serialVersionUID = -2935842856050173239L
    }
}
