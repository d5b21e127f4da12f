/*
 * Gson-mapped single flag for whether booking on hold can be selected on the offer.
 */
package app.flight.offer

import com.google.gson.annotations.SerializedName

data class OfferPriceBookingOnHold(
    @SerializedName("isSelectable") val isSelectable: Boolean
)
