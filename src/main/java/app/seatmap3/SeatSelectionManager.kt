/*
 * Holds one selected booking in process-wide state and keeps three views of a seat choice in step:
 * the booking's segments, the seat-assignment lookup and the seat journeys in the ancillary cart.
 * applySeatSelection first maps the seat's passenger id to the booking passenger id, then updates
 * the lookup record and the cart passenger's product from that id. refreshSeatMap reloads the
 * lookup from the held booking before refreshing, so setSelectedMmbBooking must come first. It
 * also sends seat-change requests over Retrofit and builds the script call strings
 * proceedSeatSelection, proceedPaxSelection and proceedSeatReset.
 */
package app.seatmap3

import android.content.Context
import api.MmbApi
import app.booking2.BookingStorage
import app.context.AppContextHolder
import app.valviza.OlciRequestHelper
import app.ancillary.model.ItineraryTrackingData2
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.interfaces.ApiCallback
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncJourney
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncProduct
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbCartIconAnimate
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillaryBaseViewModel
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seat.MmbHubSeatListModel
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.PassengerSeat
import com.jallenex.mobile.olss.utils.OlssHelper

object SeatSelectionManager {
    /**
     * Null until setSelectedMmbBooking is called and after clearSelectedBooking; while null, most
     * lookups return null and the update methods do nothing.
     */
    private var selectedMmbBooking: MmbBookingModel? = null

    /**
     * Only stored and returned here; no other method reads it.
     */
    private var itineraryTrackingData: ItineraryTrackingData2? = null

    fun applySeatSelection(segmentId: String?, currentSelectedSeat: PassengerSeat) {
        // Keeps the seat's own id when no CPR passenger segment matches both this segment and that
        // id.
        var passengerId = currentSelectedSeat.passengerId

        // Resolve the booking passenger id from the CPR customer id of the selected seat
        selectedMmbBooking?.cprJourneys
            ?.firstOrNull { cprJourneyModel ->
                cprJourneyModel.passengerSegments?.firstOrNull {
                    // The inner match is used only for its side effect on passengerId, and the
                    // outer search stops at the first journey where a match was found.
                    it.segmentId == segmentId &&
                            it.cprUniqueCustomerId == currentSelectedSeat.passengerId
                }?.let {
                    passengerId = it.passengerId
                } != null
            }

        // A missing record is skipped, but the cart passenger below is still updated.
        val seatRecord = SeatAssignmentLookup.findRecord(segmentId, passengerId)
        seatRecord?.apply {
            setSeat(currentSelectedSeat)
        }


        findJourneyBySegment(segmentId)?.let { mmbAncJourney ->
            mmbAncJourney.passengers.firstOrNull { it.passengerId == passengerId }?.apply {
                productItem?.let {
                    // Keeps the replaced product so the earlier choice stays available.
                    previousSeatSelection = it
                }
                isPreferential = currentSelectedSeat.isPreferential
                // Only a paid record puts a product in the cart; any other seat clears it, so
                // hasNoSeatProducts can become true again.
                if (seatRecord?.isPaid() == true) {
                    productItem = MmbAncProduct(
                        currentSelectedSeat.productType,
                        currentSelectedSeat.seatNo,
                        currentSelectedSeat.seatPrice.amount,
                        currentSelectedSeat.seatPrice.currency,
                        ""
                    )
                    seatAncillaryType = currentSelectedSeat.seatAncillaryType
                } else {
                    productItem = null
                    seatAncillaryType = null
                }
            }
        }
    }

    fun refreshCartIcon(viewModelForShoppingCart: AncillaryBaseViewModel) {
        // Nothing happens when the status value is null.
        viewModelForShoppingCart.shoppingCartStatus.value.let { status ->
            (status as MmbCartIconAnimate?)?.let { mmbCartIconAnimate ->
                mmbCartIconAnimate.updateCartStatus()
            }
        }
    }

    fun refreshSeatMap(bookingSegment: BookingSegment?, seatListModel: MmbHubSeatListModel?) {
        // Reloading before the lookup makes the results reflect the booking as it is now,
        // including seats changed through updatePassengerSeat.
        SeatAssignmentLookup.loadBooking(selectedMmbBooking)
        SeatAssignmentLookup.findResults(bookingSegment?.segmentId)?.refreshSeats(bookingSegment,seatListModel)
    }

    fun setSelectedMmbBooking(selectedMmbBooking: MmbBookingModel?) {
        this.selectedMmbBooking = selectedMmbBooking
    }

    fun getSelectedMmbBooking(): MmbBookingModel? {
        return selectedMmbBooking
    }

    fun clearSelectedBooking() {
        this.selectedMmbBooking = null
        // Also empties the lookup so no records from the old booking remain.
        SeatAssignmentLookup.clearAll()
    }

    fun saveSelectedBooking() {
        // Does nothing without a booking, and needs AppContextHolder to hold a context because of
        // the non-null assertion.
        selectedMmbBooking?.let { mmbBooking ->
            BookingStorage.getInstance(AppContextHolder.getContext()!!).saveBooking(mmbBooking)
        }
    }

    fun updatePassengerSeat(segmentId: String?, passengerId: String, seatNo: String) {
        // Does nothing if the segment or passenger is missing. Otherwise it sets the display
        // message and replaces the selected seat list with the one number, then saves the whole
        // booking.
        findSegment(segmentId)?.let { bookingSegment ->
            bookingSegment.segmentPassengers.find { it.passengerId == passengerId }?.let {
                it.seat.displayMessage = seatNo
                it.seat.selectedSeat = arrayListOf(seatNo)
                saveSelectedBooking()
            }
        }
    }

