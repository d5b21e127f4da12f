/*
 * Builds a payment authorisation request from an order, sends it, and turns the outcome into
 * callbacks that subclasses implement. buildAuthoriseRequest fills the request and switches to
 * miles pricing when the order carries miles. callAuthorisation runs authorisePayment inside a
 * coroutine. A REDIRECT reply goes to onAuthoriseSuccess, an ancillary order succeeds at once, and
 * any other reply starts order-change polling until the server reports SUCCESS or FAIL. Failures
 * pass through handleCppFailure or handleServiceFailure to onServiceFailure or onFailType. The
 * flow state in mCurrentStatus is shared with the base class, and the selected payment option and
 * miles data are read from PaymentManager.
 */
package com.jallenex.mobile.payment.service.helper

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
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
import com.jallenex.mobile.payment.service.dataModel.PaymentServiceAppConfigModel
import com.jallenex.mobile.payment.service.dataModel.QueryOrderChangePollingRequestDataModel
import com.jallenex.mobile.payment.service.dataModel.QueryOrderChangePollingResponseDataModel
import com.jallenex.mobile.payment.service.dataModel.ResponseResult
import com.jallenex.mobile.payment.service.dataModel.TspOrderChangeRequestBody
import com.jallenex.mobile.payment.service.dataModel.Validation
import com.jallenex.mobile.travelCore.utils.longPolling.PollingController
import com.jallenex.mobile.travelCore.utils.longPolling.PollingStatusResult
import com.jallenex.mobile.travelCore.utils.longPolling.PollingStatus
import com.orhanobut.logger.Logger
import app.api3.NetworkCallback
import app.network3.ServiceFactory
import app.payment.api.ApiUrls
import app.payment.api.PaymentAuthoriseApi
import payment.api.PaymentApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import retrofit2.Response

/**
 * Subclasses supply the four outcome callbacks; this class owns the request building, the network
 * calls and the polling loop that lead to them.
 */
abstract class CommonPaymentHelper : PaymentHelperBase() {

    /**
     * Reprices the request for miles. If PaymentManager has no member and miles info, only
     * payWithMiles is set and the cash amount and fee fields keep their values from
     * buildAuthoriseRequest.
     */
    fun applyMilesPayment(request: PaymentAuthoriseRequestDataModel, orderDetail: OrderDetail) {
        request.payWithMiles = true
        PaymentManager.memberAndMilesInfoDetail?.apply {
            val milesRate = if (orderDetail.milesRate > 0) {
                orderDetail.milesRate
            } else {
                // When the order has no positive rate, the rate is looked up from the miles bands;
                // if no band matches, the rate becomes 0.0, which makes the cash equivalent 0.
                FeeCalculator.findMilesRate(orderDetail.milesAmount, this.milesInfo?.milesBands ?: emptyList()) ?: 0.0
            }
            val hasMilesDiscount = this.milesInfo?.discount?.isNotEmpty() ?: false
            // With a discount, the cash equivalent is priced on the original miles, while
            // request.miles below still carries the discounted milesAmount.
            val discountedMiles = if (hasMilesDiscount) orderDetail.originalMilesAmount else orderDetail.milesAmount
            val baseCashEqAmount = discountedMiles * milesRate
            // Rounding is applied only when roundingLogic is present; otherwise the unrounded
            // product is used.
            val adjustedCashEqAmount = this.milesInfo?.roundingLogic?.let {
                FeeCalculator.roundAmount(baseCashEqAmount, it)
            } ?: baseCashEqAmount
            // Example: convertible 50.0, cash equivalent 10.0 (1000 miles at 0.01) and
            // non-convertible 5.0 give (50 − 10) + 5 = 45.0. If the cash equivalent were 60.0, the
            // first term clamps to 0 and only 5.0 is charged.
            val chargedCashAmount =
                (PaymentManager.getConvertibleMilesAmount() - adjustedCashEqAmount).coerceAtLeast(0.0) +
                        PaymentManager.getNonConvertibleMilesAmount()
            request.amount = chargedCashAmount
            request.miles = orderDetail.milesAmount
            request.milesRate = milesRate
            request.milesEncryptedData = this.milesInfo?.milesEncryptedData ?: ""
            request.cashEqAmount = adjustedCashEqAmount
            // The cash charged plus the miles cash equivalent; in the example above this is 45 +
            // 10 = 55.
            request.originalAmount = chargedCashAmount + adjustedCashEqAmount
            // Stays null when there is no discount, so originalMiles is only sent for discounted
            // orders.
            request.originalMiles = if (hasMilesDiscount) orderDetail.originalMilesAmount else null
            // The fee is computed on the cash charged only, not on the part covered by miles.
            val milesCashFee = FeeCalculator.calculateFee(chargedCashAmount, PaymentManager.getSelectedPaymentOptionDetail()?.fee)
            val totalWithFee = chargedCashAmount + milesCashFee
            // payWithFee and finalAmount follow the fee on the miles-adjusted cash. Without a fee,
            // no fee payment and no finalAmount are sent.
            if (milesCashFee > 0) {
                request.payWithFee = true
                request.finalAmount = totalWithFee
            } else {
                request.payWithFee = false
                request.finalAmount = null
            }
        }
    }

