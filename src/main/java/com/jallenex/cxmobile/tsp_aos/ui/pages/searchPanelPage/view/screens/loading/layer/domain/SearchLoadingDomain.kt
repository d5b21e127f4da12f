/*
 * Runs a flight calendar search for the loading screen: it sorts each search into one of four
 * SearchState cases, based on whether the itinerary has multiple segments and whether a booking
 * session is active, then builds the matching request and calls the matching ApiCaller fetch. Each
 * fetch gets a private listener whose onSuccess passes the response to one of the save functions,
 * which write it into ApiCaller.bookingContext for the target segment. Requests come from the
 * passed SearchFlightData first, then the booking draft, then builders on the booking context.
 * After the first call, searchFlights turns responses flagged by hasDataWithBlankTraceId into
 * errors. For simple searches with retryDateShiftImmediately, it may also search again on dates
 * suggested by CalendarMerger and store the first response again.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.domain

import android.content.Context
import calnedor.TspCalneDorResponse
import calnedor.hasDataWithBlankTraceId
import app.fare.model.TravelDirection
import app.flight.segment.directionIndex
import app.flight.segment.hasMultipleSegments
import app.flight.segment.toCalneDorRequest
import app.flight.segment.toSearchRequest
import app.flight.segment.toSearchState
import app.flightrequest.TspCalneDorComplexItineraryRequest
import app.flightrequest.TspCalneDorRequest
import booking.CalendarMerger
import booking.ContextUsageMode
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchFlightData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionTimerBase.CallResult
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DataResult
import com.jallenex.cxmobile.tsp_aos.utils.ResultWrapper
import core.error.APIServiceFailedModel
import core.error.APIServiceFailedModel.ServiceErrorType

/**
 * Has no fields of its own; the state it reads and writes lives in ApiCaller.bookingContext, so
 * results of one search are visible to the next.
 */
class SearchLoadingDomain {

    /**
     * resolveSearchState picks one of these four cases from two flags. Only the simple cases carry
     * dates, selected bound and bound type, since the complex paths build their request from the
     * search state alone.
     */
    sealed interface SearchState {
        data class SimpleNoSession(
            val departureDate: String?,
            val returnDate: String?,
            val selectedBoundId: String?,
            val boundType: TravelDirection?
        ) : SearchState

        data object ComplexItineraryNoSession : SearchState

        data object ComplexItinerarySession : SearchState

        data class SimpleSession(
            val departureDate: String?,
            val returnDate: String?,
            val selectedBoundId: String?,
            val boundType: TravelDirection?
        ) : SearchState
    }

    /**
     * Listener for the session simple search. Only onSuccess has a body, and it forwards the
     * response to the save lambda given at construction; the other three listener classes below
     * follow the same shape for the other fetch calls.
     */
    private class SearchSaveCallback(
        private val save: (TspCalneDorResponse) -> Unit
    ) : ApiCaller.SuspendingListener<TspCalneDorResponse> {
        override fun onSuccess(response: TspCalneDorResponse) {
            save(response)
        }

        override fun onError(error: APIServiceFailedModel) {}

        override fun attachContinuation(
            continuation: kotlinx.coroutines.CancellableContinuation<in CallResult<TspCalneDorResponse>>
        ) {}
    }

    /**
     * Same forwarding as SearchSaveCallback, but implements ContinuationListener for the
     * no-session simple search.
     */
    private class SearchSaveListener(
        private val save: (TspCalneDorResponse) -> Unit
    ) : ApiCaller.ContinuationListener<TspCalneDorResponse> {
        override fun onSuccess(response: TspCalneDorResponse) {
            save(response)
        }

        override fun onError(error: APIServiceFailedModel) {}

        override fun attachResultContinuation(continuation: kotlinx.coroutines.CancellableContinuation<in DataResult<TspCalneDorResponse>>) {}
    }

    /**
     * Same forwarding shape, used by the session complex-itinerary search.
     */
    private class DateShiftSaveCallback(
        private val save: (TspCalneDorResponse) -> Unit
    ) : ApiCaller.SuspendingListener<TspCalneDorResponse> {
        override fun onSuccess(response: TspCalneDorResponse) {
            save(response)
        }

        override fun onError(error: APIServiceFailedModel) {}

        override fun attachContinuation(
            continuation: kotlinx.coroutines.CancellableContinuation<in CallResult<TspCalneDorResponse>>
        ) {}
    }

