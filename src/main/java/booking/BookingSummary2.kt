package booking

import app.pricing.PaxList
import app.pricing.TspJourney
import app.pricing.TspSegment
import tsp.model.TspPrices

/**
 * Order and payment summary of a booking; most identifiers default to empty strings and prices to
 * null until filled.
 */
class BookingSummary2(
    val isInit: Boolean = false,
    private val officeID: String = "",
    private val brand: String = "",
    private val market: String = "",
    private val salesPort: String = "",
    val paymentID: String = "",
    private val orderCreationDateTime: String = "",
    private val paymentTimeLimitDateTime: String = "",
    val bookingID: String = "",
    val passengers: List<PaxList> = emptyList(),
    val journeys: List<TspJourney> = emptyList(),
    val segments: List<TspSegment> = emptyList(),
    private val displayJourneyFareFamily: Boolean = false,
    val prices: TspPrices? = null,
) {
    /** The (mini) PNR exists once the order was created; before that the cart is worked on. */
    val miniPNRCreated: Boolean
        get() = isInit
    val isAvailable: Boolean
        get() = isInit
    fun isGuestCheckout(): Boolean = isInit
    fun isCartFlow(): Boolean = !isInit

    /** Token of the post-booking survey; null until the back end hands one. */
    var surveyToken: String? = null
}
