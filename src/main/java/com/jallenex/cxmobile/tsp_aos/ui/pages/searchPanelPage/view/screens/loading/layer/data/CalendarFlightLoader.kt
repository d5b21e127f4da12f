/*
 * Loads air calendar responses and flight search results for the search panel's loading screen. It
 * picks a request path by two checks: whether the booking context's search criteria have multiple
 * segments, and whether a booking session is active. loadCalneDor turns those checks into a
 * SearchMode, and resolveMode sends it to one of four fetch methods; for single-itinerary modes a
 * second calendar request may follow for dates suggested by CalendarMerger. Every fetch gives
 * ApiCaller a listener that stores the pending continuation in one of four fields, which the next
 * loadCalneDor cancels, and that writes successful responses into ApiCaller.bookingContext.
 * loadSearchFlights follows the same four-way split for flight lists.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.data

import android.app.Application

import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionTimerBase
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DataResult

import app.fare.model.TravelDirection
import app.flight.segment.directionIndex
import segment.hasMultipleSegments
import app.flight.model.ResponseModelV2
import app.flightrequest.TspCalneDorRequest

import calnedor.TspCalneDorResponse
import calnedor.hasDataWithBlankTraceId

import booking.CalendarMerger
import booking.ContextUsageMode

import core.error.APIServiceFailedModel

import kotlinx.coroutines.CancellableContinuation

/**
 * The instance holds the pending-request continuations, so all calls made through one instance
 * share cancellation state; the Application is passed to every ApiCaller fetch.
 */
class CalendarFlightLoader(private val context: Application) {

    companion object {
        /**
         * Stores a calendar response for a segment only when both the response data and the index
         * are present. For example, a response with null data, or a null index, leaves the cache
         * untouched. It is used by the in-session complex itinerary fetch.
         */
        private fun cacheCalendarResponse(
            targetSegmentIndex: Int?,
            isModify: Boolean,
            response: TspCalneDorResponse?
        ) {
            if (response?.data == null || targetSegmentIndex == null) return
            ApiCaller.bookingContext.cacheCalneDorResponse(targetSegmentIndex, response, isModify)
        }

        /**
         * Stores a flight search response in the booking context under a segment index; a null
         * response is dropped.
         */
        private fun cacheSearchFlightResponse(
            segmentIndex: Int?,
            boundType: TravelDirection?,
            response: ResponseModelV2?
        ) {
            if (response == null) return
            // The index falls back in three steps: the given segmentIndex, then the direction
            // index of boundType, then the direction index of DEPARTING. So a call with both
            // segmentIndex and boundType null still caches, under the departing direction's index.
            val cacheSegmentIndex = segmentIndex ?: boundType?.let { it.directionIndex() } ?: TravelDirection.DEPARTING.directionIndex()
            ApiCaller.bookingContext.cacheSearchResponse(cacheSegmentIndex, response)
        }
    }

    /**
     * Each of the four fields holds the continuation of the latest request of its kind, set
     * through the listener attach callbacks. loadCalneDor cancels all four before it starts. They
     * are never reset to null, so a later cancel may hit an already completed continuation, which
     * kotlinx coroutines treats as a no-op.
     */
    private var calneDorContinuation: CancellableContinuation<in DataResult<TspCalneDorResponse>>? = null
    private var calneDorDuringBookingSessionContinuation: CancellableContinuation<in SessionTimerBase.CallResult<TspCalneDorResponse>>? = null
    private var searchFlightContinuation: CancellableContinuation<in DataResult<ResponseModelV2>>? = null
    private var searchFlightDuringBookingSessionContinuation: CancellableContinuation<in SessionTimerBase.CallResult<ResponseModelV2>>? = null

    /**
     * These are the four request paths loadCalneDor can take. The single-itinerary variants carry
     * the dates, bound id and direction that buildCalendarRequest needs, and are data classes so
     * copy can swap in suggested dates. The complex variants are objects because their request is
     * built wholly from the booking context.
     */
    sealed interface SearchMode {
        data class SimpleSession(
            val departureDate: String?,
            val returnDate: String?,
            val selectedBoundId: String?,
            val boundType: TravelDirection?
        ) : SearchMode

        data class SimpleNoSession(
            val departureDate: String?,
            val returnDate: String?,
            val selectedBoundId: String?,
            val boundType: TravelDirection?
        ) : SearchMode

