/*
 * Runs the loading step of a flight search. It checks the first segment's origin and destination
 * against the airport cache, stores a booking draft, then searches each segment in turn, keeping
 * the journey whose cabin offer matches that segment's hash value. loadHashValues is the entry
 * point and stores the hashes before the chain starts, because later steps read them. Control
 * passes from loadFallbackResult to loadSearchResult, then loadSearchSegments, then the recursive
 * loadSegmentResult, and finally loadSelectedFare. Shared state lives in the hashValues field and
 * in the global ApiCaller.bookingContext. Every failure is turned into a LoadingNavigationEvent by
 * buildErrorResult or errorResult, often after handleFailure has consulted the calendar search.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.domain

import android.content.Context
import app.booking.state.getErrorMessage
import app.fare.model.BookingScreen
import app.fare.model.FareClass
import app.fare.model.TravelDirection
import app.fare.model.TripType
import app.flight.model.JourneyV2
import app.flight.model.ResponseModelV2
import app.flight.segment.DeepLinkType
import app.flight.segment.DialogType
import app.flight.segment.createLastSegmentRoute
import app.flight.segment.getSegmentCount
import app.flight.segment.toDirection
import app.flight.segment.SearchErrorState
import app.flight.segment.SearchSegmentRoute
import app.flight.segment.SegmentErrorRoute
import app.flight.segment.hasMultipleSegments
import app.flightsearch.offers.FareConditionMapper
import booking.CalendarMerger
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.AirportSearchCache
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchFlightData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchSegmentData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.domain.FlowTargetProvider
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionTimeoutManager
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain.DataLoader
import com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.screen.layer.domain.MelmeLioLoader
import com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.screen.layer.domain.MelmeLioResult
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import core.error.APIServiceFailedModel

/**
 * Instances are not thread-confined by design, but hashValues is overwritten on each
 * loadHashValues call, so one instance should drive one loading run at a time.
 */
internal class SearchLoadingController {
    /**
     * Used only by previousScreen to resolve which screen the previous segment's results live on.
     */
    private val flowCoordinator = FlowTargetProvider()
    /**
     * Holds one hash per segment index, with index 0 for the outbound. It stays empty until
     * loadHashValues runs, and while empty, hasNextSegmentHash returns false and
     * applyJourneyResponse matches against an empty target.
     */
    private var hashValues: List<String> = emptyList()

    /**
     * Page data is loaded first and the hashes are stored before the airport checks start, since
     * every later segment step reads this.hashValues.
     */
    suspend fun loadHashValues(
        context: Context,
        hashValues: List<String>,
    ): LoadingNavigationEvent? {
        DataLoader().loadPageData(context)
        this.hashValues = hashValues
        return loadFallbackResult(context)
    }

    /**
     * Only the first segment's codes are validated. A destination list already cached for the
     * origin is checked locally with no network call. Otherwise it is fetched, and a fetch failure
     * becomes errorResult with the localized error message.
     */
    suspend fun loadSearchResult(context: Context): LoadingNavigationEvent? {
        val searchCriteria = ApiCaller.bookingContext.searchCriteria
        val firstSegment = searchCriteria?.segments?.getOrNull(0)
        val originCode = firstSegment?.rawOriginAirportCode.orEmpty()
        val destinationCode = firstSegment?.rawDestinationAirportCode.orEmpty()
        val cache = AirportSearchCache.getInstance(context)

        val destinationAirports = cache.getDestinationAirports(originCode)
        if (destinationAirports != null) {
            // An unknown destination ends the run at the generic search error state instead of
            // attempting any flight search.
            if (destinationAirports[destinationCode] == null) {
                return errorResult("")
            }
            return loadSearchSegments(context)
        }

        return cache.fetchDestinationAirports(originCode).fold(
            onSuccess = { airports ->
                if (airports[destinationCode] == null) {
                    errorResult("")
                } else {
                    loadSearchSegments(context)
                }
            },
            onFailure = { error -> errorResult(error.getErrorMessage(context)) },
        )
    }

