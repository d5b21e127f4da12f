/*
 * Loads refund-cancel data for the booking held in ApiCaller.bookingContext. loadRefundData reads
 * pnr, lastName and traceId from the stored router data and builds the request from pnr and
 * lastName. It then passes traceId and a LoadCallback to ApiCaller.fetchTextResult and returns the
 * resulting DataResult.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.layer.domain

import android.content.Context
import core.error.APIServiceFailedModel
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DataResult
import kotlinx.coroutines.CancellableContinuation
import app.refund.TspRefundCancelRequest
import app.refund.cancel.TspRefundCancelResponse

class RefundDataLoader {
    suspend fun loadRefundData(context: Context): DataResult<TspRefundCancelResponse> =
        ApiCaller.bookingContext.atcRefundRouterData.run {
            ApiCaller.fetchTextResult(
                context,
                traceId,
                TspRefundCancelRequest(pnr, lastName),
                LoadCallback()
            )
        }

    class LoadCallback : ApiCaller.ContinuationListener<TspRefundCancelResponse> {
        override fun attachResultContinuation(c: CancellableContinuation<in DataResult<TspRefundCancelResponse>>) {
        }

        override fun onSuccess(result: TspRefundCancelResponse?) {
            // A null response returns early and leaves the booking context unchanged. Otherwise
            // the response is applied to the shared context.
            ApiCaller.bookingContext.applyRefundCancelResponse(result ?: return)
        }

        override fun onError(error: APIServiceFailedModel) {
        }
    }
}
