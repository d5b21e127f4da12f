/*
 * Runs one Adyen payment, either by card or by Google Pay, using state held in this singleton:
 * initSession stores the flow type, input details, order and promotion rules, and pay reads them
 * to either open the Google Pay sheet or encrypt the card fields and submit them. Both routes
 * build a request in buildAuthoriseRequest and send it with callAuthorisation, and the overridden
 * callbacks turn the outcomes into mPaymentCallback calls. Card and Google Pay activity results
 * re-enter through onCardActivityResult and onGooglePayActivityResult. Every failure goes through
 * onFailType, which clears the state fully or in part before notifying the callback, so
 * initSession must come before pay.
 */
package com.jallenex.mobile.payment.service.helper

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import app.api3.NetworkCallback
import app.payment.api.PaymentApi
import com.adyen.checkout.cse.EncryptedCard
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.payment.service.PaymentManager
import com.jallenex.mobile.payment.service.dataModel.AdyenInputDetails
import com.jallenex.mobile.payment.service.dataModel.AllowedPaymentOptions
import com.jallenex.mobile.payment.service.dataModel.AncillaryOrderChangeRequestBody
import com.jallenex.mobile.payment.service.dataModel.CardBin
import com.jallenex.mobile.payment.service.dataModel.OrderDetail
import com.jallenex.mobile.payment.service.dataModel.OrderDetail.OrderChanel.Companion.applicationCode
import com.jallenex.mobile.payment.service.dataModel.OrderDetail.OrderChanel.Companion.applicationPaymentCode
import com.jallenex.mobile.payment.service.dataModel.OrderDetail.OrderChanel.Companion.code
import com.jallenex.mobile.payment.service.dataModel.OrderDetail.OrderChanel.Companion.orderChangeRequestBody
import com.jallenex.mobile.payment.service.dataModel.PaymentAuthoriseRequestDataModel
import com.jallenex.mobile.payment.service.dataModel.PaymentAuthoriseResponseDataModel
import com.jallenex.mobile.payment.service.dataModel.PaymentDeleteStoreCardResult
import com.jallenex.mobile.payment.service.dataModel.PaymentDeleteStoredCardRequest
import com.jallenex.mobile.payment.service.dataModel.PaymentStoredCard
import com.jallenex.mobile.payment.service.dataModel.PaymentValidation
import com.jallenex.mobile.payment.service.dataModel.PromotionPaymentRules
import com.jallenex.mobile.payment.service.dataModel.TspOrderChangeRequestBody
import com.jallenex.mobile.payment.service.dataModel.Validation
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * Paying with Adyen in Android
 *
 */
object AdyenPaymentHelper : CommonPaymentHelper() {

    /**
     * Log tag for the error logs in onServiceFailure and onFailType; the Google Pay methods log
     * under their own tags.
     */
    private const val TAG                           = "AdyenSdkHelper"

    /**
     * Runs once, the first time the object is used, so credit card is the type until initSession
     * sets another one.
     */
    init {
        mType                                       = PaymentOptionType.CREDIT_CARD
    }

    /**
     * Input for the current payment. It is null before initSession and after resetState, and pay
     * will not start while it is null.
     */
    private var mInputAdyenDetails: AdyenInputDetails?               = null

    /**
     * Only stores its arguments and checks nothing. Because this is a shared object, calling it
     * again in the middle of a flow replaces what later callbacks, such as the Google Pay result,
     * will submit.
     */
    fun initSession(type: PaymentOptionType,
                            adyenInputDetails: AdyenInputDetails?,
                            orderDetails: OrderDetail,
                            promotionPaymentRules: PromotionPaymentRules?) {
        this.mType                 = type
        mInputAdyenDetails         = adyenInputDetails
        this.mOrderDetails         = orderDetails
        this.paymentRules          = promotionPaymentRules
    }

    /****************************************************Common*************************************************************/