    /**
     * Refreshes the origin airport list with useCache = false so the origin check runs against
     * current data. Only if the origin is listed does control continue to the destination check in
     * loadSearchResult.
     */
    suspend fun loadFallbackResult(context: Context): LoadingNavigationEvent? {
        val searchCriteria = ApiCaller.bookingContext.searchCriteria
        val firstSegment = searchCriteria?.segments?.getOrNull(0)
        val originCode = firstSegment?.rawOriginAirportCode.orEmpty()
        val cache = AirportSearchCache.getInstance(context)

        return cache.fetchOriginAirports(useCache = false).fold(
            onSuccess = { response ->
                if (response.airports?.get(originCode) == null) {
                    errorResult("")
                } else {
                    loadSearchResult(context)
                }
            },
            onFailure = { error -> errorResult(error.getErrorMessage(context)) },
        )
    }

    /**
     * The booking draft is written before the loading info request, so it exists even when that
     * request fails. The success value is ignored. The chain starts at the outbound with
     * isDuringBookingSession = false, while every recursive call afterwards uses the default true.
     */
    private suspend fun loadSearchSegments(context: Context): LoadingNavigationEvent? {
        saveSearchFlightData(context)
        return LoadingInfoLoader().loadLoadingInfo(context).fold(
            onSuccess = {
                loadSegmentResult(context, OUTBOUND_SEGMENT_INDEX, false)
            },
            onFailure = { error -> errorResult(error.getErrorMessage(context)) },
        )
    }

    /**
     * Searches one segment, stores the matched journey, then either recurses to the next segment
     * or finishes with the fare lookup. For example, with hashes ["a","b","c"] and three segments,
     * index 0 matches "a", recurses to 1 and then 2, and at 2 the next index 3 is not below 3, so
     * loadSelectedFare(context, 2) runs.
     */
    private suspend fun loadSegmentResult(
        context: Context,
        segmentIndex: Int,
        isDuringBookingSession: Boolean = true,
    ): LoadingNavigationEvent? {
        // Null for multi-segment searches. Otherwise the direction is derived from the index.
        val fareFilterType = resolveFareFilter(segmentIndex)
        val segmentHashId = findSegmentHash(segmentIndex)

        // flight search for the current segment
        val flightSearchResult =
            FlightSearchLoader().loadFlightSearch(
                context,
                isDuringBookingSession,
                flightIds = segmentHashId,
                boundType = fareFilterType,
                segmentIndex = segmentIndex,
            )
        val journeyResponse = flightSearchResult.valueOrNull
        if (journeyResponse != null) {
            // applyJourneyResponse returns null after a successful match, so only a non-null event
            // from its failure path ends the chain here.
            applyJourneyResponse(context, segmentIndex, journeyResponse)?.let { return it }
        } else {
            // A result with neither a value nor an error ends the run with no navigation event.
            val error = flightSearchResult.error ?: return null
            val errorCode =
                error.coreRetrofitErrorModel
                    ?.errors
                    ?.getOrNull(0)
                    ?.code
            // this business error is resolved through the calendar search
            if (errorCode == "TSP_BUSINESS_ERROR-TSP_FLT_DES_7959") {
                return handleFailure(
                    context = context,
                    reason = SearchFailureType.SEARCH_FLIGHT_FAILED,
                    segmentIndex = segmentIndex,
                    error = error,
                    isDuringBookingSession = isDuringBookingSession,
                )
            } else if (errorCode == "TSP_BUSINESS_ERROR-TSP_MOB_SYS_0001") {
                // Any other error code takes the same route as this one: back to the previous
                // segment's error screen with the server's message.
                return buildErrorResult(
                    reason = SearchFailureType.SEARCH_FLIGHT_FAILED,
                    segmentIndex = segmentIndex,
                    isSuccess = false,
                    errorMessage = error.getErrorMessage(context),
                )
            } else {
                return buildErrorResult(
                    reason = SearchFailureType.SEARCH_FLIGHT_FAILED,
                    segmentIndex = segmentIndex,
                    isSuccess = false,
                    errorMessage = error.getErrorMessage(context),
                )
            }
        }

        // Only the outbound segment's success starts the booking session timeout. Later segments
        // reach this point without restarting it.
        if (segmentIndex == OUTBOUND_SEGMENT_INDEX) {
            SessionTimeoutManager.startTimeout(
                SessionTimeoutManager.SessionType.BOOKING_SESSION,
                -1,
            )
        }
        val nextSegmentHash = hasNextSegmentHash(segmentIndex)
        return if (nextSegmentHash) {
            loadSegmentResult(context, segmentIndex + 1)
        } else {
            loadSelectedFare(context, segmentIndex)
        }
    }