    /**
     * Same forwarding shape, used by the no-session complex-itinerary search.
     */
    private class DateShiftSaveListener(
        private val save: (TspCalneDorResponse) -> Unit
    ) : ApiCaller.ContinuationListener<TspCalneDorResponse> {
        override fun onSuccess(response: TspCalneDorResponse) {
            save(response)
        }

        override fun onError(error: APIServiceFailedModel) {}

        override fun attachResultContinuation(continuation: kotlinx.coroutines.CancellableContinuation<in DataResult<TspCalneDorResponse>>) {}
    }

    /**
     * Entry point. segmentIndex defaults to boundType's directionIndex(). If boundType is null and
     * no index is given, the save functions here store nothing and no retry happens.
     */
    suspend fun searchFlights(
        context: Context?,
        isDuringBookingSession: Boolean = true,
        isResumeTimeoutCallbackWhenSuccess: Boolean = true,
        searchFlightData: SearchFlightData? = null,
        departureDate: String? = null,
        returnDate: String? = null,
        selectedBoundId: String? = null,
        boundType: TravelDirection? = TravelDirection.DEPARTING,
        segmentIndex: Int? = boundType?.let { it.directionIndex() },
        traceIdPolicy: ContextUsageMode = ContextUsageMode.USE_BOOKING_CONTEXT,
        retryDateShiftImmediately: Boolean = false
    ): ResultWrapper<TspCalneDorResponse> {
        // Criteria come from the passed data, then the context's searchCriteria, then the booking
        // draft. They decide hasMultipleSegments and later supply the original dates when the
        // first response is stored again.
        val searchState = searchFlightData?.toSearchState()
            ?: ApiCaller.bookingContext.searchCriteria
            ?: ApiCaller.bookingContext.bookingDraft?.toSearchState()
        val hasMultipleSegments = searchState?.hasMultipleSegments() == true
        val forceNullTraceId = traceIdPolicy == ContextUsageMode.FORCE_NULL_IN_REQUEST
        // Re-derives the index when the caller passed null explicitly, because a default
        // expression only runs when the argument is omitted.
        val segmentIndex = segmentIndex ?: boundType?.let { it.directionIndex() }
        val searchStage = resolveSearchState(
            departureDate = departureDate,
            returnDate = returnDate,
            selectedBoundId = selectedBoundId,
            boundType = boundType,
            isComplexItinerary = hasMultipleSegments,
            isDuringBookingSession = isDuringBookingSession,
        )

        // Simple cases always pass cacheDateShiftResponse = true, so even a response with null
        // data is stored. Complex cases store data-less responses only when
        // retryDateShiftImmediately is true.
        val initialResult = when (searchStage) {
            is SearchState.ComplexItinerarySession ->
                searchComplexItinerarySession(
                    searchStage = searchStage,
                    context = context,
                    searchFlightData = searchFlightData,
                    forceNullTraceId = forceNullTraceId,
                    isResumeTimeoutCallbackWhenSuccess = isResumeTimeoutCallbackWhenSuccess,
                    targetSegmentIndex = segmentIndex,
                    cacheDateShiftResponse = retryDateShiftImmediately
                )

            is SearchState.ComplexItineraryNoSession ->
                searchComplexItineraryNoSession(
                    searchStage = searchStage,
                    context = context,
                    searchFlightData = searchFlightData,
                    forceNullTraceId = forceNullTraceId,
                    targetSegmentIndex = segmentIndex,
                    cacheDateShiftResponse = retryDateShiftImmediately
                )

            is SearchState.SimpleSession ->
                searchSimpleSession(
                    searchStage = searchStage,
                    context = context,
                    searchFlightData = searchFlightData,
                    forceNullTraceId = forceNullTraceId,
                    isResumeTimeoutCallbackWhenSuccess = isResumeTimeoutCallbackWhenSuccess,
                    targetSegmentIndex = segmentIndex,
                    cacheDateShiftResponse = true
                )

            is SearchState.SimpleNoSession ->
                searchSimpleNoSession(
                    searchStage = searchStage,
                    context = context,
                    searchFlightData = searchFlightData,
                    forceNullTraceId = forceNullTraceId,
                    targetSegmentIndex = segmentIndex,
                    cacheDateShiftResponse = true
                )
        }

        // Runs after the fetch has returned, so anything onSuccess already saved stays in
        // bookingContext. The caller simply receives a TECH_ERROR instead of the response.
        if (initialResult.valueOrNull?.hasDataWithBlankTraceId() == true) return missingTraceIdError()

        val isSimpleSearch = searchStage is SearchState.SimpleSession ||
                searchStage is SearchState.SimpleNoSession
        // Complex searches, and any call without retryDateShiftImmediately, end here with the
        // first result.
        if (!isSimpleSearch || !retryDateShiftImmediately) return initialResult

        // An error result, or one with no value, is returned as is with no retry.
        val initialResponse = initialResult.valueOrNull ?: return initialResult
        val storedCalendars = ApiCaller.bookingContext.searchCache.contexts
        // Without a segment index there is nothing to look up a suggestion for, so the first
        // result stands.
        if (segmentIndex == null) return initialResult
        // Retry once with the dates suggested from the stored calendars
        val updatedDates =
            CalendarMerger.findSuggestionFor(initialResponse, storedCalendars, segmentIndex)
                ?: return initialResult
        // Only the two simple cases reach this point, so the else branch only satisfies the
        // exhaustive when. Because the retry's save lambda uses its own request, the new response
        // is stored under the suggested dates.
        val retriedResult = when (searchStage) {
            is SearchState.SimpleSession ->
                searchSimpleSession(
                    searchStage = searchStage.copy(
                        departureDate = updatedDates.first,
                        returnDate = updatedDates.second,
                    ),
                    context = context,
                    searchFlightData = searchFlightData,
                    forceNullTraceId = forceNullTraceId,
                    isResumeTimeoutCallbackWhenSuccess = isResumeTimeoutCallbackWhenSuccess,
                    targetSegmentIndex = segmentIndex,
                    cacheDateShiftResponse = true,
                )

            is SearchState.SimpleNoSession ->
                searchSimpleNoSession(
                    searchStage = searchStage.copy(
                        departureDate = updatedDates.first,
                        returnDate = updatedDates.second,
                    ),
                    context = context,
                    searchFlightData = searchFlightData,
                    forceNullTraceId = forceNullTraceId,
                    targetSegmentIndex = segmentIndex,
                    cacheDateShiftResponse = true,
                )

            else -> initialResult
        }

        // The retried response gets the same trace ID check as the first one, and the same
        // TECH_ERROR on failure.
        if (retriedResult.valueOrNull?.hasDataWithBlankTraceId() == true) {
            return missingTraceIdError()
        }

        // The first response is stored again only when the retried one has data. Otherwise the
        // retried result is returned and bookingContext is not touched here.
        val finalResponse = retriedResult.valueOrNull
        if (finalResponse?.data != null) {
            // searchStage is unchanged by the earlier copy calls, so these are the dates from
            // before the suggestion.
            val selectedDates: Pair<String?, String?> = when (searchStage) {
                is SearchState.SimpleSession ->
                    Pair(searchStage.departureDate, searchStage.returnDate)

                is SearchState.SimpleNoSession ->
                    Pair(searchStage.departureDate, searchStage.returnDate)

                else -> Pair(null, null)
            }
            val preservedCriteria = searchState
            // Prefers the second segment of the saved criteria. For a one-segment search,
            // getOrNull(1) is null and the original return date is used.
            val storedReturnDate = preservedCriteria
                ?.segments
                ?.getOrNull(1)
                ?.departureDate
                ?.toString()
                ?: selectedDates.second

            // The first response is stored with the dates of the original criteria
            ApiCaller.bookingContext.applyCalneDorResponse(
                segmentIndex = segmentIndex,
                response = initialResponse,
                isModifyJourney = forceNullTraceId,
                departureDate = preservedCriteria
                    ?.segments
                    ?.getOrNull(0)
                    ?.departureDate
                    ?.toString()
                    ?: selectedDates.first
                    ?: updatedDates.first,
                returnDate = storedReturnDate
            )
        }

        // When a retry ran, callers get the retried result rather than the first one, even if its
        // data is null.
        return retriedResult
    }