    override fun resetState() {
        // Clears the base state first, then the Adyen input, and leaves the status at IDLE
        // whatever the base reset did.
        super.resetState()
        mInputAdyenDetails                                              = null
        mCurrentStatus                                                   = FlowState.IDLE
    }

    fun pay(activity: Activity) {
        startHandlingPayment()
        // Copied into a local so that the null check below smart-casts it; a mutable property of
        // an object cannot be smart-cast.
        val inputAdyenDetails                                           = mInputAdyenDetails

        // Missing data is reported as ADYEN_SDK_AUTH, and for that type onFailType only sets the
        // status to IDLE, so the stored order and rules stay in place.
        if (inputAdyenDetails == null || mOrderDetails == null) {
            onFailType(PaymentError.ADYEN_SDK_AUTH("Adyen sdk create session failed.", "AYDEN_AUTHORIZATION_TECHNICAL_ERROR"))
            return
        }

        // The code "GPY" opens Google Pay, whose token comes back later through
        // onGooglePayActivityResult. Every other code is treated as a card and encrypted right
        // away.
        when (inputAdyenDetails.selectedPaymentOptionCppCode) {
            "GPY"                                               -> {
                launchGooglePay(activity)
            }
            else                                                -> {
                // A null encryption result stops the flow with the same SDK error that is used for
                // missing input.
                val encryptedCard                               = encryptCard(inputAdyenDetails)
                if (encryptedCard == null) {
                    onFailType(PaymentError.ADYEN_SDK_AUTH("Adyen sdk create session failed.", "AYDEN_AUTHORIZATION_TECHNICAL_ERROR"))
                    return
                } else {
                    submitCardPayment(activity, mOrderDetails, encryptedCard, paymentRules)
                }
            }
        }
    }

    /**
     * A non-empty cardToken means a stored card, so only the security code is encrypted; otherwise
     * the number, expiry and code are encrypted. The expiry is read as "MM/YY": "07/27" becomes
     * month "07" and year "2027". Input with no slash, such as "0727", gives month "0727" and year
     * "20". isMarketIN is true only when the order's market equals "IN", and false when there is
     * no order.
     */
    fun encryptCard(adyenInputDetails: AdyenInputDetails): EncryptedCard? {
        return if (adyenInputDetails.cardToken.isNotEmpty()) {
            CardEncryptor.encryptCard(
                cardSecurityCode            = adyenInputDetails.securityCode,
                isMarketIN                  = mOrderDetails?.market == "IN"
            )
        } else {

            CardEncryptor.encryptCard(
                cardNumber                  = adyenInputDetails.cardNumber,
                cardExpiryYear              = "20" + adyenInputDetails.expiryDate.split("/").getOrElse(1) { "" },
                cardExpiryDate              = adyenInputDetails.expiryDate.split("/").getOrElse(0) { "" },
                cardSecurityCode            = adyenInputDetails.securityCode,
                isMarketIN                  = mOrderDetails?.market == "IN"
            )
        }
    }

    /**
     * Splits on "&" and then on "=", keeping only the first two pieces.
     * "a=1&card_holder_name=Jo+Ann&flag" becomes a→"1", card_holder_name→"Jo Ann", flag→null. A
     * value that contains "=" is cut at that character, a repeated key keeps its last value, and
     * an empty input gives a single empty key mapped to null. No percent-decoding is done, and "+"
     * is turned into a space only in card_holder_name.
     */
    override fun parseQueryString(responseString: String): MutableMap<String, String?> {
        val keyValuePairs                   = responseString.split("&").map { it.split("=") }.associate { it[0] to it.getOrNull(1) }
        val mutableParam                    = keyValuePairs.toMutableMap()
        if (mutableParam.containsKey("card_holder_name")) {
            mutableParam["card_holder_name"] = mutableParam["card_holder_name"]?.replace("+", " ")
        }
        return mutableParam
    }

    override fun onAuthoriseSuccess(paymentAuthoriseReqSuccessModel: PaymentAuthoriseResponseDataModel) {
        // Passes the response through unchanged, tagged with the current flow type.
        mPaymentCallback.onAuthoriseSuccess(mType, paymentAuthoriseReqSuccessModel)
    }