    /**
     * Decides where a failed segment should lead by running a calendar-style search for the same
     * segment with retryDateShiftImmediately = false. The incoming reason can be replaced by
     * calendar flags. For example, SEARCH_FLIGHT_FAILED becomes
     * HAS_AVAILABLE_FLIGHT_EXCEPT_SELECTED_DAY when any cached context reports flights on other
     * days.
     */
    suspend fun handleFailure(
        context: Context,
        reason: SearchFailureType,
        segmentIndex: Int,
        error: APIServiceFailedModel? = null,
        isDuringBookingSession: Boolean = true,
    ): LoadingNavigationEvent? {
        var finalFailureType = reason

        val fareFilterResult =
            SearchLoadingDomain().searchFlights(
                context,
                isDuringBookingSession,
                selectedBoundId = findSegmentHash(segmentIndex),
                boundType = resolveFareFilter(segmentIndex),
                segmentIndex = segmentIndex,
                retryDateShiftImmediately = false,
            )

        val calendarForSelectedDay = fareFilterResult.valueOrNull
        if (calendarForSelectedDay == null) {
            // When the calendar search fails, its own error message is shown rather than the
            // original error's. If it returned neither value nor error, the result is null.
            fareFilterResult.error?.let { exception ->
                return buildErrorResult(
                    reason = finalFailureType,
                    segmentIndex = segmentIndex,
                    isSuccess = false,
                    errorMessage = exception.getErrorMessage(context),
                )
            }
            return null
        }

        val calendarResponseModels = ApiCaller.bookingContext.searchCache.contexts

        // This check runs before the other-day check, so when both flags hold,
        // HAS_AVAILABLE_FLIGHT_EXCEPT_SELECTED_DAY wins.
        if (calendarForSelectedDay.data?.noAvailableFlightForAllDates == true) {
            finalFailureType = SearchFailureType.NO_AVAILABLE_FLIGHT
        }

        // Either the selected day's response or any context held in the search cache can trigger
        // the other-day case.
        if (calendarForSelectedDay.data?.hasAvailableFlightExceptSelectedDay == true) {
            finalFailureType = SearchFailureType.HAS_AVAILABLE_FLIGHT_EXCEPT_SELECTED_DAY
        } else if (
            calendarResponseModels.values
                .any { it.hasAvailableFlightExceptSelectedDay }
        ) {
            finalFailureType = SearchFailureType.HAS_AVAILABLE_FLIGHT_EXCEPT_SELECTED_DAY
        }

        // A suggested date pair is looked up and the flight search is retried with it. Even when
        // the retry succeeds, the method still ends in buildErrorResult with isSuccess = true,
        // which routes to the search result screen.
        if (finalFailureType == SearchFailureType.HAS_AVAILABLE_FLIGHT_EXCEPT_SELECTED_DAY) {
            val suggestedDate =
                CalendarMerger.findSuggestion(
                    calendarResponseModels,
                    segmentIndex,
                )
            // Without a suggestion, the reason falls back to SEARCH_FLIGHT_FAILED and shows the
            // original error's message, or an empty message if there was none.
            if (suggestedDate == null) {
                return buildErrorResult(
                    reason = SearchFailureType.SEARCH_FLIGHT_FAILED,
                    segmentIndex = segmentIndex,
                    isSuccess = false,
                    errorMessage = error?.getErrorMessage(context) ?: "",
                )
            }
            // retry the flight search with the suggested dates
            val swapDate =
                FlightSearchLoader().loadFlightSearch(
                    context,
                    isDuringBookingSession,
                    flightIds = findSegmentHash(segmentIndex),
                    departureDate = suggestedDate.first,
                    returnDate = suggestedDate.second,
                    segmentIndex = segmentIndex,
                    boundType = resolveFareFilter(segmentIndex),
                )
            swapDate.error?.let { exception ->
                return buildErrorResult(
                    reason = SearchFailureType.SEARCH_FLIGHT_FAILED,
                    segmentIndex = segmentIndex,
                    isSuccess = false,
                    errorMessage = exception.getErrorMessage(context),
                )
            }
            if (swapDate.valueOrNull == null) {
                return buildErrorResult(
                    reason = SearchFailureType.SEARCH_FLIGHT_FAILED,
                    segmentIndex = segmentIndex,
                    isSuccess = false,
                    errorMessage = error?.getErrorMessage(context) ?: "",
                )
            }
        }
        // isSuccess changes the outcome only for NO_FLIGHT_AVAILABLE. For example, an unmatched
        // hash on segment 1 with no calendar flags yields the search result screen for segment 1
        // with the HAS_OTHER_FARE dialog.
        return buildErrorResult(
            reason = finalFailureType,
            segmentIndex = segmentIndex,
            isSuccess = true,
            errorMessage = error?.getErrorMessage(context) ?: "",
        )
    }

