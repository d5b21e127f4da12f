package com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.screen.layer.domain

import android.content.Context
import app.fare.model.SearchPanelErrorMapper
import app.fare.model.TripType
import app.flight.offer.OfferPriceResponse2
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionTimerBase
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import core.error.APIServiceFailedModel
import kotlinx.coroutines.CancellableContinuation
import tsp.offer.request.TspOfferPriceForMultiCityRequestModel

/**
 * Stateless object that loads fares for the MelmeLioPage data layer.
 */
class MelmeLioLoader {

    /**
     * Fetches fares for the standard flow,
     * routing through the booking-summary endpoint for Multi-City/Stopover trips,
     * or the offer endpoint for all other trips.
     *
     * @return a [MelmeLioResult] variant representing the outcome.
     */
    suspend fun fetchFares(
        context: Context,
        multiCityRequestModel: TspOfferPriceForMultiCityRequestModel? = null,
    ): MelmeLioResult {
        // Multi-city and stopover trips use the booking-summary endpoint; every other trip type,
        // including a null one, uses the offer endpoint.
        val tripType = ApiCaller.bookingContext.searchCriteria?.tripMetadata?.tripType
        val isMulti = (tripType == TripType.MULTI_CITY || tripType == TripType.STOPOVER)

        val listener = MelmeLioCallback(context)

        val result = if (isMulti) {
            // An explicit request model takes precedence over the one stored in the booking
            // context.
            val request = multiCityRequestModel ?: ApiCaller.bookingContext.multiCityRequest
            ApiCaller.fetchBookingSummary(
                context = context,
                requestModel = request,
                listener = listener,
            )
        } else {
            ApiCaller.fetchOffers(context, listener = listener)
        }

        // A result that is neither success nor error maps to a plain failure with no error model.
        return when {
            result.isSuccess -> MelmeLioResult.SuccessResult(result.valueOrNull)
            result.isError -> {
                val model = result.error
                // Only the first error code is checked; a quota-exceeded code yields a retryable
                // failure, any other error yields a plain failure.
                val isQuotaExceeded = SearchPanelErrorMapper.isQuotaExceeded(extractFirstCode(model))
                if (isQuotaExceeded) {
                    MelmeLioResult.RetryableFailureResult(model)
                } else {
                    MelmeLioResult.FailureResult(model)
                }
            }
            else -> MelmeLioResult.FailureResult(null)
        }
    }

    /**
     * Extracts the primary error code from the composite [APIServiceFailedModel].
     */
    fun extractFirstCode(model: APIServiceFailedModel?): String? =
        model?.coreRetrofitErrorModel?.errors?.firstOrNull()?.code

    // ──────────────────────────────────────────────────────────────────────
    //  Internal Listener
    // ──────────────────────────────────────────────────────────────────────

    /**
     * Listener for [fetchFares] calls.
     * Stores the [OfferPriceResponse2] in the booking context on success.
     */
    private class MelmeLioCallback(
        private val context: Context,
    ) : ApiCaller.SuspendingListener<OfferPriceResponse2> {
        /**
         * The offers are stored in the booking context before fetchFares wraps the same response,
         * so later readers of the context see it.
         */
        override fun onSuccess(response: OfferPriceResponse2?) {
            if (response != null) {
                ApiCaller.bookingContext.storeOffers(context, response)
            }
        }

        override fun onError(error: APIServiceFailedModel) {
            // Handled by caller
        }

        /**
         * Left empty because the result is taken from the returned value, not resumed through this
         * continuation.
         */
        override fun attachContinuation(continuation: CancellableContinuation<in SessionTimerBase.CallResult<OfferPriceResponse2>>) {
        }
    }
}
