/*
 * Gson-mapped single flag for whether ancillaries can be selected on the priced offer.
 */
package app.flight.offer

import com.google.gson.annotations.SerializedName

data class OfferPriceAncillaries(
    @SerializedName("isSelectable") val isSelectable: Boolean
)
