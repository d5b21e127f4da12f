/*
 * Runs an Alipay payment as a singleton built on CommonPaymentHelper. startPayment stores the
 * payment type and promotion rules, then builds an authorise request from the order and sends it
 * through callAuthorisation. When the Alipay step returns to the activity, handleSdkResult does
 * one of two things: it rebuilds the request from the order, the option selected in PaymentManager
 * and the returned query string and authorises it, or it reports a failure. Server outcomes come
 * back through the overridden callbacks, which reset the shared state before forwarding to
 * mPaymentCallback, except a REDIRECT response, which is forwarded without a reset.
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

object AliPayHelper : CommonPaymentHelper() {

    private const val AUTH_SUCCESS_CODE = "200"
    private const val TAG = "AliPayHelper"

    private const val SDK_PAY_FLAG = 1
    private const val SDK_AUTH_FLAG = 2

    const val PAY_SUCCESS_CODE = "9000"
    const val PAY_UNDER_PROCESS_CODE = "8000"
    const val PAY_FAILED_PAY_ORDER_CODE = "4000"
    const val PAY_USER_CANCEL_CODE = "6001"
    const val PAY_NETWORK_ERROR_CODE = "6002"
    const val PAY_UNKNOWN_RESULT_CODE = "6004"
    const val PAY_SERVER_DOWN_CODE = "1000"

    private const val PSP_MERCHANT_REFERENCE = "merchant_reference"

    init {
        mType = PaymentOptionType.ALIPAY
    }

    /**
     * The request is built even when activity is null, but it is only sent when an activity is
     * present; with no activity, no callback fires.
     */
    fun startAlipayPayment(activity: Activity?, orderDetail: OrderDetail?) {
        val paymentRequest = buildPaymentRequest(orderDetail)
        activity?.let { callAuthorisation(it, paymentRequest) }
    }

    fun handleSdkResult(
        activity: Activity,
        resultCode: Int,
        data: Intent?,
        orderDetail: OrderDetail?
    ) {
        // Result codes other than RESULT_OK and RESULT_CANCELED are ignored, so the flow state is
        // left as it is and the listener hears nothing.
        when (resultCode) {
            Activity.RESULT_OK -> {
                callAuthorisation(activity, buildResultRequest(activity, data, orderDetail))
            }

            Activity.RESULT_CANCELED -> {
                // On cancel, the result extra decides the error style: "9000" or "8000" means the
                // SDK reported success or processing although the activity came back cancelled,
                // which is shown full screen, while for example "6001" or a missing extra gives
                // the bottom-remark cancel error.
                data?.getStringExtra("EXTRA_PAYMENT_AUTHORISE_ALIPAY_RESULT")
                    ?.let { resultOfSchemeLink ->
                        val isPaymentSuccess = resultOfSchemeLink == PAY_SUCCESS_CODE ||
                            resultOfSchemeLink == PAY_UNDER_PROCESS_CODE
                        if (isPaymentSuccess) {
                            onFailType(
                                PaymentError.CPP_ALIPAY_ERROR(
                                    "Alipay sdk return success but without success_url",
                                    ErrorStyle.FULL_SCREEN
                                )
                            )
                        } else {
                            onFailType(
                                PaymentError.CPP_ALIPAY_ERROR("Alipay cancelled or fail", ErrorStyle.BOTTOM_REMARK)
                            )
                        }
                    } ?: onFailType(
                        PaymentError.CPP_ALIPAY_ERROR("Alipay cancelled or fail", ErrorStyle.BOTTOM_REMARK)
                    )
            }

            else -> {
                // do nothing
            }
        }
    }

    fun showPaymentResult(
        activity: Activity?,
        type: String?,
        fromJson: Map<String, String?>?
    ) {
        // The keys are written into the copy made by toMutableMap, so the caller's map is
        // unchanged, and both keys are set even when absent, so the logged JSON always holds them
        // as empty strings. A null map or activity logs nothing.
        fromJson?.let { map ->
            // Blank out card-related fields before tracking
            map.toMutableMap().apply {
                this["auth_code"] = ""
                this["card_bin"] = ""
            }.let { inputMap ->
                activity?.let { AnalyticsTracker.sendThreeDsLog(it, type.orEmpty(), Gson().toJson(inputMap)) }
            }
        }
    }

    fun startPayment(
        activity: Activity,
        orderDetails: OrderDetail,
        mType: PaymentOptionType,
        promotionPaymentRules: PromotionPaymentRules?
    ) {
        // Type and rules are stored on the shared object before startHandlingPayment runs and
        // before the request is built, so those steps see this payment's values rather than those
        // left from an earlier call.
        this.mType = mType
        this.paymentRules = promotionPaymentRules
        startHandlingPayment()
        startAlipayPayment(
            activity,
            orderDetails
        )
    }

    fun buildPaymentRequest(
        orderDetail: OrderDetail?
    ): PaymentAuthoriseRequestDataModel {
        val request = buildAuthoriseRequest(orderDetail)
        applyPromoValidation(request)
        return request
    }

    fun buildResultRequest(
        activity: Activity?,
        data: Intent?,
        orderDetail: OrderDetail?
    ): PaymentAuthoriseRequestDataModel {
        // The request starts empty: with a null orderDetail only threeDSResponse can be filled,
        // and with a null orderChanel only payWithFee and finalAmount are copied from the order.
        val authoriseRequest = PaymentAuthoriseRequestDataModel()
        orderDetail?.let {
            it.orderChanel?.let { orderChannel ->
                authoriseRequest.apply {
                    applicationCode = orderChannel.applicationCode()
                    applicationPaymentCode = orderChannel.applicationPaymentCode()
                    paymentFlow = orderChannel.code()
                    orderCreationDateTime = it.orderCreationDateTime
                    paymentTimeLimitDateTime = it.paymentTimeLimitDateTime
                    // Only the two known body types are attached; any other type, or null, leaves
                    // both order-change bodies unset.
                    when (val orderChangeInfo = orderChannel.orderChangeRequestBody()) {
                        is TspOrderChangeRequestBody -> {
                            this.orderChangeRequestBody = orderChangeInfo
                        }

                        is AncillaryOrderChangeRequestBody -> {
                            paymentFlow = orderChannel.code()
                            orderChangeInfo.apply {
                                // When the selected option's code is "ALP", cppPaymentOption takes
                                // cppPaymentMethod and cppPaymentMethod takes the option code;
                                // otherwise each takes its same-named field. Missing values become
                                // empty strings.
                                if (PaymentManager.getSelectedPaymentOptionDetail()?.paymentOptionCode == "ALP") {
                                    cppPaymentOption = PaymentManager.getSelectedPaymentOptionDetail()?.cppPaymentMethod ?: ""
                                    cppPaymentMethod = PaymentManager.getSelectedPaymentOptionDetail()?.paymentOptionCode ?: ""
                                } else {
                                    cppPaymentOption = PaymentManager.getSelectedPaymentOptionDetail()?.paymentOptionCode ?: ""
                                    cppPaymentMethod = PaymentManager.getSelectedPaymentOptionDetail()?.cppPaymentMethod ?: ""
                                }
                                cppPaymentOptionDescription = PaymentManager.getSelectedPaymentOptionDetail()?.cppPaymentOptionDescription ?: ""
                            }
                            this.ancillaryOrderChangeRequestBody = orderChangeInfo
                        }
                    }

                    pspType = PaymentManager.getSelectedPaymentOptionDetail()?.pspType
                    // The option is fixed to "ALP" whatever PaymentManager has selected.
                    selectedPaymentOption = "ALP"
                }
            }

            authoriseRequest.payWithFee = it.payWithFee
            authoriseRequest.finalAmount = it.finalAmount
        }

        // The result arrives as a query string in this extra and is parsed into threeDSResponse;
        // any parsed result is logged as "SUCCESS" before the server has authorised it.
        data?.getStringExtra("EXTRA_PAYMENT_AUTHORISE_ALIPAY_RESULT")?.let { queryString ->
            authoriseRequest.threeDSResponse = parseQueryString(queryString)
        }
        authoriseRequest.threeDSResponse?.let { showPaymentResult(activity, "SUCCESS", it) }
        return authoriseRequest
    }

    override fun onAuthoriseSuccess(paymentAuthorise: PaymentAuthoriseResponseDataModel) {
        mPaymentCallback.onAuthoriseError(mType, paymentAuthorise)
    }

    override fun onServiceFailure(serviceFailedModel: ApiServiceFailure) {
        Logger.t(TAG).e("${serviceFailedModel.errorType}:${serviceFailedModel.throwable}")
        // resolveErrorCode turns technical and network failures into "VALIDATION_ERROR" and
        // returns unmatched codes unchanged. So this branch runs only when the first server code
        // is exactly "CPP_ERROR_RETRY"; every other failure, including an empty code, becomes a
        // validation error carrying the mapped code.
        val errorCode = resolveErrorCode(serviceFailedModel)
        if (errorCode == "CPP_ERROR_RETRY") {
            onFailType(
                PaymentError.CPP_ALIPAY_ERROR("Alipay payment authorization failed.", ErrorStyle.BOTTOM_REMARK)
            )
        } else {
            onFailType(
                PaymentError.CPP_VALIDATION(
                    serviceFailedModel,
                    "Alipay payment validation failed.",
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
     * Every failure path ends here, so the state is already reset when onPaymentFailed runs.
     */
    override fun onFailType(failType: PaymentError) {
        resetState()
        mPaymentCallback.onPaymentFailed(mType, failType)
    }

    override fun onPaymentSucceeded(paymentAuthoriseResponse: PaymentAuthoriseResponseDataModel?) {
        // A 200 response with resultCode "REDIRECT" is not final: it is forwarded and returns
        // before resetState, so the current state stays in place.
        if (
            paymentAuthoriseResponse?.statusCode == 200 &&
            paymentAuthoriseResponse.resultCode == "REDIRECT"
        ) {
            mPaymentCallback.onAuthoriseError(mType, paymentAuthoriseResponse)
            return
        }
        resetState()
        // A null response and success false both take the else branch, so onAuthoriseComplete may
        // receive null; only success true becomes a PaymentValidation holding the flag and both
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
