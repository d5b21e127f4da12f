/*
 * Describes one seat item as Gson-mapped JSON, with its price held as a BasicPrice.
 */
package app.refund.cancel

import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and flightId and travelerId are plain strings that nothing here ties to
 * a segment or a traveler.
 */
data class TspRefundCancelSeatItem(
    @SerializedName("flightId")
    val flightId: String?,
    @SerializedName("travelerId")
    val travelerId: String?,
    @SerializedName("seatNumber")
    val seatNumber: String?,
    @SerializedName("seatType")
    val seatType: String?,
    @SerializedName("displaySeatType")
    val displaySeatType: String?,
    @SerializedName("prices")
    val prices: BasicPrice?
)
