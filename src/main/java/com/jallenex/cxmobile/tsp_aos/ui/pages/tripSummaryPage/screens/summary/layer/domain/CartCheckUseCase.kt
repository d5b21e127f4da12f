/*
 * Sends a checked or unchecked toggle to the SummaryDataLoader and turns its response into a
 * ResultWrapper of BohSelectionResult. checkCartForPnr chooses the path. Once a PNR exists it
 * calls setAncillaryChecked and expects an AncillaryBohResponse; otherwise it calls
 * setSelectionChecked and expects a TspManageBrilaNexResponse. Both paths classify the response
 * the same way: an error response, a response carrying updated detail, or a failure split by the
 * retriable flag. On success the updated cart or order is written into the shared
 * ApiCaller.bookingContext before the result is returned.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain

import android.content.Context
import app.brilanex.TspManageBrilaNexResponse
import app.tsp.bohresponse.AncillaryBohResponse
import app.pricing.TspErrorMessage
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.ResultWrapper
import tripsummary.SummaryDataLoader

internal class CartCheckUseCase(private val repository: SummaryDataLoader) {
    suspend fun checkCartForPnr(context: Context, checked: Boolean, isPnrCreated: Boolean): ResultWrapper<BohSelectionResult>? {
            return when {
                isPnrCreated -> checkManageCart(context, checked)
                else -> checkCartDetails(context, checked)
            }
    }

    private suspend fun checkManageCart(context: Context, checked: Boolean): ResultWrapper<BohSelectionResult>? {
        // A failed repository call, or a raw value of another type, gives null rather than a
        // failure result, so callers must treat null as no outcome at all.
        return repository.setAncillaryChecked(context, checked).takeIf {it.isSuccess }?.let {
            (it.rawValue as? AncillaryBohResponse)?.let { response->
                when{
                    // This check runs first, so an error response is never applied to the booking
                    // context, even if it carries an updated order.
                    response.isSuccess.not() -> errorResult(response.errorMessage)
                    response.updatedOrderDetail != null -> handleManageCartSuccess(response)
                    else ->  mapManageCartFailure(response)
                }
            }
        }
    }


    private suspend fun checkCartDetails(context: Context, checked: Boolean): ResultWrapper<BohSelectionResult>? =
        repository.setSelectionChecked(context, checked).let {response ->
            if(response.isSuccess){
               (response.rawValue as? TspManageBrilaNexResponse)?.let {
                   when {
                       it.isSuccess.not() -> errorResult(it.errorMessage)
                       it.updatedCartDetail != null -> handleCartSuccess(it)
                    else ->   mapCartDetailsFailure(it)
                   }
               }
            }else {
                null
            }
       }


    /**
     * Only retriable == true gives the retriable type. False, a null flag or a null response all
     * give NON_RETRIABLE; for example, retriable null with an error message still maps to
     * non-retriable, keeping the message.
     */
    private fun mapCartDetailsFailure(response: TspManageBrilaNexResponse?): ResultWrapper<BohSelectionResult> {
        return ResultWrapper(
            if(response?.retriable == true) {
                BohSelectionResult(BohSelectionResultType.CART_DETAILS_FAILURE_RETRIABLE, response.errorMessage)
            } else {
                BohSelectionResult(BohSelectionResultType.CART_DETAILS_FAILURE_NON_RETRIABLE, response?.errorMessage)
            }
        )
    }

    /**
     * Uses the same mapping as mapCartDetailsFailure, with the same two CART_DETAILS_FAILURE
     * types.
     */
    private fun mapManageCartFailure(response: AncillaryBohResponse?): ResultWrapper<BohSelectionResult> {
        return ResultWrapper(
            if(response?.retriable == true) {
                BohSelectionResult(BohSelectionResultType.CART_DETAILS_FAILURE_RETRIABLE, response.errorMessage)
            } else {
                BohSelectionResult(BohSelectionResultType.CART_DETAILS_FAILURE_NON_RETRIABLE, response?.errorMessage)
            }
        )
    }

    /**
     * Both paths use this when the response itself reports isSuccess false, whatever its other
     * fields hold.
     */
    private fun errorResult(errorMessage: TspErrorMessage?): ResultWrapper<BohSelectionResult> {
        return ResultWrapper(
            BohSelectionResult(
                type = BohSelectionResultType.MANAGE_CART_BOH_SELECTION_FAILURE,
                errorMessage = errorMessage
            ))
    }

    private fun handleCartSuccess(response: TspManageBrilaNexResponse): ResultWrapper<BohSelectionResult> {
        // The SUCCESS wrapper is built first, and also writes the updated cart into the booking
        // context before the wrapper reaches the caller.
        return ResultWrapper<BohSelectionResult>(BohSelectionResult(type = BohSelectionResultType.SUCCESS)).also {
            response.updatedCartDetail?.let {
                ApiCaller.bookingContext.updateCart(it)
            }
        }
    }

    private fun handleManageCartSuccess(response: AncillaryBohResponse): ResultWrapper<BohSelectionResult> {
        return ResultWrapper<BohSelectionResult>(BohSelectionResult(type = BohSelectionResultType.SUCCESS)).also {
            response.updatedOrderDetail?.let {
                ApiCaller.bookingContext.updateOrder(it)
            }
        }
    }
}
