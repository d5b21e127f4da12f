/*
 * Builds RemoveAncillaryResult wrappers from the order-verify update call. loadSummary builds the
 * request from ApiCaller.bookingContext and sends it. A successful response that carries an
 * updated order detail goes to toRemoveAncillaryResult, and one without it becomes an
 * order-details failure. A call error becomes a generic removal failure, and anything else gives
 * null. toRemoveAncillaryResult also writes into the shared booking context, so calling it changes
 * that state as well as producing a result.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain

import android.content.Context
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.removal.RemovalErrorFormatter
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.ResultWrapper
import tsp.ancillary.removal.TspAncillaryRemoveAllResponseModel

class TripSummaryMapper {

    /**
     * The result is retriable only when retriable is true. A null response or a null flag counts
     * as non-retriable, and the description is taken from errorMessage when present.
     */
    fun toOrderDetailsFailure(response: TspAncillaryRemoveAllResponseModel?): ResultWrapper<RemoveAncillaryResult> {
        val resultType =
            if (response?.retriable == true)
                RemoveAncillaryResultType.ORDER_DETAILS_FAILURE_RETRIABLE
            else
                RemoveAncillaryResultType.ORDER_DETAILS_FAILURE_NON_RETRIABLE

        return ResultWrapper(
            RemoveAncillaryResult(resultType, response?.errorMessage?.description)
        )
    }

    fun removeAncillaryFailure(): ResultWrapper<RemoveAncillaryResult> {
        return ResultWrapper(
            RemoveAncillaryResult(RemoveAncillaryResultType.REMOVE_ANCILLARY_FAILURE)
        )
    }

    fun toRemoveAncillaryResult(response: TspAncillaryRemoveAllResponseModel): ResultWrapper<RemoveAncillaryResult> {
        val ctx = ApiCaller.bookingContext

        val orderDetail = response.updatedOrderDetail
        if (orderDetail != null) {
            // The order detail is applied before isSuccess is checked, so the context is updated
            // even when the removal failed.
            ctx.applyOrderDetail(orderDetail)
        }
        return if (response.isSuccess) {
            ResultWrapper(
                RemoveAncillaryResult(
                    type = RemoveAncillaryResultType.SUCCESS,
                    response = response
                )
            )
        } else {
            // Only selections whose isSuccess is false are stored as removal items on the
            // order-verify state, which replaces whatever was there from this response.
            val failed = response.removedSelections.filterNot { it.isSuccess}
            ctx.orderVerify.setRemovalItemsFromResponse(failed)
            ResultWrapper(
                RemoveAncillaryResult(
                    type = RemoveAncillaryResultType.REMOVE_ANCILLARY_FAILURE,
                    errorMessage = RemovalErrorFormatter.buildErrorMessage(response)
                )
            )
        }
    }

    suspend fun loadSummary(context: Context): ResultWrapper<RemoveAncillaryResult>? {
        val rq = ApiCaller.bookingContext.buildOrderVerifyRequest()
        val result = ApiCaller.fetchUpdateResult(context = context, updateRequest = rq)
        return if (result.isSuccess && result.rawValue != null) {
            val response = result.rawValue
            // A response without an updated order detail never reaches toRemoveAncillaryResult, so
            // the booking context is left unchanged in that case.
            if (response?.updatedOrderDetail != null) {
                toRemoveAncillaryResult(response)
            } else {
                toOrderDetailsFailure(response)
            }
        } else if (result.error != null) {
            removeAncillaryFailure()
        } else {
            null
        }
    }
}