    /**
     * Does nothing when the response has no error object, so a FAIL poll without error details
     * produces no callback.
     */
    private fun handleOrderChangeError(
        orderChange: QueryOrderChangePollingResponseDataModel
    ) {
        orderChange.error?.let { errorModel ->
            when (TspErrorCodes.isTspErrorCode(errorModel.errorCode)) {
                true -> {
                    onFailType(
                        PaymentError.TSP_PAYMENT_ERROR(
                            errorMsg = errorModel.errorMessage,
                            supportErrorCode = errorModel.errorCode,
                            errorStyle = ErrorStyle.TSP_ERROR
                        )
                    )
                }
                else -> {
                    handleServiceFailure(null)
                }
            }
        }
    }

    /**
     * Builds a synthetic authorise response from the polled order-change data, with statusCode
     * fixed at -1 and success true. Nothing is reported when data is null.
     */
    private fun endWithSucceedPayment(orderChange: QueryOrderChangePollingResponseDataModel) {
        orderChange.data?.let {
            try {
                onPaymentSucceeded(
                    PaymentAuthoriseResponseDataModel(
                        statusCode = -1,
                        success = true,
                        orderChangeRsp = it
                    )
                )
            } catch (err: Exception) {
                // An exception thrown by the subclass callback is logged and dropped, so the poll
                // still returns Success.
                Logger.t("CommonPaymentHelper").e("endWithSucceedPayment throw error and ignore on POLLING_STATUS_SUCCESS: ${err.message}")
            }
        }
    }

    /**
     * Splits on '&' and then on '='. For example, "a=1&b" gives {a=1, b=null}, and for "a=1=2"
     * only "1" is kept. A repeated key keeps its last value, and an empty string gives a single
     * entry with an empty key.
     */
    open fun parseQueryString(responseString: String): MutableMap<String, String?> {
        return responseString.split("&").map { it.split("=") }.associate { it[0] to it.getOrNull(1) }.toMutableMap()
    }

    /**
     * A null failure is replaced by a NONE_ERROR failure with no response or throwable. Exceptions
     * from onServiceFailure are swallowed so that callers such as the polling block carry on.
     */
    private fun handleServiceFailure(serviceFailedModel: ApiServiceFailure?) {
        try {
            onServiceFailure(
                serviceFailedModel ?: ApiServiceFailure(
                    errorType = ApiServiceFailure.FailureType.NONE_ERROR,
                    response = null,
                    throwable = null
                )
            )
        } catch (_: Exception) {}
    }

    /**
     * Only CPP_CGM_AUT_227 maps to a specific CPP auth error, with an empty message and
     * bottom-remark styling. Every other code, including the empty default, goes to
     * onServiceFailure unchanged.
     */
    open fun handleCppFailure(serviceFailedModel: ApiServiceFailure, cppErrorCode: String) {
        when (cppErrorCode) {
            "CPP_CGM_AUT_227" -> onFailType(
                PaymentError.CPP_AUTH(
                    apiServiceFailedModel = serviceFailedModel,
                    errorMsg = "",
                    supportErrorCode = "CPP_CGM_AUT_227",
                    errorStyle = ErrorStyle.BOTTOM_REMARK,
                )
            )
            else -> onServiceFailure(serviceFailedModel)
        }
    }