    /**
     * Save step for the no-session complex search. With cacheDateShiftResponse false, a response
     * with null data is dropped. For example, false plus data == null gives storedResponse null
     * and an early return. A null targetSegmentIndex also stores nothing. No dates are passed,
     * unlike saveSearchResult.
     */
    fun saveDateShiftResponse(
        cacheDateShiftResponse: Boolean,
        targetSegmentIndex: Int?,
        forceNullTraceId: Boolean,
        response: TspCalneDorResponse?
    ) {
        val storedResponse = if (cacheDateShiftResponse) response
        else response?.takeIf { it.data != null }

        if (storedResponse == null || targetSegmentIndex == null) return

        ApiCaller.bookingContext.applyCalneDorResponse(
            segmentIndex = targetSegmentIndex,
            response = storedResponse,
            isModifyJourney = forceNullTraceId,
        )
    }

    /**
     * Same filter and write as saveDateShiftResponse, used by the session complex search.
     */
    fun saveDateShiftSessionResponse(
        cacheDateShiftResponse: Boolean,
        targetSegmentIndex: Int?,
        forceNullTraceId: Boolean,
        response: TspCalneDorResponse?
    ) {
        val storedResponse = if (cacheDateShiftResponse) response
        else response?.takeIf { it.data != null }

        if (storedResponse == null || targetSegmentIndex == null) return

        ApiCaller.bookingContext.applyCalneDorResponse(
            segmentIndex = targetSegmentIndex,
            response = storedResponse,
            isModifyJourney = forceNullTraceId,
        )
    }