    override fun onServiceFailure(serviceFailedModel: ApiServiceFailure) {
        Logger.t(TAG).e("${serviceFailedModel.errorType}:${serviceFailedModel.throwable}")
        // The code from resolveErrorCode picks the error kind. For example, "X_RETRY" gives an
        // inline authorisation error with that code, any other non-empty code gives a validation
        // error, and an empty code gives the full-screen error with AUTH_OTHER_ERROR.
        val hybrisUniqueCode                = resolveErrorCode(serviceFailedModel)
        mCurrentStatus                       = FlowState.IDLE
        val authError                       = PaymentError.CPP_AUTH(apiServiceFailedModel = serviceFailedModel, errorMsg = "Adyen auth failed", supportErrorCode = "AUTH_OTHER_ERROR", errorStyle = ErrorStyle.FULL_SCREEN)

        val paymentFailure                  = if (hybrisUniqueCode.isNotEmpty()) {
            if (hybrisUniqueCode.contains("RETRY")) {
                PaymentError.CPP_AUTH(apiServiceFailedModel = serviceFailedModel, errorMsg = "Adyen payment authorise failed.", supportErrorCode = hybrisUniqueCode, errorStyle = ErrorStyle.INLINE)
            } else {
                PaymentError.CPP_VALIDATION(apiServiceFailedModel = serviceFailedModel, errorMsg = "Adyen payment validation failed.", supportErrorCode = hybrisUniqueCode)
            }
 
        } else {
            authError
        }
        onFailType(paymentFailure)
    }

    override fun onPaymentSucceeded(paymentAuthoriseReqSuccessModel: PaymentAuthoriseResponseDataModel?) {
        // A 200 response with resultCode "REDIRECT" keeps the session state, because the payment
        // is not finished yet. All other outcomes reset the state first.
        if (paymentAuthoriseReqSuccessModel != null &&
            paymentAuthoriseReqSuccessModel.statusCode == 200 &&
            paymentAuthoriseReqSuccessModel.resultCode == "REDIRECT") {
            mPaymentCallback.onAuthoriseSuccess(mType, paymentAuthoriseReqSuccessModel)
        } else {
            resetState()
            // On success, the fee and order-change fields are copied into a PaymentValidation. A
            // null model or a false success flag is reported as an authorisation error, with the
            // model, which may be null.
            if (paymentAuthoriseReqSuccessModel != null && paymentAuthoriseReqSuccessModel.success) {
                val paymentValidation       = PaymentValidation()
                paymentValidation.success   = paymentAuthoriseReqSuccessModel.success
                paymentValidation.orderChangeRsp = paymentAuthoriseReqSuccessModel.orderChangeRsp
                paymentValidation.ancillaryOrderChangeRsp = paymentAuthoriseReqSuccessModel.ancillaryOrderChangeRsp
                paymentValidation.payWithFee       = paymentAuthoriseReqSuccessModel.payWithFee
                paymentValidation.finalAmount      = paymentAuthoriseReqSuccessModel.finalAmount
                paymentValidation.feeAmount        = paymentAuthoriseReqSuccessModel.feeAmount
                mPaymentCallback.onValidationResult(mType, paymentValidation)
            } else {
                mPaymentCallback.onAuthoriseError(mType, paymentAuthoriseReqSuccessModel)
            }
        }
    }

    override fun onFailType(failType: PaymentError) {
        Logger.t(TAG).e("Detail error message: ${failType.errorMsg}")
        // An SDK error only sets the status to IDLE, so the input and order stay for a retry;
        // every other error clears them through resetState. The callback fires in both cases.
        if (failType is PaymentError.ADYEN_SDK_AUTH) {
            mCurrentStatus                       = FlowState.IDLE
        } else {
            resetState()
        }
        mPaymentCallback.onPaymentFailed(mType, failType)
    }