        data object ComplexItinerarySession : SearchMode
        data object ComplexItineraryNoSession : SearchMode
    }

    /**
     * The complex flow check wins over session state, and in that case the date arguments are
     * dropped. For example, complex false and session true gives SimpleSession holding the four
     * given values unchanged.
     */
    fun buildSearchMode(
        departureDate: String?,
        returnDate: String?,
        selectedBoundId: String?,
        boundType: TravelDirection?,
        isComplexItineraryFlow: Boolean,
        isDuringBookingSession: Boolean
    ): SearchMode {
        return if (isComplexItineraryFlow) {
            if (isDuringBookingSession) {
                SearchMode.ComplexItinerarySession
            } else {
                SearchMode.ComplexItineraryNoSession
            }
        } else if (isDuringBookingSession) {
            SearchMode.SimpleSession(departureDate, returnDate, selectedBoundId, boundType)
        } else {
            SearchMode.SimpleNoSession(departureDate, returnDate, selectedBoundId, boundType)
        }
    }

    /**
     * Wraps an argument exception in a failed DataResult of TECH_ERROR type, so request-building
     * errors and trace ID checks come back as ordinary failed results instead of thrown
     * exceptions.
     */
    fun <T> techErrorResult(exception: IllegalArgumentException): DataResult<T> {
        return DataResult.failure(APIServiceFailedModel(APIServiceFailedModel.ServiceErrorType.TECH_ERROR, null, exception))
    }

    /**
     * Returns the calendar result for the target segment, possibly from a second request. With the
     * defaults, the call runs in-session, resumes the timeout callback on success and uses the
     * booking context trace ID policy. Passing FORCE_NULL_IN_REQUEST marks the load as a
     * modify-journey load. If both segmentIndex and boundType are null there is no target index,
     * which skips caching and the suggestion step.
     */
    suspend fun loadCalneDor(
        isDuringBookingSession: Boolean = true,
        isResumeTimeoutCallbackWhenSuccess: Boolean = true,
        departureDate: String? = null,
        returnDate: String? = null,
        selectedBoundId: String? = null,
        boundType: TravelDirection? = null,
        segmentIndex: Int? = boundType?.let { it.directionIndex() },
        traceIdPolicy: ContextUsageMode = ContextUsageMode.USE_BOOKING_CONTEXT
    ): DataResult<TspCalneDorResponse> {
        // Cancel any calls still waiting from a previous load.
        calneDorContinuation?.cancel()
        // The search continuations are cancelled as well, so a flight search still pending from
        // loadSearchFlights is abandoned once a calendar load starts.
        calneDorDuringBookingSessionContinuation?.cancel()
        searchFlightContinuation?.cancel()
        searchFlightDuringBookingSessionContinuation?.cancel()

        // The == true comparison treats missing search criteria as a single-itinerary flow.
        val isComplexItineraryFlow = ApiCaller.bookingContext.searchCriteria?.hasMultipleSegments() == true
        val isModifyJourney = traceIdPolicy == ContextUsageMode.FORCE_NULL_IN_REQUEST
        val searchMode = buildSearchMode(
            departureDate,
            returnDate,
            selectedBoundId,
            boundType,
            isComplexItineraryFlow,
            isDuringBookingSession
        )
        // This repeats the default's derivation, so an explicit null segmentIndex passed with a
        // boundType still yields an index.
        val targetSegmentIndex = segmentIndex ?: boundType?.let { it.directionIndex() }
        // The first pass sets cacheDateShiftResponse, so its listener caches even a response
        // without data; the second pass below only caches responses that have data.
        val initialResult = resolveMode(
            searchMode,
            isModifyJourney,
            isResumeTimeoutCallbackWhenSuccess,
            targetSegmentIndex,
            cacheDateShiftResponse = true
        )
        val calendarResponse = initialResult.valueOrNull
        // When hasDataWithBlankTraceId reports true, the successful response is replaced by the
        // missing trace ID tech error. The same check runs again on the second pass.
        if (calendarResponse != null && calendarResponse.hasDataWithBlankTraceId()) {
            return missingTraceIdResult()
        }
        // A null value means a failure or a success without a body. Either way it is returned
        // unchanged and no suggestion is looked up.
        if (calendarResponse == null) return initialResult

        // CalendarMerger compares the response with the cached per-segment search contexts. A null
        // target index or no suggestion ends the load with the first result. The pair's first
        // value is used as the departure date and its second as the return date.
        val suggestion = CalendarMerger.findSuggestionFor(
            response = calendarResponse,
            detailsBySegmentIndex = ApiCaller.bookingContext.searchCache.contexts,
            targetSegmentIndex = targetSegmentIndex ?: return initialResult
        ) ?: return initialResult

        // Load the calendar again for the suggested dates of the target segment.
        val suggestionMode = when (searchMode) {
            is SearchMode.SimpleSession -> searchMode.copy(
                departureDate = suggestion.first,
                returnDate = suggestion.second
            )
            is SearchMode.SimpleNoSession -> searchMode.copy(
                departureDate = suggestion.first,
                returnDate = suggestion.second
            )
            else -> return initialResult
        }

        // The second pass reuses the same mode type, so it keeps the same session behaviour and
        // bound id as the first, with only the dates changed.
        val suggestionResult = resolveMode(
            suggestionMode,
            isModifyJourney,
            isResumeTimeoutCallbackWhenSuccess,
            targetSegmentIndex,
            cacheDateShiftResponse = false
        )
        // The suggested-date response gets the same trace ID check as the first response.
        val suggestionCalendarResponse = suggestionResult.valueOrNull
        if (suggestionCalendarResponse != null && suggestionCalendarResponse.hasDataWithBlankTraceId()) {
            return missingTraceIdResult()
        }
        // Only when the suggested-date load has data is the first response cached again, this time
        // with explicit dates. Each date prefers the search criteria segment (0 for departure, 1
        // for return), then the mode's own date; departure finally falls back to the suggestion's
        // first value. So a one-segment search with no return date in the mode caches a null
        // return date.
        if (suggestionCalendarResponse?.data != null) {
            ApiCaller.bookingContext.cacheCalneDorResponse(
                targetSegmentIndex,
                calendarResponse,
                departureDate = ApiCaller.bookingContext.searchCriteria?.segments?.getOrNull(0)?.departureDate?.toString()
                    ?: getDepartureDate(searchMode)
                    ?: suggestion.first,
                returnDate = ApiCaller.bookingContext.searchCriteria?.segments?.getOrNull(1)?.departureDate?.toString()
                    ?: getReturnDate(searchMode)
            )
        }
        // The suggestion result is returned even when it failed, in place of a successful first
        // result.
        return suggestionResult
    }

