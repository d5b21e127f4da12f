/*
 * Asks whether the given travelers may be split from the booking. splitTravelers builds the
 * eligibility request from the router data's pnr and lastName, the refund context's tspId and the
 * given traveler list. It calls ApiCaller.fetchSplitEligibilityResult with the traceId and returns
 * that result unchanged.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.layer.domain

import android.content.Context
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DataResult
import tsp.refund.eligibility.TspRefundCancelSplitEligibilityRequest
import model.refundsplit.RefundCancelSplitEligibilityResponse

class SplitTravelerRequester {
    suspend fun splitTravelers(
        context: Context,
        toSplitTraveler: List<String>
    ): DataResult<RefundCancelSplitEligibilityResponse> =
        ApiCaller.bookingContext.refundCancelContext.let { refundContext ->
            ApiCaller.bookingContext.atcRefundRouterData.run {
                val request = TspRefundCancelSplitEligibilityRequest(
                    pnr = pnr,
                    lastName = lastName,
                    tspId = refundContext.tspId,
                    toSplitTravelers = toSplitTraveler.toMutableList()
                )
                ApiCaller.fetchSplitEligibilityResult(
                    context,
                    traceId,
                    request
                ).also {
                    // Only a successful result with a non-null value is applied to the booking
                    // context. Failures are returned without touching the context here.
                    if (it.isSuccess) {
                        it.valueOrNull?.also { result ->
                            ApiCaller.bookingContext.applyRefundCancelResult(result)
                        }
                    }
                }
            }
        }
}