    /****************************************************Credit Card*************************************************************/

    fun submitCardPayment(activity: Activity, orderDetail: OrderDetail?, encryptedCard: EncryptedCard?, promotionPaymentRules: PromotionPaymentRules?) {

        // The promotion rules go into the request, and whether they are present is also passed to
        // callAuthorisation as a flag.
        val requestBody                     = buildAuthoriseRequest(orderDetail, mInputAdyenDetails, encryptedCard, null, promotionPaymentRules)
        callAuthorisation(activity, requestBody, promotionPaymentRules != null)
    }

    /****************************************************Delete Stored Credit Card*************************************************************/

    fun deleteStoredCard(context: Context, cardNum: String, storeCard: PaymentStoredCard?) {
        // Reported under the DELETE_STORED_CARD type instead of mType, and the outcome is reported
        // through onCardSaved using cardNum.
        mPaymentCallback.onRequestStarted(PaymentOptionType.DELETE_STORED_CARD)
        val paymentRequest = PaymentDeleteStoredCardRequest(storeCard)
        val tokens = SessionHandler.getCurrentToken()
        paymentRequest.applicationCode = "MOB"
        // With no current session token, both token values are passed as null.
        PaymentApi.deleteStoredCard(context, paymentRequest, tokens?.value, tokens?.idToken, "v1", DeleteStoredCardCallback(cardNum))
    }

    /**
     * Both outcomes end in onCardSaved: an error gives false, and a success gives the body's
     * success flag, or false when the body is null.
     */
    class DeleteStoredCardCallback(private val cardNum: String) : NetworkCallback.ResultListener<PaymentDeleteStoreCardResult> {
        override fun hideLoading() {
        }

        override fun onError(serviceFailedModel: ApiServiceFailure) {
            mPaymentCallback.onCardSaved(cardNum, false)
        }

        override fun onSuccess(response: Response<PaymentDeleteStoreCardResult>) {
            val result                          = response.body()
            mPaymentCallback.onCardSaved(cardNum, result?.success ?: false)
        }
    }

    /****************************************************Google Pay*************************************************************/

    fun submitGooglePayToken(activity: Activity, orderDetail: OrderDetail?, googlePayToken: String) {
        // No encrypted card and no promotion rules are passed, so a Google Pay request never sets
        // promoFlow or validation.
        val requestBody                     = buildAuthoriseRequest(orderDetail, mInputAdyenDetails, null, googlePayToken)
        callAuthorisation(activity, requestBody)
    }

