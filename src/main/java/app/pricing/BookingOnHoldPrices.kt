/*
 * Groups per-passenger-type prices with a total price, as read from JSON by Gson. Two instances
 * are equal when their totals are equal under BasicPrice's value equality and their lists hold
 * entries that are equal by their own equals, in the same order.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

class BookingOnHoldPrices {
    @SerializedName("perPassengerTypePrices")
    var perPassengerTypePrices: List<PerPassengerTypePrice>? = null
        private set

    @SerializedName("totalPrices")
    var totalPrices: BasicPrice? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookingOnHoldPrices) return false

        // List equality is positional, so the same prices in a different order make the objects
        // unequal.
        if (perPassengerTypePrices != other.perPassengerTypePrices) return false
        if (totalPrices != other.totalPrices) return false

        return true
    }

    override fun hashCode(): Int {
        // A field missing from the parsed JSON hashes as 0, in line with equals, which
        // accepts nulls.
        var result = perPassengerTypePrices?.hashCode() ?: 0
        result = 31 * result + (totalPrices?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TspBookingOnHoldPrices(perPassengerTypePrices=$perPassengerTypePrices, totalPrices=$totalPrices)"
    }


}
