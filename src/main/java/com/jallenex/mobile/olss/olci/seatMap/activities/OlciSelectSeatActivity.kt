/*
 * Seat selection screen for the check-in flow, built on the generic seat activity with its own
 * view model, booking source and analytics data. Itinerary tracking data is built on demand from
 * the booking held by SeatSelectionManager and stored back there, so later callers reuse it
 * instead of rebuilding it. onCreate posts one page-tracking attempt to the main looper, and
 * hasManuallyTracked stops a repeat within the same instance. Passenger ticket data is read from
 * the booking and from the "selectSeatBundle" intent extra.
 */
package com.jallenex.mobile.olss.olci.seatMap.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import androidx.lifecycle.ViewModelProviders
import app.boh.BookingSource
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.helper.MmbBookingHelper2
import com.jallenex.mobile.olss.helper.TealiumHelper
import com.jallenex.mobile.olss.mmb.seatMap.activities.SelectSeatActivity
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.BaseSeatMapViewModel
import com.orhanobut.logger.Logger
import logging.logDebug
import app.mibenia.OlciSeatMapViewModel
import app.seatmap3.SeatSelectionManager
import app.ancillary.model.AirTicketType
import app.ancillary.model.ItineraryTrackingData2
import app.ancillary.model.PassengerTicketData

class OlciSelectSeatActivity : SelectSeatActivity<OlciSeatMapViewModel>() {

    /**
     * Set only after trackPageWhenReady has actually sent a page view; a skipped attempt leaves it
     * false.
     */
    private var hasManuallyTracked = false

    override fun getSeatViewModel(): OlciSeatMapViewModel {
        return viewModel
    }

    override fun getPageConfig(): BookingSource {
        return BookingSource.OLCI
    }

    public override fun trackPage(): Unit {
        // Sends the page view with pageInfo; trackPageWhenReady calls this only once itinerary
        // data exists.
        TealiumHelper.trackPage(this, pageInfo)
    }

    @Keep
    override fun createItineraryTrackingData(): ItineraryTrackingData2? {
        // Cached data is returned first, so the booking is converted at most once until the
        // manager's value is replaced.
        var itineraryData = SeatSelectionManager.getItineraryTrackingData()
        if (itineraryData == null) {
            val booking = SeatSelectionManager.getSelectedMmbBooking()

            if (booking != null) {

                // A failed build is logged and swallowed, so the method returns null rather than
                // throwing into the base activity.
                try {
                    itineraryData = MmbBookingHelper2.buildBooking(booking)
                    SeatSelectionManager.setItineraryTrackingData(itineraryData)
                } catch (e: Exception) {
                    logDebug(this, "OlciSelectSeatActivity Exception creating data: " + e.message)
                    logDebug(this, e.toString())
                }
            }
        }

        return itineraryData
    }

    private fun trackPageWhenReady() {
        // Same lookup-or-build steps as createItineraryTrackingData, repeated here so the ready
        // check can decide whether to track.
        var itineraryData = SeatSelectionManager.getItineraryTrackingData()

        if (itineraryData == null) {
            val booking = SeatSelectionManager.getSelectedMmbBooking()

            if (booking != null) {
                try {
                    itineraryData = MmbBookingHelper2.buildBooking(booking)
                    SeatSelectionManager.setItineraryTrackingData(itineraryData)
                } catch (e: Exception) {
                    logDebug(this, "OlciSelectSeatActivity Error creating itinerary data: ${e.message}")
                    logDebug(this, e.toString())
                }
            }
        }

        // Without itinerary data the page view is skipped and the flag stays false.
        if (itineraryData != null) {
            trackPage()
            hasManuallyTracked = true
        } else {
            Logger.w("OlciSelectSeatActivity", "Skipping manual trackPage() - no itinerary data available")
        }
    }

    @Keep
    override fun createMmbSeatTrackingData(): PassengerTicketData? {
        val booking = SeatSelectionManager.getSelectedMmbBooking() ?: return null

        // Both ids come from the nested bundle and are null if the extra or key is missing; they
        // are passed on unchecked.
        val bundle = intent?.getBundleExtra("selectSeatBundle")
        val segmentId = bundle?.getString("selected_booking_segment_id")
        val passengerId = bundle?.getString("selected_booking_segment_pax_id")

        // A booking with no reference yields an empty string rather than null.
        val bookingRef = booking.bookingReference ?: ""
        // The zero-based passenger index is shifted to a one-based label, e.g. index 0 gives "P1"
        // and index 2 gives "P3".
        val paxRef = "P${SeatSelectionManager.indexOfPassenger(SeatSelectionManager.findSegment(segmentId), passengerId) + 1}"
        val bookingType = getBookingType(booking)

        return PassengerTicketData(bookingRef, paxRef, bookingType)
    }

    private fun getBookingType(booking: MmbBookingModel): String {
        // Redemption is checked before staff, so a booking that is both counts as redemption;
        // anything else is revenue.
        return when {
            booking.isRedemption -> AirTicketType.REDEMPTION.type
            booking.isStaffBooking() -> AirTicketType.STAFF.type
            else -> AirTicketType.REVENUE.type
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?): Unit {
        super.onCreate(savedInstanceState)
        // Posting defers tracking until after the current creation pass on the main thread has
        // finished.
        Handler(Looper.getMainLooper()).post {
            trackPageIfNeeded(this)
        }
    }

    private fun trackPageIfNeeded(activity: OlciSelectSeatActivity) {
        if (!activity.hasManuallyTracked) {
            activity.trackPageWhenReady()
        }
    }

    override val viewModel: OlciSeatMapViewModel
        get() = ViewModelProviders.of(this).get(OlciSeatMapViewModel::class.java)
}
