/*
 * Insurance state for a booking: only the two flags change in place, while messages, prices and
 * offers stay fixed once built and change only through copy().
 */
package booking

import app.ancillary.InsuranceDisplayMessages
import app.ancillary.InsuranceOffer
import app.pricing.BasicPrice

data class BookingInsuranceContext(
    var isSelected: Boolean = false,
    var isEligible: Boolean = false,
    val displayMessages: InsuranceDisplayMessages? = null,
    val totalPrice: BasicPrice? = null,
    val perTravelerPrice: BasicPrice? = null,
    val offerDetails: List<InsuranceOffer>? = null,
    val displayPrice: BasicPrice? = null,
)