    /**
     * Multi-segment criteria send no direction filter. Single-segment criteria map the segment
     * index to a direction.
     */
    private fun resolveFareFilter(segmentIndex: Int): TravelDirection? {
        return if (ApiCaller.bookingContext.searchCriteria?.hasMultipleSegments() == true) {
            null
        } else {
            segmentIndex.toDirection()
        }
    }

    /**
     * The outbound segment (index 0) never sends a segment hash. Segment n uses the airBoundId of
     * the fare selected for segment n - 1. For example, index 2 reads selectionState.selectedFareBySegmentIndex[1].
     */
    private fun findSegmentHash(segmentIndex: Int): String? =
        if (segmentIndex > 0) {
            // If segment n - 1 has no saved fare, this is null, just as for the outbound.
            ApiCaller.bookingContext
                .selectionState
                .selectedFareBySegmentIndex[segmentIndex - 1]
                ?.airBoundId
        } else {
            null
        }

    /**
     * Both conditions must hold, so a blank hash stops the chain early even when more segments
     * exist. For example, with three segments and hashes ["a", " "], index 0 returns false and the
     * fare lookup follows immediately.
     */
    private fun hasNextSegmentHash(currentSegmentIndex: Int): Boolean {
        val nextSegmentIndex = currentSegmentIndex + 1
        val totalSegments = getSegmentCount()
        return nextSegmentIndex < totalSegments &&
            hashValues.getOrNull(nextSegmentIndex)?.isNotBlank() == true
    }

    /**
     * Called only after the last searched segment is stored. Success leads to the trip summary
     * with the last-segment route. Both failure kinds go through handleFailure as
     * OFFER_PRICE_FAILED, which calendar flags may still replace before routing to the MelmeLio
     * screen.
     */
    private suspend fun loadSelectedFare(
        context: Context,
        segmentIndex: Int,
    ): LoadingNavigationEvent? =
        when (val selectedFareResult = MelmeLioLoader().fetchFares(context)) {
            is MelmeLioResult.SuccessResult -> {
                // createLastSegmentRoute takes only the deep link type, so this route does not
                // depend on segmentIndex.
                LoadingNavigationEvent.JumpToDestination(
                    BookingScreen.TripSummary,
                    createLastSegmentRoute(
                        DeepLinkType.DESTINATION,
                    ),
                )
            }

            is MelmeLioResult.FailureResult,
            is MelmeLioResult.RetryableFailureResult,
            -> {
                handleFailure(
                    context,
                    SearchFailureType.OFFER_PRICE_FAILED,
                    segmentIndex,
                    selectedFareResult.model,
                )
            }
        }

    /**
     * Returns null on success and a navigation event on failure, which the caller relies on. A
     * missing hash for this index gives an empty target string.
     */
    private suspend fun applyJourneyResponse(
        context: Context,
        segmentIndex: Int,
        response: ResponseModelV2,
    ): LoadingNavigationEvent? {
        val targetHash = hashValues.getOrNull(segmentIndex).orEmpty()
        // The predicate also saves the search result and offer details for the first journey that
        // matches, so these are already stored before saveJourney runs.
        val journey =
            response.targetCabinFlight.journeyList.firstOrNull { candidate ->
                matchJourneyToHash(candidate, targetHash, segmentIndex)
            }
        if (journey == null) {
            // No journey offers the hash, so the calendar checks in handleFailure decide between
            // the other-fare dialog and an error route.
            return handleFailure(context, SearchFailureType.NO_FLIGHT_AVAILABLE, segmentIndex)
        }
        ApiCaller.bookingContext.saveJourney(segmentIndex, journey)
        return null
    }

