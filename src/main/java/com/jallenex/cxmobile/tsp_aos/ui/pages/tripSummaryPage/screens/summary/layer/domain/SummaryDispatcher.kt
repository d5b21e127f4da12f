/*
 * Routes an insurance add or remove action to one of two repository calls, depending on whether a
 * PNR already exists. It writes the returned cart or order detail into the shared booking context
 * and wraps the outcome as an insurance selection result. The pre-PNR path updates cart id,
 * currency, insurance flag and prices. The post-PNR path updates order detail, order context and
 * the cart's order id. A null return means the repository call failed or had no body, unlike a
 * FAILURE result, which carries the response's error message.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain

import android.content.Context
import app.cart.AncillaryManageInsuranceCartResponse
import app.cart.AncillaryManageInsuranceOrderResponse
import app.pricing.TspErrorMessage
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.ResultWrapper
import tripsummary.CartAction
import tripsummary.SummaryDataLoader

/**
 * Dispatches an [CartAction] to the appropriate repository call
 * (pre-PNR cart, or post-PNR orderDetail), persists the result to the
 * booking context, and converts it to a [InsuranceSelectionResult].
 */
internal class SummaryDispatcher(private val repository: SummaryDataLoader) {

    /**
     * Callers must pass isPnrCreated to match the booking state, because it alone picks the path
     * and nothing here reads it from the context.
     */
    suspend fun dispatch(
        context: Context,
        action: CartAction,
        isPnrCreated: Boolean,
    ): ResultWrapper<InsuranceSelectionResult>? =
        if (isPnrCreated) {
            dispatchCartDetailAction(context, action)
        } else {
            dispatchCartAction(context, action)
        }

    private suspend fun dispatchCartAction(
        context: Context,
        action: CartAction,
    ): ResultWrapper<InsuranceSelectionResult>? {
        val cartResp = repository.addOrRemoveCart(context, action)
        // A failed call or a missing body falls through to the final return null, so the wrapper's
        // error does not reach the caller.
        if (cartResp.isSuccess && cartResp.rawValue != null) {
            val cart = cartResp.rawValue ?: return null
            // A response flagged unsuccessful returns FAILURE with its message before any write to
            // the context.
            if (!cart.isSuccess) return failure(cart.errorMessage)
            val updatedCartDetail = cart.updatedCartDetail
            return if (updatedCartDetail != null) {
                // Cart id, currency, insurance selection and prices are all copied before reporting
                // success, so readers of the booking context see one consistent cart.
                ApiCaller.getBookingContext().setCartId(updatedCartDetail.cartId)
                ApiCaller.getBookingContext().setCurrency(updatedCartDetail.prices.totalPrice.code)
                // The insurance flag is overwritten only when the cart reports an insurance entry;
                // otherwise the previous selection stays.
                updatedCartDetail.insurance?.let { ApiCaller.getBookingContext().insuranceContext.isSelected = it.isSelected }
                ApiCaller.getBookingContext().paymentDetailsContext.totalPrice = updatedCartDetail.prices.totalPrice
                ApiCaller.getBookingContext().paymentDetailsContext.bohPriceDetails = updatedCartDetail.prices.bohPriceDetails
                cartSuccess(cart)
            } else {
                // A response flagged successful but without cart detail still counts as FAILURE,
                // with whatever message it carries.
                cartFailure(cart)
            }
        }
        return null
    }

    private suspend fun dispatchCartDetailAction(
        context: Context,
        action: CartAction,
    ): ResultWrapper<InsuranceSelectionResult>? {
        val result = repository.addOrRemoveCartDetail(context, action)
        if (result.isSuccess && result.rawValue != null) {
            val resp = result.rawValue ?: return null
            if (!resp.isSuccess) return failure(resp.errorMessage)
            val updatedOrderDetail = resp.updatedOrderDetail
            return if (updatedOrderDetail != null) {
                // Order detail, order context and the cart's order id (taken from the PNR) are all
                // set before SUCCESS is reported.
                ApiCaller.getBookingContext().updateOrderDetail(updatedOrderDetail)
                ApiCaller.getBookingContext().setOrderContext(updatedOrderDetail)
                ApiCaller.getBookingContext().getCartState().orderId = updatedOrderDetail.pnr
                // Unlike the cart path, success here carries no detail, so readers go to the
                // booking context instead.
                orderSuccess()
            } else {
                orderFailure(resp)
            }
        }
        return null
    }

    /**
     * Both paths use this for responses flagged unsuccessful; msg may be null.
     */
    private fun failure(msg: TspErrorMessage?): ResultWrapper<InsuranceSelectionResult> =
        ResultWrapper(
            InsuranceSelectionResult(type = SelectionStatus.FAILURE, errorMessage = msg),
        )

    private fun cartSuccess(
        resp: AncillaryManageInsuranceCartResponse,
    ): ResultWrapper<InsuranceSelectionResult> =
        ResultWrapper(
            InsuranceSelectionResult(
                type = SelectionStatus.SUCCESS,
                cartDetail = resp.updatedCartDetail,
            ),
        )

    /**
     * resp is nullable, but the only caller passes a non-null response.
     */
    private fun cartFailure(
        resp: AncillaryManageInsuranceCartResponse?,
    ): ResultWrapper<InsuranceSelectionResult> =
        ResultWrapper(
            InsuranceSelectionResult(
                type = SelectionStatus.FAILURE,
                errorMessage = resp?.errorMessage,
            ),
        )

    private fun orderSuccess(): ResultWrapper<InsuranceSelectionResult> =
        ResultWrapper(
            InsuranceSelectionResult(type = SelectionStatus.SUCCESS),
        )

    private fun orderFailure(
        resp: AncillaryManageInsuranceOrderResponse?,
    ): ResultWrapper<InsuranceSelectionResult> =
        ResultWrapper(
            InsuranceSelectionResult(
                type = SelectionStatus.FAILURE,
                errorMessage = resp?.errorMessage,
            ),
        )
}
