/*
 * Submits the refund-cancel confirmation for the current booking. submitRefund takes pnr, lastName
 * and traceId from the router data and tspId from the refund-cancel context, both held in
 * ApiCaller.bookingContext. It sends the chosen passengers' reference ids and the contact details
 * through ApiCaller.fetchIdentifiedResult. SubmitCallback keeps the split flag so that a
 * successful response can record it, along with the refund office id, back into the same shared
 * context.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.layer.domain

import android.content.Context
import core.error.APIServiceFailedModel
import tsp.atc.refund.TspAtcRefundCancelConfirmationRequest
import tsp.atc.refund.TspAtcRefundContactTraveler
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DataResult
import kotlinx.coroutines.CancellableContinuation
import app.refund.passenger.AtcRefundPassengerListState
import model.refund.RefundCancelConfirmationResponse

class RefundSubmitter {
    suspend fun submitRefund(
        context: Context,
        splitPassengerList: List<AtcRefundPassengerListState.Passenger>,
        contactTraveler: TspAtcRefundContactTraveler,
        hasBeenSplit: Boolean
    ): DataResult<RefundCancelConfirmationResponse> {
        val refundCancelContext = ApiCaller.bookingContext.refundCancelContext
        val atcRefundRouterData = ApiCaller.bookingContext.atcRefundRouterData
        val lastName = atcRefundRouterData.lastName
        val pnr = atcRefundRouterData.pnr
        val requestId = atcRefundRouterData.traceId
        // Only each passenger's paxRefId is sent, so an empty passenger list gives an empty
        // reference list.
        val splitPassengerRefRequest = splitPassengerList.map { p ->
            p.paxRefId
        }.toMutableList()
        return ApiCaller.fetchIdentifiedResult(
            context,
            requestId,
            TspAtcRefundCancelConfirmationRequest(
                lastName, pnr, refundCancelContext.tspId,
                splitPassengerRefRequest, contactTraveler
            ),
            SubmitCallback(hasBeenSplit)
        )
    }

    class SubmitCallback(private val hasBeenSplit: Boolean) :
        ApiCaller.ContinuationListener<RefundCancelConfirmationResponse> {
        override fun attachResultContinuation(c: CancellableContinuation<in DataResult<RefundCancelConfirmationResponse>>) {
        }

        override fun onSuccess(result: RefundCancelConfirmationResponse?) {
            // A null response returns before any state changes, so hasSplitSuccessfully keeps its
            // previous value.
            result ?: return
            ApiCaller.bookingContext.refundCancelContext.hasSplitSuccessfully = hasBeenSplit
            ApiCaller.bookingContext.let {
                // A missing officeId is stored as an empty string rather than null.
                it.setRefundOfficeId(result.officeId ?: "")
            }
        }

        override fun onError(error: APIServiceFailedModel) {
        }
    }
}
