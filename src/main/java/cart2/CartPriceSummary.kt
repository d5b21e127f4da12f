package cart2

import app.pricing.BasicPrice
import app.pricing.BookingOnHoldPrices
import app.pricing.PaymentConclusion
import com.google.gson.annotations.SerializedName

/**
 * Price breakdown for the shopping cart.
 *
 * Aggregates flight booking prices, booking on hold prices, total cart price,
 * and any travel extras.
 *
 * @property airPriceDetails Flight booking price breakdown
 * @property bohPriceDetails Booking on hold price details
 * @property totalPrice Total price for the cart
 * @property travelExtrasDetails Travel extras price breakdown, null if absent
 */
data class CartPriceSummary(
    @SerializedName("totalPrice")
    var totalPrice: BasicPrice,

    @SerializedName("airPriceDetails")
    var airPriceDetails: PaymentConclusion,

    @SerializedName("bohPriceDetails")
    var bohPriceDetails: BookingOnHoldPrices,

    @SerializedName("travelExtrasDetails")
    var travelExtrasDetails: CartTravelExtrasDetails? = null
) {
    /**
     * Prints under the TspRetrieveCartPriceSummary label; travelExtrasDetails appears as null when
     * the cart carries no extras.
     */
    override fun toString(): String =
        "TspRetrieveCartPriceSummary(totalPrice=$totalPrice, airPriceDetails=$airPriceDetails, bohPriceDetails=$bohPriceDetails, travelExtrasDetails=$travelExtrasDetails)"
}
