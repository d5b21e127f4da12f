/*
 * Wraps the trip summary network calls in suspend functions that each return ApiCaller's
 * DataResult. Every method builds its request from the shared ApiCaller.bookingContext, or lets
 * ApiCaller make the call, and passes in an anonymous listener. The results reach callers only
 * through the returned DataResult. The only listener callbacks with bodies are the fare-rules
 * onSuccess handlers, which write the rules back into bookingContext, so callers that read rules
 * from there depend on that side effect. The class keeps no state of its own.
 */
package tripsummary

import android.content.Context
import cart2.CartResponse
import app.cart.AncillaryManageInsuranceCartResponse
import app.cart.AncillaryManageInsuranceOrderResponse
import app.brilanex.TspManageBrilaNexResponse
import app.tsp.bohresponse.AncillaryBohResponse
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionTimerBase
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DataResult
import core.error.APIServiceFailedModel
import kotlinx.coroutines.CancellableContinuation
import tsp.fare.LongFareRulesResponse
import tsp.model.TspRetrieveOrderResponseModel

/**
 * Handles summary network and data-loading operations.
 */
class SummaryDataLoader {

    /**
     * The CartAction decides the request that bookingContext builds, and the DataResult from
     * fetchForcedResult is returned unchanged.
     */
    suspend fun addOrRemoveCart(
        context: Context,
        action: CartAction
    ): DataResult<AncillaryManageInsuranceCartResponse> {
        val request = ApiCaller.bookingContext.buildItineraryActionRequest(action)

        return ApiCaller.fetchForcedResult(
            context = context,
            request = request,
            isHoldingListener = object : ApiCaller.SuspendingListener<AncillaryManageInsuranceCartResponse> {
                // These callbacks are empty, so this method relies on the returned DataResult for
                // both success and failure.
                override fun onError(error: APIServiceFailedModel) { }

                override fun attachContinuation(
                    continuation: CancellableContinuation<in SessionTimerBase.CallResult<AncillaryManageInsuranceCartResponse>>
                ) { }

                override fun onSuccess(response: AncillaryManageInsuranceCartResponse?) { }
            }
        )
    }

    /**
     * Works like addOrRemoveCart, but builds an order-level request and calls
     * fetchForcedSubResult, which returns the order response type.
     */
    suspend fun addOrRemoveCartDetail(
        context: Context,
        action: CartAction
    ): DataResult<AncillaryManageInsuranceOrderResponse> {
        val request = ApiCaller.bookingContext.buildOrderActionRequest(action)

        return ApiCaller.fetchForcedSubResult(
            context = context,
            request = request,
            isHoldingListener = object : ApiCaller.SuspendingListener<AncillaryManageInsuranceOrderResponse> {
                override fun onError(error: APIServiceFailedModel) { }

                override fun attachContinuation(
                    continuation: CancellableContinuation<in SessionTimerBase.CallResult<AncillaryManageInsuranceOrderResponse>>
                ) { }

                override fun onSuccess(response: AncillaryManageInsuranceOrderResponse?) { }
            }
        )
    }

    /**
     * The flag picks one of two ApiCaller calls with different listener interfaces. It defaults to
     * true, which selects the in-booking call.
     */
    suspend fun fetchSelectableItems(context: Context, isDuringBookingSession: Boolean = true): DataResult<List<LongFareRulesResponse>> {
        return if (isDuringBookingSession) {
            // The in-booking call uses a SuspendingListener whose continuation carries a
            // SessionTimerBase.CallResult.
            ApiCaller.fetchFareRulesInBooking(
                context = context,
                isHoldingListener = object : ApiCaller.SuspendingListener<List<LongFareRulesResponse>> {
                    override fun onError(error: APIServiceFailedModel) { }

                    override fun attachContinuation(
                        continuation: CancellableContinuation<in SessionTimerBase.CallResult<List<LongFareRulesResponse>>>
                    ) { }

                    override fun onSuccess(response: List<LongFareRulesResponse>?) {
                        // A null response is stored as an empty list, so bookingContext is always
                        // given a non-null list.
                        ApiCaller.bookingContext.setLongFareRules(response ?: listOf())
                    }
                }
            )
        } else {
            // The other call uses a ContinuationListener whose continuation carries the DataResult
            // directly. Its onSuccess stores rules the same way as the in-booking path.
            ApiCaller.fetchFareRules(
                context = context,
                isHoldingListener = object : ApiCaller.ContinuationListener<List<LongFareRulesResponse>> {
                    override fun onError(error: APIServiceFailedModel) { }

                    override fun attachResultContinuation(
                        continuation: CancellableContinuation<in DataResult<List<LongFareRulesResponse>>>
                    ) { }

                    override fun onSuccess(response: List<LongFareRulesResponse>?) {
                        ApiCaller.bookingContext.setLongFareRules(response ?: listOf())
                    }
                }
            )
        }
    }