    /**
     * Turns the callback-based poll request into a suspend call. A new PaymentApi service for the
     * TSP mobile URL is built on each poll, and the API version is fixed at v2.3.
     */
    private suspend fun queryOrderChangePolling(
        activity: Activity,
        requestBody: QueryOrderChangePollingRequestDataModel
    ): ResponseResult<QueryOrderChangePollingResponseDataModel> = suspendCancellableCoroutine<ResponseResult<QueryOrderChangePollingResponseDataModel>> { cont ->
        val paymentApiService = ServiceFactory.createService<PaymentApi>(
            activity,
            ApiUrls.tspMobileUrl,
            PaymentApi::class.java
        )

        (paymentApiService.build() as PaymentApi).pollOrderChange(
            apiVersion = "v2.3",
            params = requestBody
        ).enqueue(NetworkCallback(activity, object : NetworkCallback.ResultListener<QueryOrderChangePollingResponseDataModel> {
            override fun hideLoading() {
                // Loading is not hidden here
            }

            override fun onError(serviceFailedModel: ApiServiceFailure) {
                cont.resume(ResponseResult.failure(serviceFailedModel))
            }

            override fun onSuccess(response: Response<QueryOrderChangePollingResponseDataModel>) {
                // A successful HTTP reply with no body resumes as a NONE_ERROR failure, so callers
                // always receive either data or a failure.
                response.body()?.let {
                    cont.resume(ResponseResult.success(it))
                } ?: cont.resume(ResponseResult.failure(ApiServiceFailure(
                    errorType = ApiServiceFailure.FailureType.NONE_ERROR,
                    response = null,
                    throwable = null
                )))
            }
        }))
    }

    /**
     * cppErrorCode is filled only from onFail; success and empty-body results keep the empty
     * default.
     */
    data class PaymentAuthoriseResult(
        val responseResult: ResponseResult<PaymentAuthoriseResponseDataModel>,
        val cppErrorCode : String = ""
    )

    /**
     * Turns the authorise listener into a suspend call. Every resume is guarded by isActive, so a
     * reply that arrives after the coroutine is cancelled is dropped.
     */
    private suspend fun authorisePayment(
        activity: Activity,
        requestBody: PaymentAuthoriseRequestDataModel
    ): PaymentAuthoriseResult = suspendCancellableCoroutine { cont ->
        app.payment.api.PaymentApi.authorisePayment(
            context = activity,
            requestBody = requestBody,
            listener = object : PaymentAuthoriseApi.PaymentAuthoriseListener {
                override fun onLoading() {
                    // Nothing to do here
                }

                override fun onSuccess(response: Response<PaymentAuthoriseResponseDataModel>) {
                    // A missing body is reported as a NONE_ERROR failure rather than as a success.
                    val model = response.body()
                    if (model != null) {
                        if (cont.isActive) {
                            cont.resume(
                                PaymentAuthoriseResult(
                                    responseResult = ResponseResult.success(model)
                                )
                            )
                        }
                    } else {
                        if (cont.isActive) {
                            cont.resume(
                                PaymentAuthoriseResult(
                                    responseResult = ResponseResult.failure(
                                        ApiServiceFailure(
                                            errorType = ApiServiceFailure.FailureType.NONE_ERROR,
                                            response = null,
                                            throwable = null
                                        )
                                    )
                                )
                            )
                        }
                    }
                }

                override fun onFail(
                    serviceFailedModel: ApiServiceFailure,
                    cppErrorCode: String
                ) {
                    if (cont.isActive) {
                        cont.resume(
                            PaymentAuthoriseResult(
                                responseResult = ResponseResult.failure(serviceFailedModel),
                                cppErrorCode = cppErrorCode
                            )
                        )
                    }
                }
            }
        )
    }

    /**
     * Marks the flow as handling payment before notifying the payment callback, so getState
     * already reports HANDLING_PAYMENT inside onHandlingPayment.
     */
    fun startHandlingPayment() {
        mCurrentStatus = FlowState.HANDLING_PAYMENT
        mPaymentCallback.onHandlingPayment(mType)
    }

