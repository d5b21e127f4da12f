/*
 * Groups optional JourneyPrice entries under economy, premiumEconomy, business and first, and a
 * cabin with no price in the JSON stays null.
 */
package app.flight.model

import com.google.gson.annotations.SerializedName

data class JourneyPriceByCabin(
    @SerializedName("economy")
    var economy: JourneyPrice?,
    @SerializedName("premiumEconomy")
    var premiumEconomy: JourneyPrice?,
    @SerializedName("business")
    var business: JourneyPrice?,
    @SerializedName("first")
    var first: JourneyPrice?
) {
    override fun toString(): String {
        return "TspJourneyPriceByCabin(economy=$economy, premiumEconomy=$premiumEconomy, business=$business, first=$first)"
    }
}