    /**
     * Cabins are checked in the order economy, premium economy, business, first, and any stops at
     * the first match, so at most one fare offer is saved per matching journey. Null offers never
     * match because of the safe call on hashValue.
     */
    private fun matchJourneyToHash(
        journey: JourneyV2,
        targetHash: String,
        segmentIndex: Int,
    ): Boolean =
        listOf(
            FareClass.ECONOMY to journey.cabinOfferDetails.economy,
            FareClass.PREMIUM_ECONOMY to journey.cabinOfferDetails.premiumEconomy,
            FareClass.BUSINESS to journey.cabinOfferDetails.business,
            FareClass.FIRST to journey.cabinOfferDetails.first,
        ).any { (fareClass, offers) ->
            offers.firstOrNull { offer -> offer?.hashValue == targetHash }?.let { detail ->
                val fareOffer = FareConditionMapper.buildFareOffer(journey, detail, fareClass)
                ApiCaller.bookingContext.saveSearchResult(segmentIndex, fareOffer)
                ApiCaller.bookingContext.saveOfferDetails(segmentIndex, detail)
                true
            } ?: false
        }

    /**
     * Builds the booking draft from the current criteria merged with cached airport details.
     * Missing criteria or an empty segment list store nothing. Trip type defaults to RETURN and
     * cabin to ECONOMY, and the return date is the second segment's departure date when there is
     * one.
     */
    private fun saveSearchFlightData(context: Context) {
        val searchCriteria = ApiCaller.bookingContext.searchCriteria ?: return
        val cachedAirportRepo = AirportSearchCache.getInstance(context)
        val segments =
            searchCriteria.segments.map { segment ->
                mergeSegmentWithCache(segment, cachedAirportRepo)
            }
        val firstSegment = segments.firstOrNull() ?: return
        val secondSegment = segments.getOrNull(1)
        ApiCaller.bookingContext.setBookingDraft(
            SearchFlightData(
                tripType = searchCriteria.tripMetadata.tripType ?: TripType.RETURN,
                cabinClass = searchCriteria.cabinClass ?: FareClass.ECONOMY,
                originAirportCode = firstSegment.originAirportCode,
                rawOriginAirportCode = firstSegment.rawOriginAirportCode,
                originCityName = firstSegment.originCityName,
                originCityCode = firstSegment.originCityCode,
                originCountryCode = firstSegment.originCountryCode,
                destinationAirportCode = firstSegment.destinationAirportCode,
                rawDestinationAirportCode = firstSegment.rawDestinationAirportCode,
                destinationCityName = firstSegment.destinationCityName,
                destinationCityCode = firstSegment.destinationCityCode,
                destinationCountryCode = firstSegment.destinationCountryCode,
                departureDate = firstSegment.departureDate,
                returningDate = secondSegment?.departureDate,
                selectedAdults = searchCriteria.passengerCounts.adults,
                selectedYoungAdults = searchCriteria.passengerCounts.youngAdults,
                selectedChildren = searchCriteria.passengerCounts.children,
                selectedInfants = searchCriteria.passengerCounts.infants,
                promotionCode = searchCriteria.promotionCode,
                segments = segments,
            ),
        )
    }

    /**
     * Cached airport data overrides the segment's city name, city code and country code. The
     * segment's own value is used whenever the airport is missing. The destination is looked up
     * within the origin's destination list, so an uncached origin also leaves the destination
     * fields unchanged.
     */
    private fun mergeSegmentWithCache(
        segment: SearchSegmentData,
        cachedAirportRepo: AirportSearchCache,
    ): SearchSegmentData {
        val rawOriginCode = segment.rawOriginAirportCode
        val rawDestinationCode = segment.rawDestinationAirportCode
        val originAirport = cachedAirportRepo.originAirports?.get(rawOriginCode)
        val destinationAirport =
            cachedAirportRepo
                .getDestinationAirports(rawOriginCode)
                ?.get(rawDestinationCode)

        // an empty virtual port code falls back to the raw airport code
        return segment.copy(
            rawOriginAirportCode = rawOriginCode,
            rawDestinationAirportCode = rawDestinationCode,
            originCityName = originAirport?.airportDetails?.city?.name ?: segment.originCityName,
            originCityCode =
                originAirport?.belongToVirtualPortCode?.ifEmpty { rawOriginCode } ?: segment.originCityCode,
            originCountryCode = originAirport?.airportDetails?.country?.code ?: segment.originCountryCode,
            destinationCityName =
                destinationAirport?.airportDetails?.city?.name ?: segment.destinationCityName,
            destinationCityCode =
                destinationAirport?.belongToVirtualPortCode?.ifEmpty { rawDestinationCode }
                    ?: segment.destinationCityCode,
            destinationCountryCode =
                destinationAirport?.airportDetails?.country?.code ?: segment.destinationCountryCode,
        )
    }

