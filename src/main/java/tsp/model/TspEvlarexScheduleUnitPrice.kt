/*
 * Gson model of one traveler's price within a schedule; prices is nullable while the ticket flag
 * is not.
 */
package tsp.model

import app.bus2.BusScheduleTraveler
import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

data class TspEvlarexScheduleUnitPrice(
    @SerializedName("traveler")
    val traveler: BusScheduleTraveler,
    @SerializedName("isTicketRequired")
    val isTicketRequired: Boolean,
    @SerializedName("prices")
    val prices: BasicPrice?
)