    /**
     * Save step for the no-session simple search. It uses the same filter as the date-shift
     * savers, but also stores the request's departure and return dates. On a retry, these are the
     * suggested dates.
     */
    fun saveSearchResult(
        cacheDateShiftResponse: Boolean,
        targetSegmentIndex: Int?,
        forceNullTraceId: Boolean,
        request: TspCalneDorRequest,
        response: TspCalneDorResponse?
    ) {
        val storedResponse = if (cacheDateShiftResponse) response
        else response?.takeIf { it.data != null }

        if (storedResponse == null || targetSegmentIndex == null) return

        ApiCaller.bookingContext.applyCalneDorResponse(
            segmentIndex = targetSegmentIndex,
            response = storedResponse,
            isModifyJourney = forceNullTraceId,
            departureDate = request.departureDate,
            returnDate = request.returnDate
        )
    }

    /**
     * Session counterpart of saveSearchResult, with identical filtering and the request's dates.
     */
    fun saveSearchSessionResult(
        cacheDateShiftResponse: Boolean,
        targetSegmentIndex: Int?,
        forceNullTraceId: Boolean,
        request: TspCalneDorRequest,
        response: TspCalneDorResponse?
    ) {
        val storedResponse = if (cacheDateShiftResponse) response
        else response?.takeIf { it.data != null }

        if (storedResponse == null || targetSegmentIndex == null) return

        ApiCaller.bookingContext.applyCalneDorResponse(
            segmentIndex = targetSegmentIndex,
            response = storedResponse,
            isModifyJourney = forceNullTraceId,
            departureDate = request.departureDate,
            returnDate = request.returnDate
        )
    }

    /**
     * Complex takes precedence over session. For example, (isComplexItinerary true,
     * isDuringBookingSession false) yields ComplexItineraryNoSession and drops the passed dates
     * and bound, while (false, false) yields SimpleNoSession carrying them.
     */
    fun resolveSearchState(
        departureDate: String?,
        returnDate: String?,
        selectedBoundId: String?,
        boundType: TravelDirection?,
        isComplexItinerary: Boolean,
        isDuringBookingSession: Boolean
    ): SearchState = when {
        isComplexItinerary && isDuringBookingSession -> SearchState.ComplexItinerarySession

        isComplexItinerary -> SearchState.ComplexItineraryNoSession

        isDuringBookingSession -> SearchState.SimpleSession(
            departureDate = departureDate,
            returnDate = returnDate,
            selectedBoundId = selectedBoundId,
            boundType = boundType
        )

        else -> SearchState.SimpleNoSession(
            departureDate = departureDate,
            returnDate = returnDate,
            selectedBoundId = selectedBoundId,
            boundType = boundType
        )
    }

    /**
     * Used when a response is flagged by hasDataWithBlankTraceId, so it reaches the caller as a
     * TECH_ERROR, like a request-building failure.
     */
    fun <T> missingTraceIdError(): ResultWrapper<T> =
        toErrorResult(IllegalArgumentException("Air Calendar success response is missing a server trace ID."))

    /**
     * Wraps the exception in a TECH_ERROR APIServiceFailedModel with null as the second argument.
     * The local failures in this class share this one error type.
     */
    fun <T> toErrorResult(cause: IllegalArgumentException): ResultWrapper<T> =
        ResultWrapper.error(
            APIServiceFailedModel(
                ServiceErrorType.TECH_ERROR,
                null,
                cause
            )
        )