    /**
     * Each run of the block performs one poll and maps it to a PollingStatus. Success and Fail
     * also fire the matching callback first. Any other pollingStatus value, including null,
     * returns InProgress without a callback.
     */
    private fun startPolling(activity: Activity, queryRequestBody: QueryOrderChangePollingRequestDataModel) {
        PollingController().startPolling {
            val result = queryOrderChangePolling(activity, queryRequestBody)

            val response = result.getOrNull()
            val error = result.getFailedOrNull()

            val status = when {
                // A transport or server failure from the poll ends it as Fail and is reported as a
                // service failure.
                error != null -> {
                    handleServiceFailure(error)
                    PollingStatus.Fail
                }

                result.isSuccess && response != null -> when (response.pollingStatus) {
                    "SUCCESS" -> {
                        endWithSucceedPayment(response)
                        PollingStatus.Success
                    }
                    "FAIL" -> {
                        handleOrderChangeError(response)
                        PollingStatus.Fail
                    }
                    else -> PollingStatus.InProgress
                }

                else -> {
                    // Reached only when there is no error and no usable body, so error is null
                    // here and handleServiceFailure substitutes a NONE_ERROR failure.
                    handleServiceFailure(error)
                    PollingStatus.Fail
                }
            }

            PollingStatusResult(status)
        }
    }

    /**
     * The base reset runs first; the flow state is then set back to IDLE.
     */
    override fun resetState() {
        super.resetState()
        mCurrentStatus = FlowState.IDLE
    }

    fun getState(): FlowState {
        return mCurrentStatus
    }

    /**
     * Applies only when the payment rules carry mpcMinCashSpend; otherwise promoFlow and
     * validation are left as they are.
     */
    fun applyPromoValidation(request: PaymentAuthoriseRequestDataModel) {
        paymentRules?.mpcMinCashSpend?.let {
            val mpcMinCashSpend = it.toDouble()
            request.promoFlow = true
            request.validation = Validation(mpcMinCashSpend)
        }
    }

    /**
     * Called with the authorise response for ancillary orders and with a synthetic response when
     * polling reports SUCCESS.
     */
    abstract fun onPaymentSucceeded(paymentAuthoriseResponse: PaymentAuthoriseResponseDataModel?)

    /**
     * Receives every failure that has no more specific mapping, including NONE_ERROR fallbacks.
     */
    abstract fun onServiceFailure(serviceFailedModel: ApiServiceFailure)

    /**
     * Receives TSP errors from polling and the mapped CPP auth error.
     */
    abstract fun onFailType(failType: PaymentError)

    /**
     * Receives only responses with statusCode 200 and resultCode REDIRECT.
     */
    abstract fun onAuthoriseSuccess(paymentAuthorise: PaymentAuthoriseResponseDataModel)

    /**
     * With an AppCompatActivity, the call runs in its lifecycleScope and is cancelled with it. Any
     * other Activity gets a new main-thread scope with a SupervisorJob for each call.
     */
    fun callAuthorisation(activity: Activity, requestBody: PaymentAuthoriseRequestDataModel, isPromoFlow: Boolean = false) {
        val coroutineScope = if (activity is AppCompatActivity) {
            activity.lifecycleScope
        } else {
            CoroutineScope(SupervisorJob() + Dispatchers.Main)
        }
        coroutineScope.launch {
            try {
                val result = authorisePayment(activity, requestBody)

                val response = result.responseResult.getOrNull()
                if (response != null) {
                    // statusCode is nullable, so only an exact 200 together with REDIRECT counts
                    // as a redirect. For example, 200 with AUTHORISED falls through to polling.
                    val statusCode = response.statusCode
                    val resultCode = response.resultCode

                    // A redirect result is passed on to onAuthoriseSuccess
                    if (statusCode != null && statusCode == 200 && resultCode == "REDIRECT") {
                        onAuthoriseSuccess(response)
                    } else {
                        // start polling
                        if (requestBody.ancillaryOrderChangeRequestBody == null) {
                            // jwe comes from the authorise reply and is null when
                            // createOrderChangePollingRsp is missing; polling still starts in that
                            // case.
                            val queryRequestBody = QueryOrderChangePollingRequestDataModel(
                                jwe = response.createOrderChangePollingRsp?.encryptedInboundRequest
                            )
                            startPolling(activity, queryRequestBody)
                        } else {
                            //Don't need to poll for Ancillary
                            onPaymentSucceeded(response)
                        }
                    }
                } else {
                    // check if response is failed
                    val serviceFailure = result.responseResult.getFailedOrNull()
                    if (serviceFailure != null) {
                        // The CPP error code from onFail decides whether handleCppFailure maps the
                        // failure to a specific error.
                        handleCppFailure(serviceFailure, result.cppErrorCode)
                    } else {
                        // fallback error
                        handleCppFailure(
                            ApiServiceFailure(
                                errorType = ApiServiceFailure.FailureType.NONE_ERROR,
                                response = null,
                                throwable = null
                            ),
                            result.cppErrorCode
                        )
                    }
                }
            } catch (err: CancellationException) {
                // State is reset on cancellation, and the exception is rethrown so that coroutine
                // cancellation still propagates.
                resetState()
                throw err
            } catch (err: Exception) {
                // Matches the exception message against FailureType names, ignoring case. A null
                // or unmatched message falls back to NONE_ERROR.
                val type = ApiServiceFailure.FailureType.entries.firstOrNull { 
                    it.name.equals(err.message, ignoreCase = true) 
                } ?: ApiServiceFailure.FailureType.NONE_ERROR
                handleServiceFailure(
                    ApiServiceFailure(
                        errorType = type,
                        response = null,
                        throwable = null
                    )
                )
            }
        }
    }

