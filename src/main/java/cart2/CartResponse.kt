package cart2

import app.pricing.BookingOnHold
import com.google.gson.annotations.SerializedName

/**
 * Shopping cart details.
 *
 * Contains the booking on hold information, price breakdown,
 * insurance selection status, ancillary availability, and retry capability.
 *
 * @property ancillaries Ancillary availability information
 * @property bookingOnHold Booking on hold details
 * @property cartId Identifier of the shopping cart
 * @property insurance Travel insurance selection status
 * @property prices Price breakdown of the cart
 * @property retriable Whether the cart operation can be retried
 */
data class CartResponse(
    @SerializedName("cartId")
    var cartId: String,

    @SerializedName("ancillaries")
    var ancillaries: CartAncillaryInfo,

    @SerializedName("bookingOnHold")
    var bookingOnHold: BookingOnHold,

    @SerializedName("insurance")
    var insurance: CartInsurance? = null,

    @SerializedName("prices")
    var prices: CartPriceSummary,

    @SerializedName("retriable")
    var retriable: Boolean? = null
) {
    /**
     * Labelled TspRetrieveCartResponse in logs; insurance and retriable print null when absent,
     * since both are nullable with null defaults.
     */
    override fun toString(): String =
        "TspRetrieveCartResponse(cartId=$cartId, ancillaries=$ancillaries, bookingOnHold=$bookingOnHold, insurance=$insurance, prices=$prices, retriable=$retriable)"
}
