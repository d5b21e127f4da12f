/*
 * Shows the manage-booking seat map and reports page views and analytics data built from the
 * booking held in SeatSelectionManager. Itinerary tracking data is cached in SeatSelectionManager.
 * When the cache is empty, both createItineraryTrackingData and trackItineraryPage build it from
 * the selected booking with MmbBookingHelper2.buildBooking and store the result. onCreate posts
 * trackItineraryPage to run after onCreate returns. The page is tracked only when itinerary data
 * exists, and hasManuallyTracked makes the posted call skip tracking once it has already
 * succeeded.
 */
package com.jallenex.mobile.olss.mmb.seatMap.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import androidx.lifecycle.ViewModelProviders
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.helper.MmbBookingHelper2
import com.jallenex.mobile.olss.helper.TealiumHelper
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapPagerViewModel
import com.orhanobut.logger.Logger
import app.ancillary.model.AirTicketType
import app.ancillary.model.ItineraryTrackingData2
import app.ancillary.model.PassengerTicketData
import app.seatmap3.SeatSelectionManager

class MmbSelectSeatActivity : SelectSeatActivity<SeatMapPagerViewModel>() {
    /**
     * Redemption is checked before staff, so a booking flagged as both is reported as REDEMPTION.
     * A booking with neither flag is reported as REVENUE.
     */
    private fun getBookingType(booking: MmbBookingModel): String =
        when {
            booking.isRedemption -> AirTicketType.REDEMPTION.type
            booking.isStaffBooking -> AirTicketType.STAFF.type
            else -> AirTicketType.REVENUE.type
        }

    @Keep
    override fun createItineraryTrackingData(): ItineraryTrackingData2? =
        SeatSelectionManager.getItineraryTrackingData() ?: SeatSelectionManager.getSelectedMmbBooking()?.let {
            try {
                MmbBookingHelper2.buildBooking(it).also { itineraryTrackingData ->
                    SeatSelectionManager.setItineraryTrackingData(itineraryTrackingData)
                }
            } catch (e: Exception) {
                Logger.e("MmbSelectSeatActivity", "Exception creating data: ${e.message}", e)
                null
            }
        }

    @Keep
    override fun createMmbSeatTrackingData(): PassengerTicketData? {
        // With no selected booking there is nothing to report, so the result is null.
        val seatMapData = SeatSelectionManager.getSelectedMmbBooking() ?: return null
        // The segment and passenger ids come from the "selectSeatBundle" extra. Both are null when
        // the extra or its keys are absent.
        val bookingData =
            intent
                ?.getBundleExtra("selectSeatBundle")
        val currentBookingSegmentId =
            bookingData
                ?.getString("selected_booking_segment_id")
        val currentBookingSegmentPassengerId =
            bookingData
                ?.getString("selected_booking_segment_pax_id")
        val segmentSelected = SeatSelectionManager.findSegment(currentBookingSegmentId)
        // The index from indexOfPassenger is shifted by one to form the id. For example, an index
        // of 1 gives "P2".
        val passengerIndex = SeatSelectionManager.indexOfPassenger(segmentSelected, currentBookingSegmentPassengerId) + 1
        val passengerId = "P$passengerIndex"
        // A missing booking reference is sent as an empty string rather than null.
        return PassengerTicketData(seatMapData.bookingReference ?: "", passengerId, getBookingType(seatMapData))
    }

    /**
     * Set only after trackPage has run inside trackItineraryPage.
     */
    private var hasManuallyTracked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Track the page once onCreate has returned
        Handler(Looper.getMainLooper()).post {
            if (!hasManuallyTracked) {
                trackItineraryPage()
            }
        }
    }

    override fun getSeatViewModel(): SeatMapPagerViewModel = viewModel

    fun trackItineraryPage() {
        // Ensure itinerary data is available before tracking
        var itineraryData = SeatSelectionManager.getItineraryTrackingData()
        // This is the same lazy build as in createItineraryTrackingData. A failure is logged and
        // leaves itineraryData null, so tracking is skipped below.
        if (itineraryData == null) {
            val booking = SeatSelectionManager.getSelectedMmbBooking()
            if (booking != null) {
                try {
                    itineraryData = MmbBookingHelper2.buildBooking(booking)
                    SeatSelectionManager.setItineraryTrackingData(itineraryData)
                } catch (e: Exception) {
                    Logger.e("MmbSelectSeatActivity", "Error creating itinerary data: ${e.message}", e)
                }
            }
        }

        // Only track if we have data
        if (itineraryData != null) {
            // The flag is set only on this path, so a call that found no data can still be retried
            // later.
            trackPage()
            hasManuallyTracked = true
        } else {
            Logger.w("MmbSelectSeatActivity", "Skipping manual trackPage() - no itinerary data available")
        }
    }

    override fun trackPage() {
        TealiumHelper.trackPage(
            this,
            pageInfo,
        )
    }

    /**
     * Each access asks ViewModelProviders for the instance scoped to this activity.
     */
    override val viewModel: SeatMapPagerViewModel
        get() = ViewModelProviders
            .of(this)
            .get(SeatMapPagerViewModel::class.java)
}
