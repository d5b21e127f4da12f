/*
 * Serves the seat-selection screen from the shared ApiCaller.bookingContext: properties and the
 * segment list read the booking selection directly, while three suspend calls build a request from
 * that context and run it through an ApiCaller fetch helper with a listener. The seat-change and
 * order-refresh listeners write the returned order back with updateOrderDetail, so a later read of
 * fareInfo sees the order from the latest successful call. The seat-map listener changes nothing,
 * so loading a seat map leaves the context as it was.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data

import android.app.Application
import app.ancillary.AncillaryMembership
import app.seatmap.model.TspAncillarySeatMapRetrievalResponse
import app.seatmap.model.TspAncillarySeatSelectionResponse
import app.tsp.overview.OverviewFacade
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionTimerBase
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.components.seatAndExtrasContent.SeatAndExtrasContentState
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller.SuspendingListener
import com.jallenex.cxmobile.tsp_aos.utils.ResultWrapper
import core.error.APIServiceFailedModel
import booking.BookingSelectionState
import kotlinx.coroutines.CancellableContinuation
import tsp.model.TspRetrieveOrderResponseModel

/**
 * Every member reads ApiCaller.bookingContext at call time, so values reflect the current booking state
 * rather than a snapshot.
 */
class SeatMapRepositoryImpl : SeatSelectionDataSource {

    /**
     * Throws a NullPointerException if no order detail is in the booking selection yet.
     */
    override val fareInfo: TspRetrieveOrderResponseModel
        get() = ApiCaller.bookingContext.bookingSelection.orderDetail!!

    override val cabinConfig: BookingSelectionState
        get() = ApiCaller.bookingContext.bookingSelection

    override fun getSegmentList(): List<AncillaryMembership> {
        return ApiCaller.bookingContext.bookingSelection.travelerMembership
    }

    override suspend fun submitSeatSelection(
        context: Application, action: SeatAction, flightId: String, seatNumber: String, travelerId: String
    ): ResultWrapper<TspAncillarySeatSelectionResponse> {
        // The enum is sent as its string, so REMOVE goes out as "delete" and NONE as "none".
        val call = ApiCaller.bookingContext.seatSelectionCall(SeatAction.toAction(action), flightId, seatNumber, travelerId)
        // SeatUpdateCallback stores the returned order in the context before the result reaches
        // the caller's code that reads fareInfo.
        return ApiCaller.fetchLinkBatchResult(context, call, callback = SeatUpdateCallback())
    }

    override suspend fun fetchSeatMap(context: Application): ResultWrapper<TspAncillarySeatMapRetrievalResponse> {
        val call = ApiCaller.bookingContext.seatMapCall()
        return ApiCaller.fetchLinkResult(context, call, callback = SeatLayoutCallback())
    }

    /**
     * The layout state is built fresh from the current booking selection on each call.
     */
    override fun getLayoutProvider(): SeatAndExtrasContentState {
        return OverviewFacade.buildSeatExtrasContent(ApiCaller.bookingContext.bookingSelection)
    }

    override suspend fun refreshFareInfo(context: Application): ResultWrapper<TspRetrieveOrderResponseModel> {
        val call = ApiCaller.bookingContext.retrieveOrderCall()
        // The listener is passed as isHoldingListener, unlike the seat calls, which pass it as
        // callback.
        return ApiCaller.fetchRouteResult(context, call, isHoldingListener = SeatPriceCallback())
    }

    // Stores the order returned with a successful seat change.
    class SeatUpdateCallback() : SuspendingListener<TspAncillarySeatSelectionResponse> {
        override fun onSuccess(response: TspAncillarySeatSelectionResponse?) {
            // The order is stored only if the response exists, reports success and carries an
            // updated order; otherwise the context keeps its previous order.
            if (response != null && response.isSuccess) {
                response.updatedOrderDetail?.let { ApiCaller.bookingContext.updateOrderDetail(it) }
            }
        }

        /**
         * A failed seat change leaves the booking context untouched.
         */
        override fun onError(error: APIServiceFailedModel) {
        }

        override fun attachContinuation(
            continuation: CancellableContinuation<in SessionTimerBase.CallResult<TspAncillarySeatSelectionResponse>>
        ) {
        }
    }

    /**
     * Stores any non-null refreshed order, with no success flag checked, unlike
     * SeatUpdateCallback.
     */
    class SeatPriceCallback() : SuspendingListener<TspRetrieveOrderResponseModel> {
        override fun onSuccess(response: TspRetrieveOrderResponseModel?) {
            if (response != null) {
                ApiCaller.bookingContext.updateOrderDetail(response)
            }
        }

        /**
         * A failed refresh keeps the previously stored order.
         */
        override fun onError(error: APIServiceFailedModel) {
        }

        override fun attachContinuation(
            continuation: CancellableContinuation<in SessionTimerBase.CallResult<TspRetrieveOrderResponseModel>>
        ) {
        }
    }

    /**
     * Every method is empty, so fetching the seat map writes nothing to the booking context.
     */
    class SeatLayoutCallback() : SuspendingListener<TspAncillarySeatMapRetrievalResponse> {
        override fun onSuccess(response: TspAncillarySeatMapRetrievalResponse?) {
        }

        override fun onError(error: APIServiceFailedModel) {
        }

        override fun attachContinuation(
            continuation: CancellableContinuation<in SessionTimerBase.CallResult<TspAncillarySeatMapRetrievalResponse>>
        ) {
        }
    }
}
