/*
 * Describes a cart after an insurance change: its id, its ancillaries, booking-on-hold data,
 * insurance selection and prices.
 */
package cart

import app.pricing.BookingOnHold
import com.google.gson.annotations.SerializedName
import cart2.CartAncillaryInfo

/**
 * Insurance is the only nullable field, so the cart's insurance status may be absent.
 */
data class TspUpdatedCartDetail(
    @SerializedName("cartId")
    var cartId: String,
    @SerializedName("ancillaries")
    var ancillaries: CartAncillaryInfo,
    @SerializedName("bookingOnHold")
    var bookingOnHold: BookingOnHold,
    @SerializedName("insurance")
    var insurance: TspInsuranceStatus?,
    @SerializedName("prices")
    var prices: TspUpdatedCartPrices
)