    /**
     * Only single-itinerary modes carry dates. Complex modes give null, which moves the date
     * fallbacks in loadCalneDor on to their next choice.
     */
    fun getDepartureDate(searchMode: SearchMode): String? = when (searchMode) {
        is SearchMode.SimpleSession -> searchMode.departureDate
        is SearchMode.SimpleNoSession -> searchMode.departureDate
        else -> null
    }

    /**
     * Mirrors getDepartureDate for the return date, with no further fallback in loadCalneDor.
     */
    fun getReturnDate(searchMode: SearchMode): String? = when (searchMode) {
        is SearchMode.SimpleSession -> searchMode.returnDate
        is SearchMode.SimpleNoSession -> searchMode.returnDate
        else -> null
    }

    /**
     * Dispatches one calendar request. The complex modes ignore dates and cacheDateShiftResponse,
     * and the no-session complex path also ignores isResumeTimeoutCallbackWhenSuccess.
     */
    suspend fun resolveMode(
        searchMode: SearchMode,
        isModifyJourney: Boolean,
        isResumeTimeoutCallbackWhenSuccess: Boolean,
        targetSegmentIndex: Int?,
        cacheDateShiftResponse: Boolean
    ): DataResult<TspCalneDorResponse> {
        return when (searchMode) {
            is SearchMode.ComplexItinerarySession -> fetchCalneDorDuringSession(
                isModifyJourney = isModifyJourney,
                isResumeTimeoutCallbackWhenSuccess = isResumeTimeoutCallbackWhenSuccess,
                targetSegmentIndex = targetSegmentIndex
            )
            is SearchMode.ComplexItineraryNoSession -> fetchCalneDor(
                isModifyJourney = isModifyJourney,
                targetSegmentIndex = targetSegmentIndex
            )
            is SearchMode.SimpleSession -> fetchSimpleCalendarDuringSession(
                searchMode,
                isModifyJourney,
                isResumeTimeoutCallbackWhenSuccess,
                targetSegmentIndex,
                cacheDateShiftResponse
            )
            is SearchMode.SimpleNoSession -> fetchSimpleCalendar(
                searchMode,
                isModifyJourney,
                targetSegmentIndex,
                cacheDateShiftResponse
            )
        }
    }

