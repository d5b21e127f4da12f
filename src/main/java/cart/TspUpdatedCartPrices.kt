/*
 * Groups an updated cart's prices into an overall total plus separate air, travel-extras and
 * booking-on-hold breakdowns.
 */
package cart

import app.pricing.BasicPrice
import app.pricing.BookingOnHoldPrices
import app.pricing.PaymentConclusion
import com.google.gson.annotations.SerializedName

/**
 * Insurance prices sit one level deeper, inside travelExtrasDetails.
 */
data class TspUpdatedCartPrices(
    @SerializedName("totalPrice")
    var totalPrice: BasicPrice,
    @SerializedName("airPriceDetails")
    var airPriceDetails: PaymentConclusion,
    @SerializedName("travelExtrasDetails")
    var travelExtrasDetails: TspUpdatedTravelExtrasDetails,
    @SerializedName("bohPriceDetails")
    var bohPriceDetails: BookingOnHoldPrices
)
