/*
 * Builds a deep-link session creation request from the booking context's current search criteria
 * and sends it with fetchCommitResult. On a non-null response it stores the returned trace id in
 * the booking context, and the call's ResultWrapper is returned to the caller.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.domain

import android.content.Context
import app.deeplink.DeepLinkSessionCreationResponse
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DataResult
import com.jallenex.cxmobile.tsp_aos.utils.ResultWrapper
import core.error.APIServiceFailedModel
import kotlinx.coroutines.CancellableContinuation
import tsp.deeplink.TspDeepLinkSessionCreationRequest

/**
 * Fetches loading screen information (origin/destination, dates, passengers, cabin class)
 * from the deep-link session API.
 */
internal class LoadingInfoLoader {

    suspend fun loadLoadingInfo(context: Context): ResultWrapper<DeepLinkSessionCreationResponse> {
        val bookingDraft = ApiCaller.bookingContext.searchCriteria
        // The first segment supplies origin, destination and departure date. The second segment's
        // departure date becomes the return date, so a one-segment search sends a null returnDate.
        val firstSegment = bookingDraft?.segments?.firstOrNull()
        val secondSegment = bookingDraft?.segments?.getOrNull(1)
        val passengerCounts = bookingDraft?.passengerCounts
        // A missing draft still produces a request, with empty strings for origin, destination,
        // departure date and cabin class, and zero for each passenger count. The promotion code is
        // trimmed and blank becomes null, so "  " is sent as null and " AB " as "AB".
        val request = TspDeepLinkSessionCreationRequest(
            origin = firstSegment?.rawOriginAirportCode.orEmpty(),
            destination = firstSegment?.rawDestinationAirportCode.orEmpty(),
            departureDate = firstSegment?.departureDate?.toString().orEmpty(),
            returnDate = secondSegment?.departureDate?.toString(),
            cabinClass = bookingDraft?.cabinClass?.classType.orEmpty(),
            adult = passengerCounts?.adults ?: 0,
            youngAdult = passengerCounts?.youngAdults ?: 0,
            child = passengerCounts?.children ?: 0,
            infant = passengerCounts?.infants ?: 0,
            student = 0,
            promotionCode = bookingDraft?.promotionCode?.trim()?.takeIf { it.isNotBlank() }
        )
        return ApiCaller.fetchCommitResult(
            context,
            request,
            object : ApiCaller.ContinuationListener<DeepLinkSessionCreationResponse> {
                override fun onError(error: APIServiceFailedModel) {}
                override fun attachResultContinuation(continuation: CancellableContinuation<in DataResult<DeepLinkSessionCreationResponse>>) {}
                override fun onSuccess(response: DeepLinkSessionCreationResponse?) {
                    // Only the trace id is updated; a null response leaves the booking context
                    // unchanged.
                    response?.let {
                        ApiCaller.bookingContext.updateTspTraceId(it.tspTraceId)
                    }
                }
            }
        )
    }
}
