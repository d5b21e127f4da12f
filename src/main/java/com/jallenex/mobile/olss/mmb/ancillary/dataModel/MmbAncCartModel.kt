/*
 * Holds an ancillary cart of baggage, seat and lounge selections, using the listed JSON keys and
 * serializable for storage. Category prices are recomputed from their journeys on each read, while
 * the stored totalPrice text changes only in updateCartTotalPrice, so it goes stale unless that
 * runs after selections change.
 */
package com.jallenex.mobile.olss.mmb.ancillary.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 *  Ancillary Cart
 */
data class MmbAncCartModel(
        @SerializedName(value = "productItemQuantity")
        var productItemQuantity: Int?,
        @SerializedName(value = "currency")
        var currency: String?,
        @SerializedName(value = "totalPrice")
        var totalPrice: String?,
        @SerializedName(value = "baggage")
        var baggage: MmbAncBaggage?,
        @SerializedName(value = "seat")
        var seat: MmbAncSeat?,
        @SerializedName(value = "lounge")
        var lounge: MmbAncLounge?
) : Serializable {
    companion object {
        private const val serialVersionUID = -4965057247802396868
    }

    /**
     * Writes the Double's text form, e.g. baggage 20.0 plus seat 15.5 gives "35.5".
     */
    fun updateCartTotalPrice() {
        this.totalPrice = cartTotalPrice.toString()
    }

    val cartTotalPrice: Double
        get() = baggageTotalPrice + seatTotalPrice + loungeTotalPrice

    val baggageTotalPrice: Double
        get() = baggage?.journeys.getTotalPrice()

    val seatTotalPrice: Double
        get() = seat?.journeys.getTotalPrice()

    val loungeTotalPrice: Double
        get() = lounge?.journeys.getTotalPrice()
}