    /**
     * Starts from the base request for the order and adds the Adyen fields. The Google Pay branch
     * tests the mInputAdyenDetails field, not the parameter. A stored card always sets storeACard
     * to true and sends only the security code, plus the expiry when isExpired is set. A new card
     * follows the user's storeCard choice. A missing encrypted value is sent as "".
     */
    fun buildAuthoriseRequest(orderDetail: OrderDetail?, inputAdyenDetails: AdyenInputDetails?, encryptedCard: EncryptedCard?, googlePayToken: String?, promotionPaymentRules: PromotionPaymentRules? = null): PaymentAuthoriseRequestDataModel {
        val authoriseRequest                = buildAuthoriseRequest(orderDetail)
        authoriseRequest.payWithAdyenWeb    = true
        authoriseRequest.pspType            = inputAdyenDetails?.pspType
        authoriseRequest.selectedPaymentOption = inputAdyenDetails?.selectedPaymentOptionCppCode

        val paymentOptionDetail             = PaymentManager.getSelectedPaymentOptionDetail()
        // Filled only when the base request has an ancillary body. The values come from
        // PaymentManager's selected option, with "" when there is no selection.
        authoriseRequest.ancillaryOrderChangeRequestBody?.let {
            it.cppPaymentMethod          = paymentOptionDetail?.cppPaymentMethod ?: ""
            it.cppPaymentOption          = paymentOptionDetail?.paymentOptionCode ?: ""
            it.cppPaymentOptionDescription          = paymentOptionDetail?.paymentOptionCode ?: ""
        }

        // Google Pay
        if (mInputAdyenDetails?.selectedPaymentOptionCppCode == "GPY") {
            authoriseRequest.paymentToken   = googlePayToken

        } else {
            // Payment with a stored card
            if (inputAdyenDetails != null && !inputAdyenDetails.cardToken.isNullOrEmpty()) {
                authoriseRequest.storedCardToken = inputAdyenDetails.cardToken
                authoriseRequest.payWithStoredCard = true
                authoriseRequest.storeACard = true
                encryptedCard?.let {
                    authoriseRequest.encryptedSecurityCode = it.encryptedSecurityCode ?: ""
                    if (inputAdyenDetails.isExpired) {
                        authoriseRequest.encryptedExpiryMonth = it.encryptedExpiryMonth
                            ?: ""
                        authoriseRequest.encryptedExpiryYear = it.encryptedExpiryYear ?: ""
                    }
                }

            } else {
                // Payment with a new card
                authoriseRequest.storeACard = inputAdyenDetails?.storeCard
                authoriseRequest.payWithStoredCard = false
                encryptedCard?.let {
                    authoriseRequest.encryptedCardNumber = it.encryptedCardNumber ?: ""
                    authoriseRequest.encryptedExpiryMonth = it.encryptedExpiryMonth ?: ""
                    authoriseRequest.encryptedExpiryYear = it.encryptedExpiryYear ?: ""
                    authoriseRequest.encryptedSecurityCode = it.encryptedSecurityCode ?: ""
                }
            }
        }

        // The holder name and phone number are set on every path, Google Pay included, and are
        // null when there are no input details.
        authoriseRequest.holderName         = inputAdyenDetails?.cardHolderName
        authoriseRequest.phoneNumber        = inputAdyenDetails?.phoneNumber

        //  promo payment = promo rules exist
        if (promotionPaymentRules != null) {
            // Each promotion payment method becomes one allowed option holding a single bin range,
            // cardBinStart to cardBinEnd. A null or empty method list leaves paymentMethods null
            // in the Validation.
            authoriseRequest.promoFlow          = true
            val mpcMinCashSpend                 = promotionPaymentRules.mpcMinCashSpend
            val paymentMethods                  = promotionPaymentRules.paymentMethods
                ?.takeIf { it.isNotEmpty() }
                ?.map { paymentMethod ->
                    AllowedPaymentOptions(
                        paymentOptionCode       = paymentMethod.paymentOptionCode,
                        cardBin                 = emptyList<CardBin>() + CardBin(paymentMethod.cardBinStart, paymentMethod.cardBinEnd)
                    )
                }
            authoriseRequest.validation         = Validation(mpcMinCashSpend, paymentMethods)
            // The raw bin of the card in use is sent so that the server can check it against the
            // allowed ranges.
            authoriseRequest.rawCardBin         = inputAdyenDetails?.cardBin
        }

        return authoriseRequest
    }

    fun onGooglePayActivityResult(activity: Activity, resultCode: Int, data: Intent?) {
        // RESULT_OK with null data is ignored, and so is any result code not listed, so those
        // cases end without a callback.
        when (resultCode) {
            Activity.RESULT_OK                  -> {
                if (data != null) {
                    // A null PaymentData is passed on as it is, and handleGooglePayResult reports
                    // it as a failure.
                    val paymentData             = PaymentData.getFromIntent(data)
                    paymentData.let { handleGooglePayResult(activity, it) }
                }
            }
            Activity.RESULT_CANCELED            -> {
                onFailType(PaymentError.CPP_USER_CANCELLED("GooglePay cancelled."))
            }
            AutoResolveHelper.RESULT_ERROR      -> {
                // The status message and code fall back to empty strings when the intent has no
                // status, and the code goes into both the message and the support code.
                val status                      = AutoResolveHelper.getStatusFromIntent(data)
                val statusMessage               = status?.statusMessage ?: ""
                val statusCode                  = status?.statusCode ?: ""
                onFailType(PaymentError.GOOGLEPAY("GooglePay PaymentData Failed. $statusMessage($statusCode)", "GOOGLEPAY_RESPONSE_ERROR($statusCode)"))
            }
            else                                -> {
                // Do nothing.
            }
        }
    }

