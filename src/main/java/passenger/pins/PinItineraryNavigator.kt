/*
 * Saves a filled-in pins form back to its passenger in the shared trip booking, then finds the
 * later passenger the form should move to.
 */
package passenger.pins

import booking.TripBooking
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsState
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller

class PinItineraryNavigator {
    /**
     * Returns the index of the first passenger after currentPosition whose paxRefID matches no
     * active passenger, or -1 if there is none. For example, with position 1 and the first match
     * at index 3, indexOfFirst gives 1, so the result is 1 + 1 + 1 = 3.
     */
    fun findNextSameSegment(currentPosition: Int, itineraryData: TripBooking): Int {
        // First following passenger that is not among the active passengers
        val nextIndex = itineraryData.getPaxList().drop(currentPosition + 1).indexOfFirst { nextSegment ->
            itineraryData.activePax.none { currentSegment ->
                currentSegment.passenger.paxRefID == nextSegment.passenger.paxRefID
            }
        }
        return if (nextIndex != -1) currentPosition + 1 + nextIndex else -1
    }

    fun applyPinAndAdvance(
        position: Int,
        state: PinsState
    ): Pair<Boolean, Int> {
        val tripBooking: TripBooking = ApiCaller.bookingContext.tripBooking
        val paxInfo = tripBooking.getPaxList().getOrNull(position) ?: return false to -1
        // A negative or non-numeric profile value leaves prefilledIndex null.
        val profileIndex = state.profileField.value.toIntOrNull()

        paxInfo.copy(
            prefilledIndex = profileIndex?.takeIf { it >= 0 },
            passenger = state.toPaxDetails(),
            solleBexNationalityLabel = state.documentNationalityField.text
        ).also { updatedPax ->
            tripBooking.linkInfantToAdult(position, updatedPax)
        }

        // An out-of-range position has already returned false and -1 without saving. Otherwise the
        // result is true, with a next index only when not updating and unfilled passengers remain.
        val shouldAdvance = !state.isUpdateModel && state.hasUnfilledPassengersAhead
        val nextIndex = if (shouldAdvance) {
            findNextSameSegment(position, tripBooking)
        } else -1

        return true to nextIndex
    }
}