    /**
     * Maps a failure reason to a screen and route. Segment-level errors point back to the previous
     * segment, while the calendar cases and the other-fare case reopen the current segment's
     * search results.
     */
    private fun buildErrorResult(
        reason: SearchFailureType,
        segmentIndex: Int,
        isSuccess: Boolean,
        errorMessage: String,
    ): LoadingNavigationEvent = when (reason) {
        SearchFailureType.NO_FLIGHT_AVAILABLE -> {
            val totalSegments = getSegmentCount()
            if (isSuccess) {
                LoadingNavigationEvent.JumpToDestination(
                    BookingScreen.SearchResult,
                    SearchSegmentRoute(
                        segmentIndex = segmentIndex,
                        totalSegments = totalSegments,
                        useDeepLinkType = DeepLinkType.DESTINATION,
                        dialogType = DialogType.HAS_OTHER_FARE,
                    ),
                )
            } else {
                // For the outbound, previousScreen is null and previousSegmentIndex is 0, so the
                // error route still names segment 0.
                LoadingNavigationEvent.JumpToDestination(
                    previousScreen(segmentIndex, totalSegments),
                    SegmentErrorRoute(
                        previousSegmentIndex(segmentIndex),
                        totalSegments,
                        true,
                        errorMessage,
                        DeepLinkType.DESTINATION,
                    ),
                )
            }
        }

        SearchFailureType.SEARCH_FLIGHT_FAILED -> {
            val totalSegments = getSegmentCount()
            LoadingNavigationEvent.JumpToDestination(
                previousScreen(segmentIndex, totalSegments),
                SegmentErrorRoute(
                    previousSegmentIndex(segmentIndex),
                    totalSegments,
                    errorMessage = errorMessage,
                    useDeepLinkType = DeepLinkType.DESTINATION,
                ),
            )
        }

        // Both calendar outcomes reopen the current segment's results with no dialog type set.
        SearchFailureType.HAS_AVAILABLE_FLIGHT_EXCEPT_SELECTED_DAY,
        SearchFailureType.NO_AVAILABLE_FLIGHT,
         -> {
            LoadingNavigationEvent.JumpToDestination(
                BookingScreen.SearchResult,
                SearchSegmentRoute(
                    segmentIndex = segmentIndex,
                    totalSegments = getSegmentCount(),
                    useDeepLinkType = DeepLinkType.DESTINATION,
                ),
            )
        }

        // Unlike the other error routes, this one keeps the current segment index rather than the
        // previous one.
        SearchFailureType.OFFER_PRICE_FAILED -> {
            LoadingNavigationEvent.JumpToDestination(
                BookingScreen.MelmeLio,
                SegmentErrorRoute(
                    segmentIndex,
                    getSegmentCount(),
                    errorMessage = errorMessage,
                    useDeepLinkType = DeepLinkType.DESTINATION,
                ),
            )
        }
    }

    /**
     * Used for airport validation failures, which happen before any segment exists, so no screen
     * is given.
     */
    fun errorResult(message: String): LoadingNavigationEvent = LoadingNavigationEvent.JumpToDestination(null, SearchErrorState(message))

    /**
     * The outbound has no earlier screen. For segment 2, this returns the route of the result
     * target for index 1.
     */
    private fun previousScreen(
        segmentIndex: Int,
        totalSegments: Int,
    ) = if (segmentIndex <= 0) {
        null
    } else {
        flowCoordinator.searchResultTarget(
            segmentIndex - 1,
            totalSegments,
        )?.route
    }

    /**
     * Clamped so that segment 0 stays 0. For example, 3 becomes 2 and 0 stays 0.
     */
    private fun previousSegmentIndex(segmentIndex: Int): Int = (segmentIndex - 1).coerceAtLeast(OUTBOUND_SEGMENT_INDEX)

    private companion object {
        private const val OUTBOUND_SEGMENT_INDEX = 0
    }
}
