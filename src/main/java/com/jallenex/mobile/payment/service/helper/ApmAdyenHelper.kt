/*
 * Runs an Adyen alternative payment method as a singleton built on CommonPaymentHelper, following
 * the same shape as the Alipay flow. startPayment stores the type and promotion rules, then builds
 * an authorise request from the order and sends it. When the payment step returns, handleApmResult
 * either rebuilds the request from the pending order, the option selected in PaymentManager and
 * the returned query string and authorises it, or reports a cancel. Authorised and REDIRECT
 * responses go to onPaymentAuthorised without a reset, while final outcomes reset the shared state
 * before reaching mPaymentCallback.
 */
package com.jallenex.mobile.payment.service.helper

import android.app.Activity
import android.content.Intent
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.payment.service.PaymentManager
import com.jallenex.mobile.payment.service.dataModel.AncillaryOrderChangeRequestBody
import com.jallenex.mobile.payment.service.dataModel.OrderDetail
import com.jallenex.mobile.payment.service.dataModel.OrderDetail.OrderChanel.Companion.applicationCode
import com.jallenex.mobile.payment.service.dataModel.OrderDetail.OrderChanel.Companion.applicationPaymentCode
import com.jallenex.mobile.payment.service.dataModel.OrderDetail.OrderChanel.Companion.code
import com.jallenex.mobile.payment.service.dataModel.OrderDetail.OrderChanel.Companion.orderChangeRequestBody
import com.jallenex.mobile.payment.service.dataModel.PaymentAuthoriseRequestDataModel
import com.jallenex.mobile.payment.service.dataModel.PaymentAuthoriseResponseDataModel
import com.jallenex.mobile.payment.service.dataModel.PaymentValidation
import com.jallenex.mobile.payment.service.dataModel.PromotionPaymentRules
import com.jallenex.mobile.payment.service.dataModel.TspOrderChangeRequestBody
import com.google.gson.Gson
import com.orhanobut.logger.Logger

object ApmAdyenHelper : CommonPaymentHelper() {

    /**
     * Support code attached to the redirection error raised when the resolved code is
     * "CPP_ERROR_RETRY".
     */
    const val APM_ADYEN_AUTHORIZATION_FAILED_ERROR =
        "APM_ADYEN_AUTHORIZATION_FAILED_ERROR"
    const val APM_ADYEN_AUTHORIZATION_TECHNICAL_ERROR =
        "APM_ADYEN_AUTHORIZATION_TECHNICAL_ERROR"

    private const val TAG = "ApmAdyenHelper"

    init {
        mType = PaymentOptionType.APM_ADYEN
    }

    fun startPayment(
        activity: Activity,
        orderDetails: OrderDetail,
        promotionPaymentRules: PromotionPaymentRules?
    ) {
        // mType is a var on a shared object, so it is set again on every start rather than relying
        // on init. Rules are stored before startHandlingPayment runs and before the request is
        // built.
        mType = PaymentOptionType.APM_ADYEN
        paymentRules = promotionPaymentRules
        startHandlingPayment()
        startApmPayment(activity, orderDetails)
    }

    /**
     * Without an activity, the request is built but never sent, and no callback fires.
     */
    fun startApmPayment(activity: Activity?, orderDetail: OrderDetail?) {
        val paymentRequest = buildPaymentRequest(orderDetail)
        activity?.let { callAuthorisation(it, paymentRequest) }
    }

    fun handleApmResult(
        activity: Activity,
        resultCode: Int,
        data: Intent?,
        pendingOrderDetail: OrderDetail?
    ) {
        // Only RESULT_OK and RESULT_CANCELED are handled; any other code is ignored and the flow
        // state is left untouched.
        when (resultCode) {
            Activity.RESULT_OK -> {
                // With no pending order, the request carries only the parsed result; with no
                // orderChanel, only payWithFee and finalAmount come from the order. Every
                // RESULT_OK sends the request, even without a result extra.
                val authoriseRequest = PaymentAuthoriseRequestDataModel()
                pendingOrderDetail?.let { orderDetail ->
                    orderDetail.orderChanel?.let { channel ->
                        authoriseRequest.apply {
                            applicationCode = channel.applicationCode()
                            applicationPaymentCode = channel.applicationPaymentCode()
                            paymentFlow = channel.code()
                            orderCreationDateTime = orderDetail.orderCreationDateTime
                            paymentTimeLimitDateTime = orderDetail.paymentTimeLimitDateTime

                            when (val ob = channel.orderChangeRequestBody()) {
                                is TspOrderChangeRequestBody -> {
                                    orderChangeRequestBody = ob
                                }
                                is AncillaryOrderChangeRequestBody -> {
                                    // The selected option's paymentOptionCode and cppPaymentMethod
                                    // go straight into the same-named fields, with no special case
                                    // for "ALP"; absent values become empty strings.
                                    ob.apply {
                                        cppPaymentOption = PaymentManager.getSelectedPaymentOptionDetail()?.paymentOptionCode ?: ""
                                        cppPaymentMethod = PaymentManager.getSelectedPaymentOptionDetail()?.cppPaymentMethod?:""
                                        cppPaymentOptionDescription = PaymentManager.getSelectedPaymentOptionDetail()?.cppPaymentOptionDescription ?: ""
                                    }
                                    ancillaryOrderChangeRequestBody = ob
                                }
                            }

                            pspType = PaymentManager.getSelectedPaymentOptionDetail()?.pspType
                            // The selected option code is sent as it is, so it is null when
                            // PaymentManager has no selection.
                            selectedPaymentOption = PaymentManager.getSelectedPaymentOptionDetail()?.paymentOptionCode
                        }
                    }
                    authoriseRequest.payWithFee = orderDetail.payWithFee
                    authoriseRequest.finalAmount = orderDetail.finalAmount
                }
                // The query string is parsed into threeDSResponse, and the result is logged as
                // "SUCCESS" before authorisation, only when parsing gives a non-null map.
                data?.getStringExtra("EXTRA_PAYMENT_AUTHORISE_APM_ADYEN_RESULT")
                    ?.let { queryString ->
                        authoriseRequest.threeDSResponse = parseQueryString(queryString)
                        authoriseRequest.threeDSResponse?.let { responseMap ->
                            showPaymentResult(
                                activity,
                                "SUCCESS",
                                responseMap
                            )
                        }
                    }
                callAuthorisation(activity, authoriseRequest)
            }
            Activity.RESULT_CANCELED -> {
                // A cancel reuses the Alipay error type with the bottom-remark style; the result
                // extra is not read.
                onFailType(PaymentError.CPP_ALIPAY_ERROR("APM payment cancelled or failed", ErrorStyle.BOTTOM_REMARK))
            }
        }
    }

