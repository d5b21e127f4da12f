/*
 * Builds the seat map pager from the MMB booking held by SeatSelectionManager. Each segment that
 * has passengers gets one tab header model and one page fragment, added in the same step so both
 * lists stay index-aligned. The page type depends on the seat direction types of the segment's
 * passengers. A lifecycle callback records that a resume has happened.
 */
package com.jallenex.mobile.olss.mmb.seatMap.viewModel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.booking3.AppUtils
import app.seatmap3.SeatSelectionManager
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.FlightSegmentViewModel
import com.jallenex.mobile.olss.mmb.seatMap.fragments.MmbSelectSeatFragment
import com.jallenex.mobile.olss.mmb.seatMap.fragments.SelectMibeNiaFragment

class SeatMapPagerViewModel(application: Application) : BaseSeatMapViewModel(application), LifecycleObserver {
    var resumed = false

    public override fun restoreState(bundle: Bundle) {
        // Both lists are cleared first, so calling restore again rebuilds them rather than adding
        // duplicates.
        tabBarItemViewModels.clear()
        fragmentList.clear()
        val selectedSegmentId = bundle?.getString("selected_booking_segment_id")
        val selectedPaxId = bundle?.getString("selected_booking_segment_pax_id")
        val mmbBooking = SeatSelectionManager.getSelectedMmbBooking()
        // Starts at -1, so each returned count is the index of the tab just added. For segments A
        // (no passengers), B and C, A is skipped, B gets 0 and C gets 1. If no segment id matches,
        // selectedSegmentIndex is left unchanged.
        var addedCount = -1
        mmbBooking?.segments?.forEach { bookingSegment ->
            if (bookingSegment?.segmentPassengers.isNullOrEmpty()) return@forEach
            addedCount = addSegmentViewModel(bookingSegment, addedCount)
            addSeatFragment(bookingSegment, selectedPaxId, bundle)
            if (bookingSegment.segmentId == selectedSegmentId) {
                selectedSegmentIndex = addedCount
            }
        }
    }

    // A seat preference passenger takes the preference page; otherwise the seat map page,
    // enabled only when a passenger is directed to an MMB or OLCI seat map.
    fun addSeatFragment(
        bookingSegment: BookingSegment,
        selectedPaxId: String?,
        bundle: Bundle?
    ) {
        // A single passenger directed to "MMBMibeNia" turns the whole segment into a preference
        // page, even if other passengers are directed to a seat map.
        val hasSP = bookingSegment.segmentPassengers.any {
            it.seat?.directionType == "MMBMibeNia"
        }
        if (hasSP) {
            fragmentList.add(SelectMibeNiaFragment.newInstance(
                bookingSegment.segmentId,
                selectedPaxId,
                bundle
            ))
        } else {
            // When this is false, the seat map page is still added, with seat selection disabled
            // through the flag.
            val hasSeatMap = bookingSegment.segmentPassengers.any {
                it.seat?.directionType == "MMBSeatMap" ||
                        it.seat?.directionType == "OLCISeatMap"
            }
            fragmentList.add(MmbSelectSeatFragment.newInstance(
                hasSeatMap,
                bookingSegment.segmentId,
                bundle
            ))
        }
    }

    /**
     * Returns addedCount + 1, so the caller can carry the running tab index through the loop.
     */
    fun addSegmentViewModel(bookingSegment: BookingSegment, addedCount: Int): Int {
        val segmentViewModel = FlightSegmentViewModel(getApplication())
        segmentViewModel.displayTravelCityName.setValue(
            AppUtils.formatRoute(bookingSegment.odPair.originCity, bookingSegment.odPair.destinationCity))
        // A segment with no transport info shows an empty date.
        val flightDate: String = bookingSegment.getTransportInfo()?.displayFlightDate ?: ""
        segmentViewModel.displayDepartureDate.setValue(flightDate)
        segmentViewModel.isSegmentsVisible.setValue(true)
        segmentViewModel.displayFlightNo.setValue(
            bookingSegment.getMarketCompany() + bookingSegment.getMarketSegmentNo())
        tabBarItemViewModels.add(segmentViewModel)
        return addedCount + 1
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner) {
        // Nothing shown here sets this back to false.
        resumed = true
    }
}
