/*
 * Holds the mutable ancillary state of a booking: chosen seats and baggage, baggage policies, the
 * retrieved order, traveler memberships and flight ids where seats or baggage are unavailable. Two
 * private flags act as one-shot signals that a setter raises and the matching consume call reads
 * and clears.
 */
package booking

import app.ancillary.AncillaryMembership
import app.ancillary.Baggage2
import app.ancillary.BaggagePolicy
import app.ancillary.Seats
import app.preview.Evlarex
import tsp.model.TspRetrieveOrderResponseModel

class BookingSelectionState(
    var seatSelection: Seats? = null,
    var baggageSelection: Baggage2? = null,
    var baggagePolicies: List<BaggagePolicy> = emptyList(),
    var orderDetail: TspRetrieveOrderResponseModel? = null,
    var travelerMembership: List<AncillaryMembership> = emptyList(),
    var isFirstTimeLanding: Boolean = true,
    var seatUnavailableFlightIds: Set<String> = emptySet(),
    var baggageUnavailableFlightIds: Set<String> = emptySet(),
    var evlarex: Evlarex? = null,
) {

    /**
     * These are the action strings for updateBaggageCount. Only ACTION_DELETE is handled
     * differently; add and update both store the given count.
     */
    companion object {
        const val ACTION_ADD = "add"
        const val ACTION_UPDATE = "update"
        const val ACTION_DELETE = "delete"
    }

    private var shouldRefreshFromOverview = false
    private var isRefreshBaggageSummary = false

    /**
     * Returns the flag and resets it to false, so a later call returns false until the setter
     * raises it again.
     */
    fun consumeShouldRefreshFromOverview(): Boolean {
        return shouldRefreshFromOverview.also { shouldRefreshFromOverview = false }
    }

    fun consumeRefreshBaggageSummary(): Boolean {
        return isRefreshBaggageSummary.also { isRefreshBaggageSummary = false }
    }

    fun setShouldRefreshFromOverview(shouldRefresh: Boolean) {
        shouldRefreshFromOverview = shouldRefresh
    }

    fun setRefreshBaggageSummary(isRefresh: Boolean) {
        isRefreshBaggageSummary = isRefresh
    }

    /**
     * Sets one traveler's selected baggage count on one bound. It returns without change if there
     * is no baggage selection, no preview with boundId, or no traveler list on that preview. For
     * example, num 2 with "add" stores 2, while "delete" stores 0 whatever num is.
     */
    fun updateBaggageCount(boundId: String, travelId: String, num: Int, actionType: String) {
        val baggage2 = baggageSelection ?: return
        val preview =
            baggage2.baggagePreviews?.firstOrNull { it.boundId == boundId } ?: return
        val updatedTravelers = preview.travelers?.map { traveler ->
            if (traveler.travelerId == travelId) {
                if (actionType == ACTION_DELETE) traveler.copy(numberOfSelected = 0)
                else traveler.copy(numberOfSelected = num)
            } else {
                traveler
            }
        } ?: return

        // Every preview whose boundId matches gets the traveler list built from the first match,
        // and other previews are kept unchanged.
        baggageSelection = baggageSelection?.copy(
            baggagePreviews = baggageSelection?.baggagePreviews?.map { p ->
                if (p.boundId == boundId) p.copy(travelers = updatedTravelers) else p
            } ?: emptyList()
        )
    }
}