    /**
     * Fetches the complex-itinerary calendar inside a booking session. The request comes from the
     * whole booking context rather than from passed dates.
     */
    suspend fun fetchCalneDorDuringSession(
        isModifyJourney: Boolean,
        isResumeTimeoutCallbackWhenSuccess: Boolean,
        targetSegmentIndex: Int?
    ): DataResult<TspCalneDorResponse> {
        val requestModel = ApiCaller.bookingContext.buildFlightSearchRequest(isModifyJourney)
        return ApiCaller.fetchComplexCalneDorInSession(
            context = context,
            requestModel = requestModel,
            isResumeTimeoutCallbackWhenSuccess = isResumeTimeoutCallbackWhenSuccess,
            listener = object : ApiCaller.SuspendingListener<TspCalneDorResponse> {
                override fun attachContinuation(
                    continuation: CancellableContinuation<in SessionTimerBase.CallResult<TspCalneDorResponse>>
                ) {
                    // Stored so the next loadCalneDor can cancel this call while it waits.
                    calneDorDuringBookingSessionContinuation = continuation
                }

                override fun onSuccess(response: TspCalneDorResponse?) {
                    // Caches only when both the data and the target index are present, whatever
                    // cacheDateShiftResponse was in the caller.
                    cacheCalendarResponse(targetSegmentIndex, isModifyJourney, response)
                }

                // Errors are not cached; the listener does nothing with them.
                override fun onError(error: APIServiceFailedModel) = Unit
            }
        )
    }

    /**
     * Sends the same request as the in-session variant, but outside a session, and stores its
     * continuation in calneDorContinuation.
     */
    suspend fun fetchCalneDor(
        isModifyJourney: Boolean,
        targetSegmentIndex: Int?
    ): DataResult<TspCalneDorResponse> {
        val requestModel = ApiCaller.bookingContext.buildFlightSearchRequest(isModifyJourney)
        return ApiCaller.fetchComplexCalneDor(
            context = context,
            requestModel = requestModel,
            listener = object : ApiCaller.ContinuationListener<TspCalneDorResponse> {
                override fun attachResultContinuation(
                    continuation: CancellableContinuation<in DataResult<TspCalneDorResponse>>
                ) {
                    calneDorContinuation = continuation
                }

                override fun onSuccess(response: TspCalneDorResponse?) {
                    // Follows the same rule as the companion helper: there is no cache write
                    // without data or without a target index.
                    cacheCalendarResponseForSegment(targetSegmentIndex, isModifyJourney, response)
                }

                override fun onError(error: APIServiceFailedModel) = Unit
            }
        )
    }

    /**
     * Fetches the single-itinerary calendar outside a session, built from the mode's dates, bound
     * id and direction.
     */
    suspend fun fetchSimpleCalendar(
        searchMode: SearchMode.SimpleNoSession,
        isModifyJourney: Boolean,
        targetSegmentIndex: Int?,
        cacheDateShiftResponse: Boolean
    ): DataResult<TspCalneDorResponse> {
        // buildCalendarRequest may throw IllegalArgumentException. It is caught and returned as a
        // tech error, so no request is sent.
        val requestResult = try {
            ApiCaller.bookingContext.buildCalendarRequest(
                departureDate = searchMode.departureDate,
                returnDate = searchMode.returnDate,
                selectedBoundId = searchMode.selectedBoundId,
                boundType = searchMode.boundType,
                isModifyJourney = isModifyJourney
            )
        } catch (exception: IllegalArgumentException) {
            return techErrorResult(exception)
        }

        return ApiCaller.fetchSimpleCalneDor(
            context = context,
            requestModel = requestResult,
            listener = object : ApiCaller.ContinuationListener<TspCalneDorResponse> {
                override fun attachResultContinuation(
                    continuation: CancellableContinuation<in DataResult<TspCalneDorResponse>>
                ) {
                    // Shares this field with the complex no-session fetch, so only the most recent
                    // of them can be cancelled.
                    calneDorContinuation = continuation
                }

                override fun onSuccess(response: TspCalneDorResponse?) {
                    // Caches with the request's own dates, so a second pass stores the suggested
                    // dates it actually asked for.
                    cacheSearchFlightCalendarSession(
                        cacheDateShiftResponse,
                        targetSegmentIndex,
                        isModifyJourney,
                        requestResult,
                        response
                    )
                }

                override fun onError(error: APIServiceFailedModel) = Unit
            }
        )
    }

