/*
 * Loads flight results for one segment on a chosen calendar date and writes the chosen dates back
 * into the shared ApiCaller.bookingContext. loadSegmentResult resolves the dates, takes the fare
 * chosen for the previous segment, asks the repository to load, and returns this segment's cached
 * entry, saving dates only when that entry is non-null. applyPrefetchedResult runs just the save
 * step for a result loaded elsewhere.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain

import app.flight.model.ResponseModelV2
import app.flight.segment.isReturnOrStopover
import segment.hasMultipleSegments
import booking.FlightSearchContext
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.data.CalendarFlightLoader
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import app.fare.model.TravelDirection

/**
 * segmentIndex keys the cache entry, the previous selection looked up and the date written back.
 */
internal class SegmentResultLoader(
    private val repository: CalendarFlightLoader,
    private val calneDorDetails: FlightSearchContext?,
    private val boundType: TravelDirection?,
    private val segmentIndex: Int,
) {
    suspend fun loadSegmentResult(
        selectedDateIndex: Int,
        isDuringBookingSession: Boolean,
    ): ResponseModelV2? {
        val (departureDate, returnDate) = resolveSearchDates(selectedDateIndex)
        val flightIds = getPreviousFlightId()
        val result = requestSegmentResult(
            departureDate = departureDate,
            returnDate = returnDate,
            flightIds = flightIds,
            isDuringBookingSession = isDuringBookingSession,
        )
        // A failed load therefore leaves the stored search dates untouched.
        if (result != null) {
            saveSearchDates(departureDate, returnDate)
        }
        return result
    }

    fun applyPrefetchedResult(
        selectedDateIndex: Int,
        prefetchedResult: ResponseModelV2?,
    ): ResponseModelV2? {
        if (prefetchedResult == null) return null
        val (departureDate, returnDate) = resolveSearchDates(selectedDateIndex)
        saveSearchDates(departureDate, returnDate)
        return prefetchedResult
    }

    fun resolveSearchDates(selectedDateIndex: Int): Pair<String, String?> {
        val searchCriteria = ApiCaller.bookingContext.searchCriteria
        val tripType = searchCriteria?.tripMetadata?.tripType
        val selectedCalendar = calneDorDetails?.calendars?.getOrNull(selectedDateIndex)

        // Multi-segment searches and segment 0 take the calendar departure; later segments keep
        // the first segment's stored date. An out-of-range selectedDateIndex gives an empty
        // string.
        val departureDate = when {
            searchCriteria?.hasMultipleSegments() == true ->
                selectedCalendar?.departureDate.orEmpty()
            segmentIndex == 0 -> selectedCalendar?.departureDate.orEmpty()
            else -> searchCriteria?.segments?.getOrNull(0)?.departureDate?.toString().orEmpty()
        }

        // A return date only applies to single-segment return or stopover trips
        val returnDate = if (searchCriteria?.hasMultipleSegments() != true &&
            tripType?.isReturnOrStopover() == true
        ) {
            // Segment 1 takes only the calendar return date, possibly null; others fall back to
            // the stored second segment date. Example: segment 1 of a return trip gives (stored
            // first date, calendar returnDate).
            when (segmentIndex) {
                1 -> selectedCalendar?.returnDate
                else -> selectedCalendar?.returnDate
                    ?: searchCriteria?.segments?.getOrNull(1)?.departureDate?.toString()
            }
        } else {
            null
        }

        return departureDate to returnDate
    }

    /**
     * For segmentIndex 2 this is the airBoundId of the fare selected for segment 1, or null if
     * none.
     */
    fun getPreviousFlightId(): String? {
        return if (segmentIndex > 0) {
            ApiCaller.bookingContext.selectionState.selectedFareBySegmentIndex[segmentIndex - 1]?.airBoundId
        } else {
            null
        }
    }

    suspend fun requestSegmentResult(
        departureDate: String,
        returnDate: String?,
        flightIds: String?,
        isDuringBookingSession: Boolean,
    ): ResponseModelV2? {
        val result = repository.loadSearchFlights(
            isDuringBookingSession = isDuringBookingSession,
            departureDate = departureDate,
            returnDate = returnDate,
            flightIds = flightIds,
            boundType = boundType,
            segmentIndex = segmentIndex,
        )
        // On success with a non-null raw value, the model is read from searchCache.results at
        // segmentIndex, not from the call result; otherwise null.
        return if (result.isSuccess && result.rawValue != null) {
            ApiCaller.bookingContext.searchCache.results[segmentIndex]
        } else {
            null
        }
    }

    fun saveSearchDates(
        departureDate: String,
        returnDate: String?,
    ) {
        val searchCriteria = ApiCaller.bookingContext.searchCriteria
        // Multi-segment searches set only this segment's departure date; returnDate is ignored.
        if (searchCriteria?.hasMultipleSegments() == true) {
            ApiCaller.bookingContext.setSegmentDepartureDate(segmentIndex, departureDate)
            return
        }
        val currentDepartureDate = searchCriteria?.segments?.getOrNull(0)?.departureDate?.toString().orEmpty()
        val currentReturnDate = searchCriteria?.segments?.getOrNull(1)?.departureDate?.toString()
        // Otherwise segment 0 replaces the first date and keeps the stored return; any other
        // segment keeps the stored first date and sets the new return.
        val (firstDepartureDate, secondDepartureDate) = DateSelectionResolver.resolveDates(
            selectedBundleIndex = segmentIndex,
            currentFirstDepartureDate = currentDepartureDate,
            currentSecondDepartureDate = currentReturnDate,
            newFirstDepartureDate = departureDate,
            newSecondDepartureDate = returnDate,
        )
        ApiCaller.bookingContext.setSearchDates(
            firstDepartureDate = firstDepartureDate,
            secondDepartureDate = secondDepartureDate,
        )
    }
}
