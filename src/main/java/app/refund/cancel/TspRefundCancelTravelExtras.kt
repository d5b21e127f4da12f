/*
 * Groups a record's seats, baggage and insurance extras together with a non-refundable total as a
 * BasicPrice.
 */
package app.refund.cancel

import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so each extra can be missing independently.
 */
data class TspRefundCancelTravelExtras(
    @SerializedName("nonrefundableTotal")
    val nonrefundableTotal: BasicPrice?,
    @SerializedName("seats")
    val seats: TspRefundCancelSeats?,
    @SerializedName("baggage")
    val baggage: RefundCancelBaggage?,
    @SerializedName("insurance")
    val insurance: RefundCancelInsurance?
)
