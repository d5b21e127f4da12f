/*
 * Collects the ancillary items of a removal, along with the order id and payment rules. The
 * removal items are rebuilt as AncillarySelection values from one of two sources: a removal
 * response or verification error items. In the verification path, each item's seat number is
 * looked up in the order held by ApiCaller.bookingContext. Each setter replaces the whole list
 * rather than appending to it.
 */
package booking

import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import tsp.ancillary.AncillarySelection
import tsp.ancillary.removal.TspRemovedSelection
import tsp.payment.PaymentRules
import tsp.payment.VerificationErrorItem

/**
 * Order id, removal items and payment rules of a removal. [removalItems] is
 * filled either from a removal response or from verification error items.
 */
class CancellationDraft(
    var omsOrderId: String = "",
    removalItems: List<AncillarySelection>? = null,
    var paymentRules: PaymentRules? = null,
) {
    /**
     * Outside the class this can only be read, so every list it holds was built by one of the two
     * setRemovalItems methods.
     */
    var removalItems: List<AncillarySelection>? = removalItems
        private set

    /** The verified order's id is the booking reference the payment step goes on with. */
    fun setBookingRef(ref: String) {
        omsOrderId = ref
    }

    /**
     * Returns null when either id is null, no order is loaded, no flight in any bound matches
     * flightId, or no traveler price matches travelerId; otherwise it returns that traveler's
     * seatNumber.
     */
    fun findTravelerRemovalId(flightId: String?, travelerId: String?): String? {
        if (flightId == null || travelerId == null) return null
        val orderDetails = ApiCaller.bookingContext.orderLiveData.value ?: return null
        val flight = orderDetails.bounds.orEmpty()
            .flatMap { it.flights }
            .find { it.flightId == flightId }
        val travelerPrice = flight?.seatPrices
            ?.travelerPrices
            ?.find { it.travelerId == travelerId }
        return travelerPrice?.seatNumber
    }

    fun setRemovalItemsFromResponse(items: List<TspRemovedSelection>) {
        val result: MutableList<AncillarySelection> = mutableListOf()
        items.forEach {
            val type: String? = it.type
            val travelerId: String? = it.travelerId
            val seatNumber: String? = it.seatNumber
            val flightId: String? = it.flightId
            val boundId: String? = it.boundId

            // A null type or traveler id becomes an empty string; the seat, flight and bound ids
            // stay nullable.
            result.add(AncillarySelection(type.orEmpty(), travelerId.orEmpty(), seatNumber, flightId, boundId))
        }
        this.removalItems = result
    }

    fun setRemovalItemsFromVerification(items: List<VerificationErrorItem>) {
        val result: MutableList<AncillarySelection> = mutableListOf()
        items.forEach {
            val type: String? = it.type
            val travelerId: String = it.travelerId.orEmpty()
            val boundId: String? = it.boundId
            val flightId: String? = it.flightId
            // Verification items give no seat number here, so it is taken from the loaded order
            // for the same flight and traveler, and stays null when none is found.
            val seatNumber: String? = findTravelerRemovalId(it.flightId, it.travelerId)

            result.add(AncillarySelection(type.orEmpty(), travelerId, seatNumber, flightId, boundId))
        }

        this.removalItems = result
    }
}
