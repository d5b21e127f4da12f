/*
 * Hold-booking state: flags change in place, while expiry text and price are read-only and null by
 * default.
 */
package booking

import app.pricing.BasicPrice

data class BookingOnHoldContext(
    var isEligible: Boolean = false,
    var holdingHours: Int? = null,
    var isSelectable: Boolean = false,
    var isSelected: Boolean = false,
    val bohDisplayExpiryDateTime: String? = null,
    val bohPrice: BasicPrice? = null
)