    fun hasNoSeatProducts(): Boolean {
        // True when there is no cart, no seat part or no journeys, and also for an empty journey
        // list, because all() on an empty list is true.
        return AncillaryDataManager.currentCart?.seat?.journeys?.all { mmbAncJourney ->
            mmbAncJourney.passengers.all {
                it.productItem == null
            }
        } ?: true
    }

    fun setItineraryTrackingData(data: ItineraryTrackingData2?) {
        itineraryTrackingData = data
    }

    fun getItineraryTrackingData(): ItineraryTrackingData2? = itineraryTrackingData

    /**
     * For example, "12A" and false give proceedSeatSelection("12A", false);
     */
    fun buildSeatSelectionScript(seatNo: String, isNeedScrollToSeat: Boolean = false): String {
        return "proceedSeatSelection(\"$seatNo\", $isNeedScrollToSeat);"
    }

    /**
     * Always uses the default, so it never asks to scroll to the seat.
     */
    fun buildSeatScript(seatModel: PassengerSeat): String {
        return buildSeatSelectionScript(seatModel.seatNo)
    }

    fun buildPaxSelectionScript(paxIndex: Int): String {
        return "proceedPaxSelection($paxIndex);"
    }

    fun buildSeatResetScript(): String {
        return "proceedSeatReset();"
    }

    fun trackSeatSelection(
        context: Context,
        bookingSegmentId: String?,
        seatModel: PassengerSeat?,
        callback: ApiCallback<MmbBookingModel>
    ) {
        // With a null seat model no request is sent and the callback is never called.
        if (seatModel != null) {
            // Left null when the booking has no segment with this id; the request is still built
            // with it.
            val journeyId = selectedMmbBooking?.segments?.find { it.segmentId == bookingSegmentId }?.journeyId
            // A one-entry map keyed by the seat's own passenger id.
            val mockPassengerSeatMap = mapOf(seatModel.passengerId to seatModel)

            val mockSeatRequest = OlciRequestHelper.buildSeatChangeRequest(
                selectedMmbBooking?.bookingReference,
                journeyId,
                bookingSegmentId,
                mockPassengerSeatMap,
                null
            )

            // Adds the login session headers to the default Retrofit client and calls updateSeat
            // with version "v3", the locale and the booking token. enqueue runs the call
            // asynchronously and reports to the callback.
            OlssHelper.run {
                addHeadersToRetrofit(
                    getOlssRetrofitDefault(),
                    getLoginSessionHeaders().toMutableMap()
                ).create(MmbApi::class.java).updateSeat(
                    "v3",
                    getLocaleString(),
                    selectedMmbBooking?.bookingToken,
                    mockSeatRequest
                ).enqueue(callback)
            }
        }
    }

    fun getProductItemValue(segmentId: String?, passengerId: String?): String? {
        // Returns from the function inside let; the result is null when the journey, passenger or
        // product is missing.
        findJourneyBySegment(segmentId)?.let { mmbAncJourney ->
            return mmbAncJourney.passengers.find { it.passengerId == passengerId }?.productItem?.value
        }
        return null
    }

    fun findJourneyBySegment(segmentId: String?): MmbAncJourney? {
        return AncillaryDataManager.currentCart?.seat?.journeys?.find {
            // Takes the first cart journey whose segment list holds this id.
            it.segmentIds.contains(element = segmentId)
        }
    }

    fun findSegment(segmentId: String?): BookingSegment? {
        return selectedMmbBooking?.segments?.firstOrNull { it.segmentId == segmentId }
    }

    // Prefers the seat map's location, then the booked seat, then the seat display message
    fun getPassengerSeatLocation(
        bookingSegment: BookingSegment?,
        bookingSegmentPassenger: BookingSegmentPassenger,
        seatListModel: MmbHubSeatListModel?
    ): String? {
        // Picks the seat-map passenger whose passengerID equals the CPR unique customer id of this
        // booking passenger on this segment; no CPR journeys means no match.
        seatListModel?.passengers?.firstOrNull { mmbHubPassengerModel ->
            selectedMmbBooking?.cprJourneys?.takeIf { cprJourneyList ->
                cprJourneyList.isNotEmpty()
            }?.any { cprJourneyModel ->
                cprJourneyModel.passengerSegments?.firstOrNull {
                    it.segmentId == bookingSegment?.segmentId &&
                            it.passengerId == bookingSegmentPassenger.passengerId
                }?.cprUniqueCustomerId == mmbHubPassengerModel.passengerID
            } == true
        }?.apply {
            // A null seatLocation falls through to the booked seat.
            seatLocation?.let {
                return it
            }
        }

        // Only the first entry of the selected seat list is used.
        return bookingSegmentPassenger.seat?.selectedSeat?.getOrNull(0) ?: getAlphanumericSeatDisplay(bookingSegmentPassenger)
    }

    fun getAlphanumericSeatDisplay(
        dbBookingSegmentPassenger: BookingSegmentPassenger
    ) = dbBookingSegmentPassenger.seat.displayMessage.let {
        // Letters and digits only: "12A" is kept, while "12 A" or a sentence becomes "".
        if (it.matches(Regex("[a-zA-Z0-9]*"))) it else ""
    }

    fun indexOfPassenger(
        bookingSegment: BookingSegment?,
        passengerId: String?
    ): Int {
        // Stays 0 when the segment is null or the passenger is not found. The loop does not stop,
        // so the last matching position wins.
        var index = 0
        bookingSegment?.segmentPassengers?.forEachIndexed { position, segmentPassenger ->
            if (segmentPassenger.passengerId == passengerId) {
                index = position
            }
        }
        return index
    }

}
