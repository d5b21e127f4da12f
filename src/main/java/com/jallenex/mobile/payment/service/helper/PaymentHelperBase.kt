/*
 * Holds the state shared by the payment helpers and turns service failures into error codes. The
 * order, listener, payment type, promotion rules and flow status live in these fields, and
 * resetState returns the status to IDLE and drops the order. registerCallback must run before
 * mPaymentCallback is read, and mType must be assigned before it is read; otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.jallenex.mobile.payment.service.helper

import app.payment.callback.PaymentResultListener
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.payment.service.dataModel.OrderDetail
import com.jallenex.mobile.payment.service.dataModel.PromotionPaymentRules

open class PaymentHelperBase {

    var mOrderDetails: OrderDetail? = null
    lateinit var mPaymentCallback: PaymentResultListener
    lateinit var mType: PaymentOptionType
    var paymentRules: PromotionPaymentRules? = null

    var mCurrentStatus = FlowState.IDLE

    open fun resetState() {
        mCurrentStatus = FlowState.IDLE
        mOrderDetails = null
    }

    /**
     * Takes the first non-empty server error code, which is replaced by CPP_ERROR_FULL_SCREEN for
     * technical or network failures, then maps it by substring in the order written. For example,
     * "ANCILLARY_BUSINESS_ERROR" gives "ANCILLARY_ORDER_CHANGE_ERROR" and a network failure gives
     * "VALIDATION_ERROR". An unmatched code is returned unchanged, and a null model returns an
     * empty string.
     */
    fun resolveErrorCode(errorModel: ApiServiceFailure?): String {
        var errorCode = ""
        errorModel?.coreRetrofitErrorModel?.errors?.firstOrNull()?.code
            ?.takeIf { it.isNotEmpty() }
            ?.let { errorCode = it }
        if (errorModel?.errorType == ApiServiceFailure.FailureType.TECH_ERROR ||
            errorModel?.errorType == ApiServiceFailure.FailureType.NETWORK_DISCONNECTED
        ) {
            errorCode = CPP_ERROR_FULL_SCREEN
        }
        return when {
            errorCode.contains(CPP_ERROR_FULL_SCREEN) ->
                "VALIDATION_ERROR"
            errorCode.contains(TSP_BUSINESS_ERROR) ->
                "ORDERCHANGE_FAILED_ERROR"
            errorCode.contains(TSP_TECHNICAL_ERROR) ->
                "ORDERCHANGE_TECHNICAL_ERROR"
            errorCode.contains(ANCILLARY) -> {
                when {
                    errorCode.contains(BUSINESS_ERROR) ->
                        "ANCILLARY_ORDER_CHANGE_ERROR"
                    else ->
                        "ANCILLARY_CHECKOUT_VALIDATION_ERROR"
                }
            }
            else -> errorCode
        }
    }

    fun registerCallback(callback: PaymentResultListener) {
        mPaymentCallback = callback
    }

    companion object {
        const val ANCILLARY = "ANCILLARY"
        const val BUSINESS_ERROR = "BUSINESS_ERROR"
        const val CPP_ERROR_FULL_SCREEN = "CPP_ERROR_FULL_SCREEN"
        const val TSP_BUSINESS_ERROR = "TSP_BUSINESS_ERROR"
        const val TSP_TECHNICAL_ERROR = "TSP_TECHNICAL_ERROR"
    }
}
