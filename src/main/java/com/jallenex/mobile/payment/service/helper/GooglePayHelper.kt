/*
 * Decides whether Google Pay can be offered and builds the Google Pay API request JSON.
 * checkGooglePayAvailability clears the shared cppGpaySetting, fills it from the decoded library
 * token, asks a PaymentsClient whether the device is ready, and then stores the merchant account
 * and the availability flag before calling back. The request builders read this shared state: auth
 * methods, networks, gateway and merchant name come from cppGpaySetting, and the merchant account
 * comes from the last check. checkGooglePayAvailability must therefore finish before
 * buildPaymentDataRequest, getMerchantAccount or isGooglePayAvailable give meaningful results.
 */
package com.jallenex.mobile.payment.service.helper

import android.app.Activity
import android.content.Context
import app.payment2.PayloadDecoder
import com.jallenex.mobile.payment.service.dataModel.OrderDetail
import com.jallenex.mobile.payment.service.dataModel.PaymentInfo
import com.jallenex.mobile.payment.service.dataModel.PaymentServiceAppConfigModel
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.math.BigDecimal
import java.math.RoundingMode

object GooglePayHelper {
    /**
     * Set only by updateGooglePayAvailability from the GPY option, and used as the gateway
     * merchant ID in payment data requests.
     */
    private var merchantAccount: String = ""
    private var googlePayAvailable: Boolean = false
    /**
     * Holds the settings decoded from the library token; when none are loaded, the builders fall
     * back to empty arrays and default names.
     */
    private var cppGpaySetting = JSONObject()

    private val MICROS = BigDecimal(1000000.0)

    // Base request for building JSON
    private val baseRequest: JSONObject = JSONObject().apply {
        put("apiVersion", 2)
        put("apiVersionMinor", 0)
    }

    private fun updateGooglePayAvailability(
        googlePayDTO: PaymentInfo,
        onComplete: () -> Unit,
        isReadyToPayGooglePay: Boolean,
    ) {
        // Takes the first option coded GPY; a missing option or account leaves the merchant
        // account empty.
        val gpayDetails = googlePayDTO.crdPaymentOptions?.firstOrNull { it.paymentOptionCode == "GPY" }
        merchantAccount = gpayDetails?.merchantAccount ?: ""

        // Both conditions must hold: the device must be ready, and the GPY option must carry a
        // non-empty merchant account.
        googlePayAvailable = isReadyToPayGooglePay && merchantAccount.isNotEmpty()
        onComplete()
    }

    private fun onIsReadyToPayResult(callback: (Boolean) -> Unit, task: Task<Boolean?>) {
        try {
            // getResult rethrows a failed task as ApiException; any exception reports false, so
            // the caller still gets an answer.
            val result = task.getResult(ApiException::class.java)
            if (result != null) {
                callback(result)
            }
        } catch (exception: Exception) {
            // Error determining readiness to use Google Pay.
            callback(false)
        }
    }

    /**
     * Card payment method
     */
    fun buildCardPaymentMethod(): JSONObject {
        val cardPaymentMethod = JSONObject()
        val parameters = JSONObject()
        // Both arrays come from cppGpaySetting and are empty when the setting keys are absent, so
        // the settings must be loaded before building.
        parameters.put("allowedAuthMethods", getAuthMethods())
        parameters.put("allowedCardNetworks", getSupportedNetworks())
        parameters.put("billingAddressRequired", false)
        
        cardPaymentMethod.put("type", "CARD")
        cardPaymentMethod.put("parameters", parameters)
        
        return cardPaymentMethod
    }

    /**
     * Tokenized card payment method
     */
    fun buildTokenizedCardMethod(merchantAccount: String): JSONObject {
        val card = buildCardPaymentMethod()
        // Adds gateway tokenization to the basic card method, using the merchantAccount argument
        // rather than the stored field.
        card.put("tokenizationSpecification", buildGatewayTokenizationSpec(merchantAccount))
        return card
    }