    /**
     * The selected flag goes into buildInsuranceToggleRequest. The response arrives as a
     * TspManageBrilaNexResponse through fetchUpdateResult, with no listener handling.
     */
    suspend fun setSelectionChecked(
        context: Context,
        selected: Boolean
    ): DataResult<TspManageBrilaNexResponse> {
        return ApiCaller.fetchUpdateResult(
            context = context,
            request = ApiCaller.bookingContext.buildInsuranceToggleRequest(selected),
            isHoldingListener = object : ApiCaller.SuspendingListener<TspManageBrilaNexResponse> {
                override fun onError(error: APIServiceFailedModel) { }

                override fun attachContinuation(
                    continuation: CancellableContinuation<in SessionTimerBase.CallResult<TspManageBrilaNexResponse>>
                ) { }

                override fun onSuccess(response: TspManageBrilaNexResponse?) { }
            }
        )
    }

    /**
     * The isChecked flag goes into buildSeatToggleRequest and is sent through fetchStatusResult,
     * which returns an AncillaryBohResponse.
     */
    suspend fun setAncillaryChecked(
        context: Context,
        isChecked: Boolean
    ): DataResult<AncillaryBohResponse> {
        return ApiCaller.fetchStatusResult(
            context = context,
            request = ApiCaller.bookingContext.buildSeatToggleRequest(isChecked),
            isHoldingListener = object : ApiCaller.SuspendingListener<AncillaryBohResponse> {
                override fun onError(error: APIServiceFailedModel) { }

                override fun attachContinuation(
                    continuation: CancellableContinuation<in SessionTimerBase.CallResult<AncillaryBohResponse>>
                ) { }

                override fun onSuccess(response: AncillaryBohResponse?) { }
            }
        )
    }

    /**
     * Takes no caller input: the request comes from buildTripIdRequest, and the CartResponse is
     * returned through fetchPolicyResult.
     */
    suspend fun fetchAncillaryList(context: Context): DataResult<CartResponse> {
        return ApiCaller.fetchPolicyResult(
            context = context,
            request = ApiCaller.bookingContext.buildTripIdRequest(),
            isHoldingListener = object : ApiCaller.SuspendingListener<CartResponse> {
                override fun onError(error: APIServiceFailedModel) { }

                override fun attachContinuation(
                    continuation: CancellableContinuation<in SessionTimerBase.CallResult<CartResponse>>
                ) { }

                override fun onSuccess(response: CartResponse?) { }
            }
        )
    }

    /**
     * Also takes no caller input: it sends the request from buildPaymentSubmitRequest through
     * fetchRouteResult and returns the order response model.
     */
    suspend fun fetchUpsellOffer(context: Context): DataResult<TspRetrieveOrderResponseModel> {
        return ApiCaller.fetchRouteResult(
            context = context,
            request = ApiCaller.bookingContext.buildPaymentSubmitRequest(),
            isHoldingListener = object : ApiCaller.SuspendingListener<TspRetrieveOrderResponseModel> {
                override fun onError(error: APIServiceFailedModel) { }

                override fun attachContinuation(
                    continuation: CancellableContinuation<in SessionTimerBase.CallResult<TspRetrieveOrderResponseModel>>
                ) { }

                override fun onSuccess(response: TspRetrieveOrderResponseModel?) { }
            }
        )
    }
}
