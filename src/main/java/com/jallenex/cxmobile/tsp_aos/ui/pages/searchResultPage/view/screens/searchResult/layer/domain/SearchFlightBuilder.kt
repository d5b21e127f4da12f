package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain

import app.booking.state.SearchCriteria
import app.cabin.CabinType
import app.fare.model.FareClass
import app.fare.model.TripType
import app.flight.model.JourneyV2
import segment.hasMultipleSegments
import booking.FlightSearchContext
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchFlightData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchSegmentData
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import java.time.LocalDate

/**
 * Builds [SearchFlightData] for journey selection, replacing segment dates from the calendar when available.
 */
class SearchFlightBuilder(
    private val segmentIndex: Int,
    private val calneDorDetails: FlightSearchContext?
) {
    /**
     * Builds a fully populated [SearchFlightData] instance from the given segments and search criteria.
     *
     * @param criteria The current [SearchCriteria], or null if not available. Used to extract passenger counts, the promotion code and fallback segment dates.
     * @param tripType The trip type as determined by the caller, passed through unchanged.
     * @param selectedCabinClass The currently selected [FareClass], passed through unchanged.
     * @param segments The full list of [SearchSegmentData] for the booking context. The first segment is treated as the outbound segment and, if present, the second segment is treated as the return segment.
     *
     * @return A [SearchFlightData] instance containing the final state of the search flight details, including:
     * - Adult, young adult, child and infant counts
     * - The given [TripType] and [FareClass]
     * - Departure date, return date and promotion code
     * - The ordered list of [segments]
     *
     */
    fun buildSearchFlightData(
        criteria: SearchCriteria?,
        tripType: TripType,
        selectedCabinClass: FareClass,
        segments: List<SearchSegmentData>
    ): SearchFlightData {
        val outboundSegment = segments.firstOrNull()
        val passengerCounts = criteria?.passengerCounts
        // A segment's own date wins, and the criteria's date at the same position is used only
        // when the segment has none.
        val departDate = outboundSegment?.departureDate
            ?: criteria?.segments?.firstOrNull()?.departureDate
        val returnDate = segments.getOrNull(1)?.departureDate
            ?: criteria?.segments?.getOrNull(1)?.departureDate
        return SearchFlightData(
            tripType = tripType,
            cabinClass = selectedCabinClass,
            originAirportCode = outboundSegment?.originAirportCode.orEmpty(),
            rawOriginAirportCode = outboundSegment?.rawOriginAirportCode.orEmpty(),
            originCityName = outboundSegment?.originCityName.orEmpty(),
            originCityCode = outboundSegment?.originCityCode.orEmpty(),
            originCountryCode = outboundSegment?.originCountryCode.orEmpty(),
            destinationAirportCode = outboundSegment?.destinationAirportCode.orEmpty(),
            rawDestinationAirportCode = outboundSegment?.rawDestinationAirportCode.orEmpty(),
            destinationCityName = outboundSegment?.destinationCityName.orEmpty(),
            destinationCityCode = outboundSegment?.destinationCityCode.orEmpty(),
            destinationCountryCode = outboundSegment?.destinationCountryCode.orEmpty(),
            departureDate = departDate,
            returningDate = returnDate,
            selectedAdults = passengerCounts?.adults ?: 0,
            selectedYoungAdults = passengerCounts?.youngAdults ?: 0,
            selectedChildren = passengerCounts?.children ?: 0,
            selectedInfants = passengerCounts?.infants ?: 0,
            promotionCode = criteria?.promotionCode,
            segments = segments
        )
    }

    /**
     * Updates the segments of the current search criteria, replacing the departure date for the segment at the given index.
     * Falls back to the segments of the stored search flight data when the criteria have none.
     */
    fun updateSegmentDates(
        criteria: SearchCriteria?,
        segmentIndex: Int,
        selectedDate: LocalDate
    ): List<SearchSegmentData> {
        // The criteria segments are preferred; the stored search flight data is used only when the
        // criteria have no segments at all.
        val criteriaSegments = criteria?.segments.orEmpty()
        if (criteriaSegments.isNotEmpty()) {
            // An index outside the list changes nothing, and the segments are returned with their
            // dates unchanged.
            return criteriaSegments.mapIndexed { index, segment ->
                if (index == segmentIndex) segment.copy(departureDate = selectedDate) else segment
            }
        }
        val fallbackSegments = ApiCaller.bookingContext.bookingDraft?.segments.orEmpty()
        if (fallbackSegments.isNotEmpty()) {
            return fallbackSegments.mapIndexed { index, segment ->
                if (index == segmentIndex) segment.copy(departureDate = selectedDate) else segment
            }
        }
        return emptyList()
    }

    /**
     * Returns null when there is no journey, no usable calendar date, or no segments, and in each
     * of those cases the journey is not recorded.
     */
    fun buildFlightSearchForJourney(
        selectedJourney: JourneyV2?,
        dateBarIndex: Int,
        selectedCabinClass: FareClass
    ): SearchFlightData? {
        if (selectedJourney == null) return null
        val criteria = ApiCaller.bookingContext.searchCriteria
        // A missing trip type is treated as a return trip.
        val tripType = criteria?.tripMetadata?.tripType
            ?: TripType.RETURN
        val selectedDate = resolveSelectedDate(criteria, dateBarIndex) ?: return null

        // Uses the segmentIndex given to the constructor, not a per-call value, so one builder
        // always updates the same bound.
        val segments = updateSegmentDates(criteria, segmentIndex, selectedDate)
        if (segments.isEmpty()) return null

        // The journey is stored only after the date and segments are known to be valid, so a
        // failed build leaves the booking context unchanged.
        selectJourney(segmentIndex, selectedJourney)
        return buildSearchFlightData(criteria, tripType, selectedCabinClass, segments)
    }

    /**
     * Resolves the selected date from the calendar details for the given index.
     */
    fun resolveSelectedDate(
        criteria: SearchCriteria?,
        dateBarIndex: Int
    ): LocalDate? {
        val calendar = calneDorDetails?.calendars ?: return null
        val calendarEntry = calendar.getOrNull(dateBarIndex) ?: return null
        val dateString = when {
            // For multi-segment criteria the departure date is always used, even when this builder
            // handles the returning bound.
            criteria != null && criteria.hasMultipleSegments() -> calendarEntry.departureDate
            segmentIndex == RETURNING_BOUND_INDEX ->
                calendarEntry.returnDate ?: calendarEntry.departureDate
            else -> calendarEntry.departureDate
        }
        // A missing or unparseable date string gives null instead of throwing, so the caller
        // returns null.
        return runCatching { LocalDate.parse(dateString) }.getOrNull()
    }

    /**
     * Records the user's selection of a journey for the given segment index in the current [ApiCaller.bookingContext].
     */
    fun selectJourney(segmentIndex: Int, selectedJourney: JourneyV2) {
        ApiCaller.bookingContext.setSelectedJourney(segmentIndex, selectedJourney)
    }

    companion object {
        const val DEPARTING_BOUND_INDEX = 0
        const val RETURNING_BOUND_INDEX = 1

        /**
         * Maps this [CabinType] back to the corresponding [FareClass].
         *
         * @param selectedCabinClass The fare class currently selected in the search UI, used as a fallback.
         * @return The resolved [FareClass] matching the cabin type, or [selectedCabinClass] if the cabin type is null or unrecognised.
         */
        fun CabinType?.mapCabinClass(selectedCabinClass: FareClass): FareClass =
            when (this) {
                CabinType.ECONOMY -> FareClass.ECONOMY
                CabinType.PREMIUM_ECONOMY -> FareClass.PREMIUM_ECONOMY
                CabinType.BUSINESS -> FareClass.BUSINESS
                CabinType.FIRST -> FareClass.FIRST
                else -> selectedCabinClass
            }
    }
}