    /**
     * In-session counterpart of fetchSimpleCalendar, with the same request building and error
     * handling.
     */
    suspend fun fetchSimpleCalendarDuringSession(
        searchMode: SearchMode.SimpleSession,
        isModifyJourney: Boolean,
        isResumeTimeoutCallbackWhenSuccess: Boolean,
        targetSegmentIndex: Int?,
        cacheDateShiftResponse: Boolean,
    ): DataResult<TspCalneDorResponse> {
        // An invalid argument combination again becomes a tech error before any session call is
        // made.
        val requestResult = try {
            ApiCaller.bookingContext.buildCalendarRequest(
                departureDate = searchMode.departureDate,
                returnDate = searchMode.returnDate,
                selectedBoundId = searchMode.selectedBoundId,
                boundType = searchMode.boundType,
                isModifyJourney = isModifyJourney
            )
        } catch (exception: IllegalArgumentException) {
            return techErrorResult(exception)
        }

        return ApiCaller.fetchModelWithListener(
            context = context,
            requestModel = requestResult,
            isResumeTimeoutCallbackWhenSuccess = isResumeTimeoutCallbackWhenSuccess,
            listener = object : ApiCaller.SuspendingListener<TspCalneDorResponse> {
                override fun attachContinuation(
                    continuation: CancellableContinuation<in SessionTimerBase.CallResult<TspCalneDorResponse>>
                ) {
                    // Shares this field with the complex in-session fetch.
                    calneDorDuringBookingSessionContinuation = continuation
                }

                override fun onSuccess(response: TspCalneDorResponse?) {
                    // Uses the same caching rule as the no-session path: apply when this is the
                    // first pass or the response has data, and both the response and the target
                    // index exist.
                    cacheSearchFlightCalendar(
                        cacheDateShiftResponse = cacheDateShiftResponse,
                        targetSegmentIndex = targetSegmentIndex,
                        isModifyJourney = isModifyJourney,
                        requestResult = requestResult,
                        response = response
                    )
                }

                override fun onError(error: APIServiceFailedModel) = Unit
            }
        )
    }

    /**
     * Generic so the same error can be returned as a calendar result from either pass.
     */
    fun <T> missingTraceIdResult(): DataResult<T> {
        return techErrorResult(
            IllegalArgumentException("Air Calendar success response is missing a server trace ID.")
        )
    }

    /**
     * Uses the same check and call as the companion's cacheCalendarResponse; the no-session
     * complex fetch calls it.
     */
    private fun cacheCalendarResponseForSegment(
        targetSegmentIndex: Int?,
        isModifyJourney: Boolean,
        response: TspCalneDorResponse?
    ) {
        if (response?.data == null || targetSegmentIndex == null) return
        ApiCaller.bookingContext.cacheCalneDorResponse(targetSegmentIndex, response, isModifyJourney)
    }

    private fun cacheSearchFlightCalendar(
        cacheDateShiftResponse: Boolean,
        targetSegmentIndex: Int?,
        isModifyJourney: Boolean,
        requestResult: TspCalneDorRequest,
        response: TspCalneDorResponse?
    ) {
        // With cacheDateShiftResponse true, a response with null data is still applied; with it
        // false, that response is skipped. For example, first pass, index 0, null data: applied;
        // second pass, index 0, null data: not applied.
        if ((cacheDateShiftResponse || response?.data != null) && response != null && targetSegmentIndex != null) {
            ApiCaller.bookingContext.applyCalneDorResponse(
                segmentIndex = targetSegmentIndex,
                response = response,
                isModifyJourney = isModifyJourney,
                departureDate = requestResult.departureDate,
                returnDate = requestResult.returnDate
            )
        }
    }

    /**
     * Uses the same condition and call as cacheSearchFlightCalendar; the no-session calendar fetch
     * calls it.
     */
    private fun cacheSearchFlightCalendarSession(
        cacheDateShiftResponse: Boolean,
        targetSegmentIndex: Int?,
        isModifyJourney: Boolean,
        requestResult: TspCalneDorRequest,
        response: TspCalneDorResponse?
    ) {
        if ((cacheDateShiftResponse || response?.data != null) && response != null && targetSegmentIndex != null) {
            ApiCaller.bookingContext.applyCalneDorResponse(
                segmentIndex = targetSegmentIndex,
                response = response,
                isModifyJourney = isModifyJourney,
                departureDate = requestResult.departureDate,
                returnDate = requestResult.returnDate
            )
        }
    }

