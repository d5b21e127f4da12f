/*
 * Runs the flight search for the loading screen using the shared booking context. When the current
 * search criteria have multiple segments it sends a flight-list request; otherwise it sends an
 * availability request built from the optional dates, flight ids and bound type. On each path,
 * isDuringBookingSession chooses between a detail call with a SuspendingListener and a result call
 * with a ContinuationListener. A non-null success response is cached in the booking context under
 * a segment index. The ResultWrapper from the ApiCaller call is returned as-is, and the listeners'
 * error and continuation hooks do nothing.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.domain

import android.content.Context
import app.fare.model.TravelDirection
import app.flight.model.ResponseModelV2
import app.flight.segment.directionIndex
import segment.hasMultipleSegments
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionTimerBase
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DataResult
import com.jallenex.cxmobile.tsp_aos.utils.ResultWrapper
import core.error.APIServiceFailedModel
import kotlinx.coroutines.CancellableContinuation

/**
 * Fetches flight availability data from the search API.
 * Handles both one-way/single-segment (availability) and multi-segment (profile) searches,
 * and caches the response in the booking context.
 */
internal class FlightSearchLoader {

    /**
     * segmentIndex defaults to boundType's directionIndex only when the argument is omitted. It is
     * null when boundType is null.
     */
    suspend fun loadFlightSearch(
        context: Context,
        isDuringBookingSession: Boolean = true,
        departureDate: String? = null,
        returnDate: String? = null,
        flightIds: String? = null,
        boundType: TravelDirection? = null,
        segmentIndex: Int? = boundType?.let { it.directionIndex() },
    ): ResultWrapper<ResponseModelV2> {
        val bookingDraft = ApiCaller.bookingContext.searchCriteria
        // The cache index is segmentIndex, then boundType's index, then the departing index. The
        // middle fallback applies when a caller passes segmentIndex = null explicitly together
        // with a bound type; for example, boundType set and segmentIndex = null caches under
        // boundType's directionIndex.
        val onSegmentSelected:(ResponseModelV2?)->Unit = { response ->
            response?.let {
                // Without a segment index or bound type, the departing bound's index is used
                ApiCaller.bookingContext.cacheSearchResponse(
                    segmentIndex ?: boundType?.let { it.directionIndex() } ?: TravelDirection.DEPARTING
                        .directionIndex(), it
                )
            }
        }
        // A null searchCriteria or a single-segment search goes to the availability path. The
        // multi-segment path returns early and ignores departureDate, returnDate, flightIds and
        // boundType, since its request comes only from booking context state.
        if (bookingDraft!= null && bookingDraft.hasMultipleSegments()) {
            val profileRequest = ApiCaller.bookingContext.buildFlightListRequest()
            return if (isDuringBookingSession) {
                // During a booking session the detail call is used, with a listener whose
                // continuation carries a SessionTimerBase.CallResult. Otherwise the result call is
                // used, with a DataResult continuation.
                ApiCaller.fetchProfileDetail(
                    context, profileRequest,
                    object : ApiCaller.SuspendingListener<ResponseModelV2> {
                        override fun onError(error: APIServiceFailedModel) {}
                        override fun attachContinuation(
                            continuation: CancellableContinuation<in SessionTimerBase.CallResult<ResponseModelV2>>
                        ) {}
                        override fun onSuccess(response: ResponseModelV2?) {
                            onSegmentSelected(response)
                        }
                    }
                )
            } else {
                ApiCaller.fetchProfileResult(
                    context, profileRequest,
                    object : ApiCaller.ContinuationListener<ResponseModelV2> {
                        override fun onError(error: APIServiceFailedModel) {}
                        override fun attachResultContinuation(continuation: CancellableContinuation<in DataResult<ResponseModelV2>>) {}
                        override fun onSuccess(response: ResponseModelV2?) {
                            onSegmentSelected(response)
                        }
                    }
                )
            }
        }

        // The optional overrides are passed straight through, so null values are left for
        // buildAvailabilityRequest to handle.
        val availabilityRequest = ApiCaller.bookingContext.buildAvailabilityRequest(
            departureDate = departureDate,
            returnDate = returnDate,
            flightIds = flightIds,
            boundType = boundType
        )

        return if (isDuringBookingSession) {
            // The session flag chooses between the two calls here just as it does on the
            // multi-segment path.
            ApiCaller.fetchContactDetail(
                context, availabilityRequest,
                object : ApiCaller.SuspendingListener<ResponseModelV2> {
                    override fun onError(error: APIServiceFailedModel) {}
                    override fun attachContinuation(
                        continuation: CancellableContinuation<in SessionTimerBase.CallResult<ResponseModelV2>>
                    ) {}
                    override fun onSuccess(response: ResponseModelV2?) {
                        onSegmentSelected(response)
                    }
                }
            )
        } else {
            ApiCaller.fetchContactResult(
                context, availabilityRequest,
                object : ApiCaller.ContinuationListener<ResponseModelV2> {
                    override fun onError(error: APIServiceFailedModel) {}
                    override fun attachResultContinuation(continuation: CancellableContinuation<in DataResult<ResponseModelV2>>) {}
                    override fun onSuccess(response: ResponseModelV2?) {
                        onSegmentSelected(response)
                    }
                }
            )
        }
    }

}