    // Simple Google Pay availability check
    fun checkReadyToPay(context: Context, callback: (Boolean) -> Unit) {
        val paymentsClient = createPaymentsClient(context)

        // Create a simple IsReadyToPayRequest with just basic card methods
        val isReadyToPayRequest = buildIsReadyToPayRequest()
        if (isReadyToPayRequest == null) {
            callback(false)
            return
        }

        // The readiness request lists only the basic card method, with auth methods and networks
        // read from cppGpaySetting at call time.
        val request = IsReadyToPayRequest.fromJson(isReadyToPayRequest.toString())
        val task = paymentsClient.isReadyToPay(request)
        task.addOnCompleteListener { task ->
            onIsReadyToPayResult(callback, task)
        }
    }

    fun checkGooglePayAvailability(context: Context, paymentInfo: PaymentInfo?, checkGooglePayFinished: () -> Unit) {
        // Cleared first so that settings from an earlier call are not reused when this call exits
        // early.
        cppGpaySetting = JSONObject()
        // Each early exit marks Google Pay unavailable and still calls checkGooglePayFinished:
        // this happens when there are no options, no GPY option, or an empty library token.
        if (paymentInfo?.crdPaymentOptions.isNullOrEmpty()) {
            googlePayAvailable = false
            checkGooglePayFinished()
            return
        }
        val isCathayGPayAvailable =
            paymentInfo?.crdPaymentOptions?.firstOrNull { it.paymentOptionCode == "GPY" } != null

        if (!isCathayGPayAvailable) {
            googlePayAvailable = false
            checkGooglePayFinished()
            return
        } else if (paymentInfo.gpayLibraryToken.isNullOrEmpty()) {
            googlePayAvailable = false
            checkGooglePayFinished()
            return
        } else {
            try {
                // The token is parsed before checkReadyToPay because the readiness request reads
                // auth methods and networks from it; a decode or parse failure goes to the catch
                // below.
                cppGpaySetting = JSONObject(PayloadDecoder.decodeString(paymentInfo.gpayLibraryToken))
                // Completion is deferred to the readiness callback, which stores the merchant
                // account and the flag and then calls checkGooglePayFinished.
                checkReadyToPay(context) { isReadyToPayGooglePay ->
                    updateGooglePayAvailability(
                        googlePayDTO = paymentInfo,
                        onComplete = checkGooglePayFinished,
                        isReadyToPayGooglePay = isReadyToPayGooglePay,
                    )
                }
            } catch (e: Exception) {
                // If it fails fall back to false
                googlePayAvailable = false
                checkGooglePayFinished()
            }
        }
    }

    /**
     * Google Pay Environment configuration
     */
    object GooglePayEnvironment {
        /**
         * Evaluated once, when GooglePayEnvironment is first used, so later changes to isProdEnv
         * do not switch the environment.
         */
        private val PAYMENTS_ENVIRONMENT = if (PaymentServiceAppConfigModel.isProdEnv) {
            WalletConstants.ENVIRONMENT_PRODUCTION
        } else {
            WalletConstants.ENVIRONMENT_TEST
        }

        fun getEnvironment(): Int = PAYMENTS_ENVIRONMENT
    }

    /**
     * Create a PaymentsClient instance
     */
    fun createPaymentsClientFromActivity(activity: Activity): PaymentsClient {
        // Uses the same wallet options as createPaymentsClient, bound to an Activity instead of a
        // plain Context.
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(GooglePayEnvironment.getEnvironment())
            .build()

        return Wallet.getPaymentsClient(activity, walletOptions)
    }

    /**
     * Create a PaymentsClient instance for Google Pay availability checking
     */
    fun createPaymentsClient(context: Context): PaymentsClient {
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(GooglePayEnvironment.getEnvironment())
            .build()

        return Wallet.getPaymentsClient(context, walletOptions)
    }

    /**
     * Format price according to Google Pay requirements
     */
    fun formatPrice(price: Double): String {
        // BigDecimal(price) keeps the exact binary value, and HALF_EVEN rounds ties to even: 12.5
        // gives "12.50" and 1.125 gives "1.12".
        return BigDecimal(price)
            .setScale(2, RoundingMode.HALF_EVEN).toString()
    }