    /**
     * Tries request sources in order: passed data, then the booking draft, then
     * buildCalendarRequest on the context. A source is skipped when resolveSegmentRequest returns
     * null. Any IllegalArgumentException while building becomes an error result, and no call is
     * made.
     */
    suspend fun searchSimpleSession(
        searchStage: SearchState.SimpleSession,
        context: Context?,
        searchFlightData: SearchFlightData?,
        forceNullTraceId: Boolean,
        isResumeTimeoutCallbackWhenSuccess: Boolean,
        targetSegmentIndex: Int?,
        cacheDateShiftResponse: Boolean
    ): ResultWrapper<TspCalneDorResponse> {
        val request = try {
            resolveSegmentRequest(
                searchFlightData = searchFlightData,
                selectedBoundId = searchStage.selectedBoundId,
                boundType = searchStage.boundType,
                departureDate = searchStage.departureDate,
                returnDate = searchStage.returnDate,
                forceNullTraceId = forceNullTraceId
            ) ?: resolveSegmentRequest(
                searchFlightData = ApiCaller.bookingContext.bookingDraft,
                selectedBoundId = searchStage.selectedBoundId,
                boundType = searchStage.boundType,
                departureDate = searchStage.departureDate,
                returnDate = searchStage.returnDate,
                forceNullTraceId = forceNullTraceId
            ) ?: ApiCaller.bookingContext.buildCalendarRequest(
                departureDate = searchStage.departureDate,
                returnDate = searchStage.returnDate,
                selectedBoundId = searchStage.selectedBoundId,
                boundType = searchStage.boundType,
                forceNullTraceId = forceNullTraceId,
            )
        } catch (error: IllegalArgumentException) {
            return toErrorResult(error)
        }
        // Only the session paths forward isResumeTimeoutCallbackWhenSuccess. The lambda captures
        // request, so the stored dates match the ones sent.
        return ApiCaller.fetchModelWithListener(
            context = context,
            requestModel = request,
            isResumeTimeoutCallbackWhenSuccess = isResumeTimeoutCallbackWhenSuccess,
            listener = SearchSaveCallback { response ->
                saveSearchSessionResult(
                    cacheDateShiftResponse = cacheDateShiftResponse,
                    targetSegmentIndex = targetSegmentIndex,
                    forceNullTraceId = forceNullTraceId,
                    request = request,
                    response = response
                )
            }
        )
    }

    /**
     * Same request fallback and error handling as searchSimpleSession, without the session timeout
     * flag.
     */
    suspend fun searchSimpleNoSession(
        searchStage: SearchState.SimpleNoSession,
        context: Context?,
        searchFlightData: SearchFlightData?,
        forceNullTraceId: Boolean,
        targetSegmentIndex: Int?,
        cacheDateShiftResponse: Boolean
    ): ResultWrapper<TspCalneDorResponse> {
        val request = try {
            resolveSegmentRequest(
                searchFlightData = searchFlightData,
                selectedBoundId = searchStage.selectedBoundId,
                boundType = searchStage.boundType,
                departureDate = searchStage.departureDate,
                returnDate = searchStage.returnDate,
                forceNullTraceId = forceNullTraceId
            ) ?: resolveSegmentRequest(
                searchFlightData = ApiCaller.bookingContext.bookingDraft,
                selectedBoundId = searchStage.selectedBoundId,
                boundType = searchStage.boundType,
                departureDate = searchStage.departureDate,
                returnDate = searchStage.returnDate,
                forceNullTraceId = forceNullTraceId
            ) ?: ApiCaller.bookingContext.buildCalendarRequest(
                departureDate = searchStage.departureDate,
                returnDate = searchStage.returnDate,
                selectedBoundId = searchStage.selectedBoundId,
                boundType = searchStage.boundType,
                forceNullTraceId = forceNullTraceId,
            )
        } catch (error: IllegalArgumentException) {
            return toErrorResult(error)
        }
        // Uses fetchFlightResult with a ContinuationListener instead of the session call.
        return ApiCaller.fetchFlightResult(
            context = context,
            request = request,
            listener = SearchSaveListener { response ->
                saveSearchResult(
                    cacheDateShiftResponse = cacheDateShiftResponse,
                    targetSegmentIndex = targetSegmentIndex,
                    forceNullTraceId = forceNullTraceId,
                    request = request,
                    response = response
                )
            }
        )
    }

