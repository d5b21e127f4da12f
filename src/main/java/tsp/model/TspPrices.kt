/*
 * Gson model of an order's price breakdown, combining totals with air, travel-extras and
 * booking-on-hold details.
 */
package tsp.model

import app.pricing.BasicPrice
import app.pricing.BookingOnHoldPrices
import app.pricing.PaymentConclusion
import com.google.gson.annotations.SerializedName

/**
 * totalPrice, airPriceDetails and bohPriceDetails are non-null; totalFare, totalTaxAndSurcharge
 * and travelExtrasDetails are nullable and may be absent.
 */
data class TspPrices(
    @SerializedName("totalPrice")
    val totalPrice: BasicPrice,
    @SerializedName("totalFare")
    val totalFare: BasicPrice?,
    @SerializedName("totalTaxAndSurcharge")
    val totalTaxAndSurcharge: BasicPrice?,
    @SerializedName("airPriceDetails")
    val airPriceDetails: PaymentConclusion,
    @SerializedName("travelExtrasDetails")
    val travelExtrasDetails: TspTravelExtrasDetails?,
    @SerializedName("bohPriceDetails")
    val bohPriceDetails: BookingOnHoldPrices,
)