    /**
     * Loads flight results using the same two checks as loadCalneDor, but without a suggestion
     * step and without cancelling earlier requests first. It only stores its continuation so a
     * later loadCalneDor can cancel it.
     */
    suspend fun loadSearchFlights(
        isDuringBookingSession: Boolean = true,
        departureDate: String? = null,
        returnDate: String? = null,
        flightIds: String? = null,
        boundType: TravelDirection? = null,
        segmentIndex: Int? = boundType?.let { it.directionIndex() }
    ): DataResult<ResponseModelV2> {
        // Same flow test as loadCalneDor: a null search criteria counts as a simple flow.
        val isComplexItineraryFlow = ApiCaller.bookingContext.searchCriteria?.hasMultipleSegments() == true

        return if (isComplexItineraryFlow) {
            // Complex itineraries build the list request from the booking context alone, so dates
            // and flightIds go unused, and boundType only matters for caching.
            val requestModel = ApiCaller.bookingContext.buildFlightListRequest()
            if (isDuringBookingSession) {
                ApiCaller.fetchProfileDetail(
                    context = context,
                    requestModel = requestModel,
                    listener = object : ApiCaller.SuspendingListener<ResponseModelV2> {
                        override fun attachContinuation(
                            continuation: CancellableContinuation<in SessionTimerBase.CallResult<ResponseModelV2>>
                        ) {
                            // Stored so a later loadCalneDor can cancel this search while it is
                            // still pending.
                            searchFlightDuringBookingSessionContinuation = continuation
                        }

                        override fun onSuccess(response: ResponseModelV2?) {
                            cacheSearchFlightResponse(segmentIndex, boundType, response)
                        }

                        override fun onError(error: APIServiceFailedModel) = Unit
                    }
                )
            } else {
                ApiCaller.fetchProfileResult(
                    context = context,
                    requestModel = requestModel,
                    listener = object : ApiCaller.ContinuationListener<ResponseModelV2> {
                        override fun attachResultContinuation(
                            continuation: CancellableContinuation<in DataResult<ResponseModelV2>>
                        ) {
                            // Both no-session search paths share this field, so only the latest of
                            // them can be cancelled.
                            searchFlightContinuation = continuation
                        }

                        override fun onSuccess(response: ResponseModelV2?) {
                            cacheSearchFlightResponse(segmentIndex, boundType, response)
                        }

                        override fun onError(error: APIServiceFailedModel) = Unit
                    }
                )
            }
        } else {
            // For a single itinerary, the passed dates, flightIds and direction shape the
            // availability request.
            val requestModel = ApiCaller.bookingContext.buildAvailabilityRequest(departureDate, returnDate, flightIds, boundType)
            if (isDuringBookingSession) {
                ApiCaller.fetchContactDetail(
                    context = context,
                    requestModel = requestModel,
                    listener = object : ApiCaller.SuspendingListener<ResponseModelV2> {
                        override fun attachContinuation(
                            continuation: CancellableContinuation<in SessionTimerBase.CallResult<ResponseModelV2>>
                        ) {
                            searchFlightDuringBookingSessionContinuation = continuation
                        }

                        override fun onSuccess(response: ResponseModelV2?) {
                            // The cache index falls back from segmentIndex to boundType to the
                            // departing direction.
                            cacheSearchFlightResponse(segmentIndex, boundType, response)
                        }

                        override fun onError(error: APIServiceFailedModel) = Unit
                    }
                )
            } else {
                ApiCaller.fetchContactResult(
                    context = context,
                    requestModel = requestModel,
                    listener = object : ApiCaller.ContinuationListener<ResponseModelV2> {
                        override fun attachResultContinuation(
                            continuation: CancellableContinuation<in DataResult<ResponseModelV2>>
                        ) {
                            // The same shared field as the complex no-session path.
                            searchFlightContinuation = continuation
                        }

                        override fun onSuccess(response: ResponseModelV2?) {
                            // Uses the same caching as the other three search paths; a null
                            // response is not stored.
                            cacheSearchFlightResponse(segmentIndex, boundType, response)
                        }

                        override fun onError(error: APIServiceFailedModel) = Unit
                    }
                )
            }
        }
    }
}