    /**
     * Unlike the simple paths, request building here has no try/catch, so an exception from it
     * propagates out of searchFlights.
     */
    suspend fun searchComplexItinerarySession(
        searchStage: SearchState.ComplexItinerarySession,
        context: Context?,
        searchFlightData: SearchFlightData?,
        forceNullTraceId: Boolean,
        isResumeTimeoutCallbackWhenSuccess: Boolean,
        targetSegmentIndex: Int?,
        cacheDateShiftResponse: Boolean
    ): ResultWrapper<TspCalneDorResponse> {
        // resolveTripRequest returns null for data without multiple segments. Single-segment data
        // therefore falls through to the draft and then to buildFlightSearchRequest.
        val request = resolveTripRequest(
            searchFlightData = searchFlightData,
            forceNullTraceId = forceNullTraceId
        ) ?: resolveTripRequest(
            searchFlightData = ApiCaller.bookingContext.bookingDraft,
            forceNullTraceId = forceNullTraceId
        ) ?: ApiCaller.bookingContext.buildFlightSearchRequest(
            forceNullTraceId = forceNullTraceId,
        )
        // The session flag is passed on as showRetryDialogWhenFail, not as a timeout resume flag.
        return ApiCaller.fetchComplexItinerarySession(
            context = context,
            request = request,
            showRetryDialogWhenFail = isResumeTimeoutCallbackWhenSuccess,
            onRespWrapper = DateShiftSaveCallback { response ->
                saveDateShiftSessionResponse(
                    cacheDateShiftResponse = cacheDateShiftResponse,
                    targetSegmentIndex = targetSegmentIndex,
                    forceNullTraceId = forceNullTraceId,
                    response = response
                )
            }
        )
    }

    /**
     * No-session complex search with the same request fallback, no try/catch, and the
     * DateShiftSaveListener save path.
     */
    suspend fun searchComplexItineraryNoSession(
        searchStage: SearchState.ComplexItineraryNoSession,
        context: Context?,
        searchFlightData: SearchFlightData?,
        forceNullTraceId: Boolean,
        targetSegmentIndex: Int?,
        cacheDateShiftResponse: Boolean
    ): ResultWrapper<TspCalneDorResponse> {
        val request = resolveTripRequest(
            searchFlightData = searchFlightData,
            forceNullTraceId = forceNullTraceId
        ) ?: resolveTripRequest(
            searchFlightData = ApiCaller.bookingContext.bookingDraft,
            forceNullTraceId = forceNullTraceId
        ) ?: ApiCaller.bookingContext.buildFlightSearchRequest(
            forceNullTraceId = forceNullTraceId,
        )
        return ApiCaller.fetchComplexItinerary(
            context = context,
            request = request,
            listener = DateShiftSaveListener { response ->
                saveDateShiftResponse(
                    cacheDateShiftResponse = cacheDateShiftResponse,
                    targetSegmentIndex = targetSegmentIndex,
                    forceNullTraceId = forceNullTraceId,
                    response = response
                )
            }
        )
    }


    /**
     * Returns null only when searchFlightData is null or yields no search state, which tells
     * callers to try the next source. forceNullTraceId, which searchFlights sets for
     * FORCE_NULL_IN_REQUEST, replaces the context trace ID with null.
     */
    fun resolveSegmentRequest(
        searchFlightData: SearchFlightData?,
        selectedBoundId: String?,
        boundType: TravelDirection?,
        departureDate: String?,
        returnDate: String?,
        forceNullTraceId: Boolean
    ): TspCalneDorRequest? {
        val traceId = if (forceNullTraceId) null else ApiCaller.bookingContext.traceId
        val searchState = searchFlightData?.toSearchState() ?: return null
        return searchState.toCalneDorRequest(
            traceId = traceId,
            departureDate = departureDate,
            returnDate = returnDate,
            selectedBoundId = selectedBoundId,
            boundType = boundType,
        )
    }

    /**
     * Returns null when the data is missing or does not have multiple segments. The request also
     * takes the context's selectionState.
     */
    fun resolveTripRequest(
        searchFlightData: SearchFlightData?,
        forceNullTraceId: Boolean
    ): TspCalneDorComplexItineraryRequest? {
        // When forced, trip is null, and orEmpty sends an empty string in place of the context
        // trace ID.
        val trip = if (forceNullTraceId) null else ApiCaller.bookingContext.traceId
        return searchFlightData
            ?.toSearchState()
            ?.takeIf { it.hasMultipleSegments() }
            ?.toSearchRequest(
                selectionState = ApiCaller.bookingContext.selectionState,
                traceId = trip.orEmpty()
            )
    }
}
