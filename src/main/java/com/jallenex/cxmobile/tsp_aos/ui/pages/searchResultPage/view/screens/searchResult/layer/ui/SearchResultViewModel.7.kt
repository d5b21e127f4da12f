package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.domain.SearchLoadingDomain
import app.fare.model.TravelDirection
import app.search.event.NavigationEffect
import booking.ContextUsageMode
import booking.FlightSearchContext
import booking.segments.BookingSegmentProvider

// This file shows part of the SearchResultViewModel class: the flow that loads calendar dates
// for a segment. The rest of the class declares these members, which this part uses:
// suspend fun setLoading(isLoading: Boolean)
// suspend fun onFlightCountChanged()
// suspend fun updateDates(departureDate: String, returnDate: String)
// fun selectDate(dateIndex: Int)
// suspend fun emitEvent(event: NavigationEffect)
// suspend fun selectNearestDate(selectedIndex: Int, dates: List<CalneDorInfo>?, isAsync: Boolean, isReturnReinitiated: Boolean): Boolean
// suspend fun ensureDefaultCabin()
class SearchResultViewModel(application: Application) : AndroidViewModel(application) {

    private val contextDelegate = BookingSegmentProvider(application)

    /**
     * Captured once when the view model is created; later changes to the provider's current
     * segment are not seen by this instance.
     */
    private val segmentIndex: Int = contextDelegate.getCurrentSegmentPosition()

    private val boundType: TravelDirection = contextDelegate.getCurrentTravelDirection()

    private var calneDorDetails: FlightSearchContext? = null

    suspend fun loadCalendarDates(
        departureDate: String,
        returnDate: String,
        usePrefetchedResult: Boolean,
    ) {
        // Paired with the finally block, so every early return below still clears the loading
        // state.
        setLoading(true)
        try {
            // The fresh search always asks for the departing direction at segment 0, whatever this
            // screen's own segment and bound are.
            if (!usePrefetchedResult) {
                val result =
                    SearchLoadingDomain().searchCalendarFlights(
                        getApplication<Application>(),
                        isFromDatePicker = false,
                        fromDate = departureDate,
                        toDate = returnDate,
                        travelDirection = TravelDirection.DEPARTING,
                        segmentIndex = 0,
                        contextUsageMode = ContextUsageMode.FORCE_NULL_IN_REQUEST,
                    )
                val resultObject = result.valueOrNull()
                val response = resultObject?.data
                // A missing result and a search with no flights on any date are treated the same:
                // refresh the flight count and stop.
                if (response == null || response.noAvailableFlightForAllDates) {
                    onFlightCountChanged()
                    return
                }
                // The new calendar is read back from the provider for this screen's segment, not
                // taken from the response object.
                val details = contextDelegate.getSegmentItem(segmentIndex)
                calneDorDetails = details
                // If no calendar entry matches the requested departure date, indexOfFirst gives
                // -1, which takeIf turns into the no-flight path.
                val selectedIndex =
                    details
                        ?.calendars
                        ?.indexOfFirst { it.departureDate == departureDate }
                        ?.takeIf { it >= 0 }
                        ?: run {
                            onFlightCountChanged()
                            return
                        }
                val calendarDates =
                    calneDorDetails?.let {
                        SearchResultUiMapper.buildCalendarDays(
                            calneDorDetails = it,
                            boundType = boundType,
                            outBoundIndex = segmentIndex,
                        )
                    }
                // If no nearby date can be selected, this returns without refreshing the flight
                // count, unlike the prefetched branch.
                if (!selectNearestDate(
                        selectedIndex = selectedIndex,
                        dates = calendarDates,
                        isReturnReinitiated = false
                    )
                ) {
                    return
                }
                updateDates(departureDate, returnDate)
                // The booking session restart is emitted only on a fresh search, before the date
                // is selected.
                emitEvent(NavigationEffect.RestartBookingSession)
                selectDate(selectedIndex)
                ensureDefaultCabin()
            } else {
                // Reuse existing dates found earlier
                val index =
                    calneDorDetails
                        ?.calendars
                        ?.indexOfFirst { it.departureDate == departureDate }
                        ?.takeIf { it >= 0 }
                        ?: run {
                            onFlightCountChanged()
                            return
                        }
                if (!selectNearestDate(index, isAsync = true)) {
                    onFlightCountChanged()
                    return
                }
                updateDates(departureDate, returnDate)
                selectDate(index)
                ensureDefaultCabin()
            }
        } finally {
            setLoading(false)
        }
    }
}