    /**
     * Logs a copy of the map, so the caller's map is unchanged; auth_code and card_bin are written
     * as empty strings even when absent. A null map or activity logs nothing.
     */
    fun showPaymentResult(
        activity: Activity?,
        type: String?,
        fromJson: Map<String, String?>?
    ) {
        // Blank out card-related fields before tracking
        fromJson?.toMutableMap()
            ?.apply {
                this["auth_code"] = ""
                this["card_bin"] = ""
            }
            ?.let { inputMap ->
                activity?.let { AnalyticsTracker.sendThreeDsLog(it, type.orEmpty(), Gson().toJson(inputMap)) }
            }
    }

    private fun buildPaymentRequest(
        orderDetail: OrderDetail?
    ): PaymentAuthoriseRequestDataModel {
        val request = buildAuthoriseRequest(orderDetail)
        applyPromoValidation(request)
        return request
    }

    override fun onAuthoriseSuccess(paymentAuthorise: PaymentAuthoriseResponseDataModel) {
        mPaymentCallback.onPaymentAuthorised(mType, paymentAuthorise)
    }

    override fun onServiceFailure(serviceFailedModel: ApiServiceFailure) {
        Logger.t(TAG).e("${serviceFailedModel.errorType}:${serviceFailedModel.throwable}")
        // Only an exact "CPP_ERROR_RETRY" from the server gets the redirection error with
        // APM_ADYEN_AUTHORIZATION_FAILED_ERROR. Technical and network failures resolve to
        // "VALIDATION_ERROR" and, like every other code, go to the validation branch.
        val errorCode = resolveErrorCode(serviceFailedModel)
        if (errorCode == "CPP_ERROR_RETRY") {
            onFailType(
                PaymentError.ADYEN_SDK_REDIRECTION(
                    errorMsg = "APM payment authorization failed.",
                    supportErrorCode = APM_ADYEN_AUTHORIZATION_FAILED_ERROR,
                    errorStyle = ErrorStyle.BOTTOM_REMARK
                )
            )
        } else {
            onFailType(
                PaymentError.CPP_VALIDATION(
                    serviceFailedModel,
                    "APM payment validation failed.",
                    errorCode
                )
            )
        }
    }

    override fun resetState() {
        super.resetState()
        mCurrentStatus = FlowState.IDLE
    }

    /**
     * All failure paths reset the state here before onPaymentFailed runs.
     */
    override fun onFailType(failType: PaymentError) {
        resetState()
        mPaymentCallback.onPaymentFailed(mType, failType)
    }

    override fun onPaymentSucceeded(paymentAuthoriseResponse: PaymentAuthoriseResponseDataModel?) {
        // A 200 REDIRECT response is handed to onPaymentAuthorised, just like an authorise
        // success, and returns before resetState, so the flow state is kept.
        if (
            paymentAuthoriseResponse?.statusCode == 200 &&
            paymentAuthoriseResponse.resultCode == "REDIRECT"
        ) {
            mPaymentCallback.onPaymentAuthorised(mType, paymentAuthoriseResponse)
            return
        }

        resetState()
        // Null responses and success false both reach onAuthoriseComplete, which can therefore
        // receive null; success true becomes a PaymentValidation holding the flag and both
        // order-change responses.
        if (paymentAuthoriseResponse?.success == true) {
            val paymentValidation = PaymentValidation().apply {
                success = paymentAuthoriseResponse.success
                orderChangeRsp = paymentAuthoriseResponse.orderChangeRsp
                ancillaryOrderChangeRsp = paymentAuthoriseResponse.ancillaryOrderChangeRsp
            }
            mPaymentCallback.onValidationResult(mType, paymentValidation)
        } else {
            mPaymentCallback.onAuthoriseComplete(mType, paymentAuthoriseResponse)
        }
    }
}