    /**
     * Tokenization specification for the payment gateway
     */
    fun buildGatewayTokenizationSpec(merchantAccount: String): JSONObject {
        val paymentMethodTokenizationSpecification = JSONObject()
        paymentMethodTokenizationSpecification.put("type", "PAYMENT_GATEWAY")
        paymentMethodTokenizationSpecification.put(
            "parameters",
            buildGatewayParameters(merchantAccount)
        )
        return paymentMethodTokenizationSpecification
    }

    fun getAuthMethods(): JSONArray {
        // optJSONArray returns null for a missing or non-array value, and that null is replaced by
        // an empty array.
        var supportedMethodsArray = cppGpaySetting.optJSONArray("auth_method")
        if (supportedMethodsArray == null) {
            supportedMethodsArray = JSONArray()
        }
        return supportedMethodsArray
    }

    fun getSupportedNetworks(): JSONArray {
        var supportedNetworksArray = cppGpaySetting.optJSONArray("supported_network")
        if (supportedNetworksArray == null) {
            supportedNetworksArray = JSONArray()
        }
        return supportedNetworksArray
    }

    fun buildGatewayParameters(merchantAccount: String): JSONObject {
        // Falls back to "adyen" when the settings name no gateway.
        val accountName = cppGpaySetting.optString("gateway", "adyen")
        val gatewayParameters = mapOf(
            "gateway" to accountName,
            "gatewayMerchantId" to merchantAccount,
        )

        return JSONObject(gatewayParameters)
    }

    fun getMerchantAccount(): String {
        return merchantAccount
    }

    fun buildMerchantInfo(): JSONObject {
        val merchantInfo = JSONObject()
        val merchantName = cppGpaySetting.optString("merchant_name", "CATHAY PACIFIC AIRWAYS")

        return merchantInfo.put("merchantName", merchantName)
    }

    /**
     * Provide Google Pay API with a payment amount, currency, and amount status
     */
    fun buildPaymentDataRequest(orderDetail: OrderDetail): JSONObject? {
        try {
            // Round-tripping through a string copies baseRequest, so the fields added below do not
            // change the shared base object.
            val paymentDataRequest = JSONObject(baseRequest.toString())
            val allowedPaymentMethodsArray = JSONArray()
            // Uses the merchant account stored by the last availability check, which is empty
            // before any check; any JSON failure below returns null rather than a partial request.
            allowedPaymentMethodsArray.put(buildTokenizedCardMethod(merchantAccount))
            paymentDataRequest.put("allowedPaymentMethods", allowedPaymentMethodsArray)
            paymentDataRequest.put("transactionInfo", buildTransactionInfo(orderDetail))
            paymentDataRequest.put("merchantInfo", buildMerchantInfo())
            paymentDataRequest.put("emailRequired", true)
            paymentDataRequest.put("shippingAddressRequired", false)
            return paymentDataRequest
        } catch (e: JSONException) {
            return null
        }
    }

    /**
     * Provide details about the transaction
     */
    fun buildTransactionInfo(orderDetail: OrderDetail): JSONObject {
        val transactionInfo = JSONObject()
        // totalPrice is sent as a two-decimal string from formatPrice, and the market is used as
        // the country code.
        transactionInfo.put("totalPrice", formatPrice(orderDetail.amount))
        transactionInfo.put("totalPriceStatus", "FINAL")
        transactionInfo.put("countryCode", orderDetail.market)
        transactionInfo.put("currencyCode", orderDetail.currency)
        return transactionInfo
    }

    /**
     * Whether Google Pay can be offered for the current payment
     */
    fun isGooglePayAvailable(): Boolean {
        return googlePayAvailable
    }

    fun buildIsReadyToPayRequest(): JSONObject? {
        try {
            // Create a minimal Google Pay readiness check
            val isReadyToPayRequest = baseRequest
            val allowedPaymentMethodsArray = JSONArray()
            // The readiness check lists the card method without tokenization, unlike
            // buildPaymentDataRequest.
            allowedPaymentMethodsArray.put(buildCardPaymentMethod())
            isReadyToPayRequest.put("allowedPaymentMethods", allowedPaymentMethodsArray)
            return isReadyToPayRequest
        } catch (e: JSONException) {
            return null
        }
    }
}