    /**
     * With a null orderDetail, only the callback URLs, the fixed flags and the user's selected
     * option are filled in.
     */
    fun buildAuthoriseRequest(orderDetail: OrderDetail?): PaymentAuthoriseRequestDataModel {
        val model = PaymentAuthoriseRequestDataModel()

        orderDetail?.apply {
            model.payWithAdyenWeb = true

            // the order channel decides the application codes and the order change body
            orderChanel?.let {
                model.applicationCode = it.applicationCode()
                model.applicationPaymentCode = it.applicationPaymentCode()
                model.paymentFlow = it.code()
                val orderChangeRequestBody = it.orderChangeRequestBody()
                // Only these two body types are copied. Which field gets set decides in
                // callAuthorisation whether the payment is polled or succeeds at once.
                orderChangeRequestBody?.let { body ->
                    when (body) {
                        is TspOrderChangeRequestBody -> model.orderChangeRequestBody = body
                        is AncillaryOrderChangeRequestBody -> model.ancillaryOrderChangeRequestBody = body
                    }
                }
            }

            model.brand = brand
            model.market = market
            model.tpAppRef = tpAppRef
            model.phoneNumber = ""
            model.salesPort = salesPort
            model.amount = amount
            model.currency = currency
            model.salesReference = salesReference
            model.shopperEmail = shopperEmail
            model.shopperReference = shopperReference
            model.shopperMemberTierLevel = shopperMemberTierLevel
            model.deliveryDate = cppAdditionalData?.deliveryDate
            model.airlineData = cppAdditionalData?.airlineData
            model.responseVersion = "2.0"
            model.payWithOtherCurrency = false
            model.orderID = orderID
            model.orderCreationDateTime = orderCreationDateTime
            model.paymentTimeLimitDateTime = paymentTimeLimitDateTime

            model.payWithFee = payWithFee
            // finalAmount is kept only when payWithFee is true; a null payWithFee drops it like
            // false.
            model.finalAmount = if (model.payWithFee == true) finalAmount else null
            // Set before the miles check; applyMilesPayment then sets it to true and recomputes
            // amount, payWithFee and finalAmount.
            model.payWithMiles = false

            // For Miles payment
            if (milesAmount > 0) {
                applyMilesPayment(model, this)
            }
        }

        // Config
        model.successUrl = PaymentServiceAppConfigModel.getDomain() + PaymentServiceAppConfigModel.getCppSuccessCallbackUrlPath()
        // Each callback URL is the configured domain followed by its configured path.
        model.failureUrl = PaymentServiceAppConfigModel.getDomain() + PaymentServiceAppConfigModel.getCppFailureCallbackUrlPath()
        model.retryUrl = PaymentServiceAppConfigModel.getDomain() + PaymentServiceAppConfigModel.getCppRetryCallbackUrlPath()
        model.backUrl = PaymentServiceAppConfigModel.getDomain() + PaymentServiceAppConfigModel.getCppBackCallbackUrlPath()

        model.payWithCardPromo = false
        model.suppress3ds = "false"

        // User Selection
        model.pspType = PaymentManager.getSelectedPaymentOptionDetail()?.pspType
        // Both selection fields come from PaymentManager's current selection and stay null when no
        // option is selected.
        model.selectedPaymentOption = PaymentManager.getSelectedPaymentOptionDetail()?.paymentOptionCode

        return model
    }

}
