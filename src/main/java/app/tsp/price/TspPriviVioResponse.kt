/*
 * Price entry that Gson reads from JSON and fills by reflection despite the private setters, so
 * outside code can only read the values. The lateinit strings have no default. If the JSON omits
 * one, reading it throws UninitializedPropertyAccessException, and so do equals, hashCode and
 * toString. totalFare has no public getter, but it still counts in equality, hashing and toString.
 */
package app.tsp.price

import com.google.gson.annotations.SerializedName

class TspPriviVioResponse {
    @SerializedName("dateDeparture")
    lateinit var dateDeparture: String
        private set

    @SerializedName("dateReturn")
    var dateReturn: String? = null
        private set

    @SerializedName("totalFare")
    private var totalFare = 0.0

    @SerializedName("displayPriceForCalender")
    lateinit var displayPriceForCalender: String
        private set


    @SerializedName("displayFullPrice")
    lateinit var displayFullPrice: String
        private set


    @SerializedName("currency")
    lateinit var currency: String
        private set

    @SerializedName("isLowest")
    var isLowest: Boolean = false
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TspPriviVioResponse) return false
        if (dateDeparture != other.dateDeparture) return false
        if (dateReturn != other.dateReturn) return false
        if (totalFare.compareTo(other.totalFare) != 0) return false
        if (displayPriceForCalender != other.displayPriceForCalender) return false
        if (displayFullPrice != other.displayFullPrice) return false
        if (currency != other.currency) return false
        return isLowest == other.isLowest
    }

    override fun hashCode(): Int {
        // Combines the same seven fields that equals compares, each step as 31 * result + field
        // hash, so field order changes the result.
        var result = dateDeparture.hashCode()
        // A null dateReturn adds 0, so a one-way entry still hashes without failing.
        result = 31 * result + (dateReturn?.hashCode() ?: 0)
        result = 31 * result + totalFare.hashCode()
        result = 31 * result + displayPriceForCalender.hashCode()
        result = 31 * result + displayFullPrice.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + isLowest.hashCode()
        return result
    }

    /**
     * Prints totalFare even though it is private, which makes this the only outward view of that
     * value.
     */
    override fun toString(): String {
        return "TspPriviVioResponse(dateDeparture=$dateDeparture, dateReturn=$dateReturn, totalFare=$totalFare, " +
            "displayPriceForCalender=$displayPriceForCalender, displayFullPrice=$displayFullPrice, " +
            "currency=$currency, isLowest=$isLowest)"
    }
}