    /**
     * Reads paymentMethodData.tokenizationData.token from the PaymentData JSON and submits it. A
     * missing key or malformed JSON throws JSONException, which ends in the
     * GOOGLEPAY_NOT_SUPPORTED_IN_ADYEN failure.
     */
    fun handleGooglePayResult(activity: Activity, paymentData: PaymentData?) {
        if (paymentData == null) {
            Logger.t("GooglePay").e("Invalid Google PaymentData.")
            onFailType(PaymentError.GOOGLEPAY("Invalid Google PaymentData.", "GOOGLEPAY_RESPONSE_ERROR"))
            return
        }

        val paymentInformation              = paymentData.toJson()
        Logger.t("GooglePay").d("Google Payment Data received.")

        try {
            val paymentMethodData           = JSONObject(paymentInformation).getJSONObject("paymentMethodData")

            // Detect the placeholder token that is returned when the gateway is set to "example".
            val isTokenExample              = paymentMethodData
                .getJSONObject("tokenizationData")
                .getString("type") == "PAYMENT_GATEWAY" && paymentMethodData
                .getJSONObject("tokenizationData")
                .getString("token") == "examplePaymentMethodToken"

            if (isTokenExample) {
                AlertDialog.Builder(activity).setTitle("Warning")
                    .setMessage("Gateway name set to \"example\" - please modify " +
                            "Constants.java and replace it with your own gateway.")
                    .setPositiveButton("OK", null).create().show()
                onFailType(PaymentError.GOOGLEPAY("Gateway name set to \"example\" - please modify Constants.java and replace it with your own gateway.", "GOOGLEPAY_RESPONSE_ERROR"))
            }

            // Each opt call returns null for a missing key, so the name may be null. It is only
            // logged.
            val billingName                 = paymentMethodData.optJSONObject("info")
                ?.optJSONObject("billingAddress")
                ?.optString("name")
            Logger.t("BillingName").d(billingName.toString())

            // Log only the token length, never the token itself.
            val paymentToken                = paymentMethodData
                .getJSONObject("tokenizationData")
                .getString("token")
            Logger.t("GooglePaymentToken").d("Token length: ${paymentToken.length}")

            // Uses the order kept from the session, so the state set by initSession must still be
            // there when the activity result arrives.
            submitGooglePayToken(activity, mOrderDetails, paymentToken)

        } catch (e: JSONException) {
            Logger.t("GooglePay").e("Error: $e")
            onFailType(PaymentError.GOOGLEPAY("GooglePay submit token to Adyen failed.", "GOOGLEPAY_NOT_SUPPORTED_IN_ADYEN"))
        }
    }

    fun launchGooglePay(activity: Activity) {
        // The client is created before the checks. A missing order, an empty merchant account or a
        // null request each end in a GOOGLEPAY_REQUEST_ERROR failure without opening the sheet.
        val paymentsClient                  = GooglePayHelper.createPaymentsClient(activity)
        val orderDetails                    = mOrderDetails
        if (orderDetails == null) {
            onFailType(PaymentError.GOOGLEPAY("Invalid Order Details.", "GOOGLEPAY_REQUEST_ERROR"))
            return
        }

        if (GooglePayHelper.getMerchantAccount().isEmpty()) {
            onFailType(PaymentError.GOOGLEPAY("MerchantAccount is missing for GooglePay payment data request.", "GOOGLEPAY_REQUEST_ERROR"))
            return
        }

        // Launching GooglePay Activity via AutoResolveHelper for getting paymentData result.
        val paymentDataRequestJson          = GooglePayHelper.buildPaymentDataRequest(orderDetails)
        Logger.t("GooglePay").d("Payment Data Request: $paymentDataRequestJson")
        if (paymentDataRequestJson == null) {
            onFailType(PaymentError.GOOGLEPAY("Can't fetch GooglePay payment data request.", "GOOGLEPAY_REQUEST_ERROR"))
            return
        }

        // The request JSON built by GooglePayHelper is passed as a string to the Wallet API
        // parser.
        val request                         = PaymentDataRequest.fromJson(paymentDataRequestJson.toString())
        val task                            = paymentsClient.loadPaymentData(request)
        // 991 is the request code; the result comes back through the activity, whose onActivityResult
        // routes it to onGooglePayActivityResult (PaymentManager.handleRedirectResult).
        AutoResolveHelper.resolveTask(task, activity, 991)
    }

    /****************************************************AdyenWebView*************************************************************/

    fun onPaymentActivityResult(activity: Activity, resultCode: Int, data: Intent?) {
        // Results are not handled here.
    }

    /**
     * On OK, builds a new request from the order channel instead of using buildAuthoriseRequest.
     * The order-change body is placed by its runtime type: Tsp goes to orderChangeRequestBody,
     * Ancillary goes to ancillaryOrderChangeRequestBody, and any other type is dropped. The fee
     * and final amount are copied whenever the order exists, even when it has no channel.
     */
    fun onCardActivityResult(activity: Activity, resultCode: Int, data: Intent?, orderDetail: OrderDetail?) {
        when (resultCode) {
            Activity.RESULT_OK                      -> {
                val requestBody                     = PaymentAuthoriseRequestDataModel()
                orderDetail?.let {
                    orderDetail.orderChanel?.let {
                        requestBody.applicationCode = it.applicationCode()
                        requestBody.applicationPaymentCode = it.applicationPaymentCode()
                        requestBody.paymentFlow     = it.code()
                        requestBody.orderCreationDateTime = orderDetail.orderCreationDateTime
                        requestBody.paymentTimeLimitDateTime = orderDetail.paymentTimeLimitDateTime
                        val orderChangeRequestBody                      = it.orderChangeRequestBody()
                        orderChangeRequestBody?.let { body ->
                            if (body is TspOrderChangeRequestBody) {
                                requestBody.orderChangeRequestBody      = body
                            } else if (body is AncillaryOrderChangeRequestBody) {
                                requestBody.ancillaryOrderChangeRequestBody      = body
                            }
                        }
                    }
                    requestBody.payWithFee          = orderDetail.payWithFee
                    requestBody.finalAmount         = orderDetail.finalAmount
                }

                // Without this extra, threeDSResponse stays null, tracking sends nothing, and the
                // request is still sent.
                val result                          = data?.getStringExtra("EXTRA_PAYMENT_AUTHORISE_3DS_RESULT")
                requestBody.threeDSResponse         = result?.let { parseQueryString(it) }
                // The result text is always empty here; only the parsed map is tracked.
                trackPaymentResult(activity, "", requestBody.threeDSResponse)
                callAuthorisation(activity, requestBody)
            }
            Activity.RESULT_CANCELED                -> {
                // Cancelling the card screen is reported as a user cancellation, which clears the
                // session through resetState.
                onFailType(PaymentError.CPP_USER_CANCELLED("Adyen credit card pay cancelled."))
            }
            else                                    -> {
                // Do nothing.
            }
        }
    }

    /**
     * Works on a copy, so requestBody.threeDSResponse keeps its real values, and sets auth_code
     * and card_bin to "" before Gson serialises the map. These two keys are added even when they
     * were not there. A null map sends nothing.
     */
    fun trackPaymentResult(activity: Activity, result: String, queryMap: Map<String, String?>?) {
        queryMap?.let {
            val param                           = queryMap.toMutableMap()
            param["auth_code"]                  = ""
            param["card_bin"]                   = ""
            val json                            = Gson().toJson(param)
            AnalyticsTracker.sendThreeDsLog(activity, result, json)
        }
    }
}
