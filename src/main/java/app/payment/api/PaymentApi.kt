/*
 * Issues the payment service calls: deleting a stored card, member and miles info, localized
 * payment content, payment info and payment authorisation. Each method builds a new service
 * through ServiceFactory with the payment API prefix, casts it to the service interface and
 * enqueues the call asynchronously with a NetworkCallback, or with a PaymentAuthoriseApi for
 * authorisation. getLoginState picks between a member path, which adds a TokenRefreshInterceptor
 * and sends the current token, and a guest path without it; member and miles info has no guest
 * path.
 */
package app.payment.api

import android.content.Context
import androidx.collection.ArrayMap
import app.api3.NetworkCallback
import app.login.SessionStore
import app.network.JweEncryptionInterceptor
import payment.api.PaymentApi as PaymentApiService
import app.network3.ServiceFactory
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.payment.service.dataModel.MemberAndMilesInfoRequestDataModel
import com.jallenex.mobile.payment.service.dataModel.MemberAndMilesInfoResponseDataModel
import com.jallenex.mobile.payment.service.dataModel.PaymentAuthoriseRequestDataModel
import com.jallenex.mobile.payment.service.dataModel.PaymentContentLocalizationModel
import com.jallenex.mobile.payment.service.dataModel.PaymentDeleteStoreCardResult
import com.jallenex.mobile.payment.service.dataModel.PaymentDeleteStoredCardRequest
import com.jallenex.mobile.payment.service.dataModel.PaymentInfo
import com.jallenex.mobile.payment.service.dataModel.PaymentInfoRequest
import com.google.gson.Gson
import localization.LocalizedStrings
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.braledex.android.auth.AccessToken

object PaymentApi {

    /**
     * Prefixed to the raw token value to form the authorization argument.
     */
    private const val BEARER = "Bearer "
    /**
     * Media type for the JSON request bodies that Gson builds in this object.
     */
    private const val CONTENT_TYPE_JSON_UTF8 = "application/json; charset=utf-8"

    /**
     * Unlike the other calls, this one takes its tokens from the caller and skips getLoginState
     * and the token refresh interceptor; a null idToken is sent as an empty string.
     */
    @JvmStatic
    fun deleteStoredCard(
        context: Context,
        request: PaymentDeleteStoredCardRequest,
        accessToken: String?,
        idToken: String?,
        apiVersion: String,
        listener: NetworkCallback.ResultListener<PaymentDeleteStoreCardResult>
    ) {

        // The screen density bucket is sent as an extra header map, as in getPaymentInfo.
        val headerMap = HashMap<String, String>().apply {
            put("screenSize", AppLocaleUtils.getDensityBucket(context))
        }

        val contentType: MediaType? = CONTENT_TYPE_JSON_UTF8.toMediaTypeOrNull()
        val requestBody: RequestBody = RequestBody.create(
            contentType,
            Gson().toJson(request)
        )

        val service =
            ServiceFactory.createService(
                context,
                ApiUrls.getPaymentApiPrefix(),
                PaymentApiService::class.java
            ).build() as PaymentApiService
        // The empty third argument and the fixed "ciam" value are passed by position, so their
        // order must match the service method's parameters.
        service.deleteStoredCard(
            apiVersion,
            AppLocaleUtils.getLocale(context),
            "",
            "ciam",
            BEARER + accessToken,
            idToken ?: "",
            headerMap,
            requestBody
        ).enqueue(
            NetworkCallback(
                context,
                listener
            )
        )
    }

    /**
     * When getLoginState reports a guest, no request is made and the listener gets no callback at
     * all.
     */
    @JvmStatic
    fun getMemberAndMilesInfo(
        context: Context,
        requestBody: MemberAndMilesInfoRequestDataModel,
        listener: NetworkCallback.ResultListener<MemberAndMilesInfoResponseDataModel>
    ) {
        // accessToken is the session token only when isLogin is true.
        val (isLogin, accessToken) = getLoginState(context)

        if (isLogin) {
            (ServiceFactory.createService(
                context,
                ApiUrls.getPaymentApiPrefix(),
                PaymentApiService::class.java
            )
                .addInterceptor(TokenRefreshInterceptor(context))
                .build()
                    as PaymentApiService)
                .getMemberAndMilesInfo(
                    apiVersion = "v1",
                    appLocale = AppLocaleUtils.getLocale(context),
                    accessToken = BEARER + accessToken?.value,
                    params = requestBody
                )
                .enqueue(
                    NetworkCallback(
                        context,
                        listener
                    )
                )
        }
    }

    /**
     * The default apiVersion sits before required parameters, so Kotlin callers must name tierCode
     * and listener to use it.
     */
    @JvmStatic
    fun getPaymentContentLocalization(
        context: Context,
        apiVersion: String = "v2",
        tierCode: String,
        listener: NetworkCallback.ResultListener<PaymentContentLocalizationModel>
    ) {
        val service =
            ServiceFactory.createService(
                context,
                ApiUrls.getPaymentApiPrefix(),
                PaymentApiService::class.java
            ).build() as PaymentApiService
        // Every plus sign becomes a capital P before sending, e.g. tier code "Gold+" is sent as
        // "GoldP".
        val tierCodeModified = tierCode.replace("+", "P")
        service.getPaymentContentLocalization(
            apiVersion,
            AppLocaleUtils.getLocale(context),
            tierCodeModified
        ).enqueue(
            NetworkCallback(
                context,
                listener
            )
        )
    }

    /**
     * Body and headers are built once and shared by both branches; only the endpoint, the token
     * refresh interceptor and the token arguments differ by login state.
     */
    @JvmStatic
    fun getPaymentInfo(
        context: Context,
        request: PaymentInfoRequest,
        apiVersion: String,
        listener: NetworkCallback.ResultListener<PaymentInfo>
    ) {
        val headerMap = HashMap<String, String>().apply {
            put("screenSize", AppLocaleUtils.getDensityBucket(context))
        }

        // The first seven keys are always put, even when their values are null; the last three are
        // added only when the request holds a non-null value.
        val requestBodyMap = ArrayMap<String, Any?>().apply {
            put("market", request.market)
            put("brand", request.brand)
            put("currency", request.currency)
            put("memberId", request.memberId)
            put("applicationPaymentCode", request.applicationPaymentCode)
            put("applicationCode", request.applicationCode)
            put("disableCPlusM", request.disableCPlusM)
            request.promoFlow?.let { put("promoFlow", it) }
            request.allowedPaymentOptions?.let { put("allowedPaymentOptions", it) }
            request.validation?.let { put("validation", it) }
        }

        val requestBody = RequestBody.create(
            CONTENT_TYPE_JSON_UTF8.toMediaTypeOrNull(),
            Gson().toJson(requestBodyMap)
        )

        val (isLogin, accessToken) = getLoginState(context)
        if (isLogin) { // hit loyalty payment info with CIAM
            val service =
                ServiceFactory.createService(
                    context,
                    ApiUrls.getPaymentApiPrefix(),
                    PaymentApiService::class.java
                )
                    .addInterceptor(TokenRefreshInterceptor(context))
                    .build() as PaymentApiService
            service.getPaymentInfo(
                apiVersion,
                AppLocaleUtils.getLocale(context),
                "",
                BEARER + accessToken?.value,
                accessToken?.idToken ?: "",
                headerMap,
                requestBody
            ).enqueue(
                NetworkCallback(
                    context,
                    listener
                )
            )
        } else { // hit non-loyalty payment info without CIAM
            val service =
                ServiceFactory.createService(
                    context,
                    ApiUrls.getPaymentApiPrefix(),
                    PaymentApiService::class.java
                ).build() as PaymentApiService
            service.getNonMemberPaymentInfo(
                apiVersion,
                AppLocaleUtils.getLocale(context),
                "",
                headerMap,
                requestBody
            ).enqueue(
                NetworkCallback(
                    context,
                    listener
                )
            )
        }
    }

    /**
     * Counts as logged in only when SessionStore marks the user a member and the current session
     * token has a non-null id token; otherwise returns false with a null token, so callers take
     * their guest path or, for member and miles info, do nothing.
     */
    private fun getLoginState(context: Context): Pair<Boolean, AccessToken?> {
        return if (SessionStore.isMember(context) && SessionHandler.getCurrentToken()
                ?.getIdToken() != null
        ) {
            Pair(true, SessionHandler.getCurrentToken())
        } else {
            Pair(false, null)
        }
    }

    /**
     * Not marked JvmStatic, unlike the other methods, so Java callers reach it through the object
     * instance. Both paths use a timeout read from localized strings and add a
     * JweEncryptionInterceptor; only the member path adds token refresh and sends tokens. Results
     * go to a PaymentAuthoriseApi, which reports errors with a cppErrorCode.
     */
    fun authorisePayment(
        context: Context,
        requestBody: PaymentAuthoriseRequestDataModel,
        listener: PaymentAuthoriseApi.PaymentAuthoriseListener
    ) {
        // A missing or non-numeric value falls back to 30 below, e.g. "45" gives 45 and "abc"
        // gives 30; the unit is whatever ServiceFactory expects.
        val timeout = LocalizedStrings.getString("payment.paymentAuthoriseApi.timeout")
        val (isLogin, accessToken) = getLoginState(context)

        if (isLogin) {
            (ServiceFactory.createService(
                context,
                ApiUrls.getPaymentApiPrefix(),
                PaymentApiService::class.java,
                timeout.toLongOrNull() ?: 30
            )
                .addInterceptor(TokenRefreshInterceptor(context))
                .addInterceptor(JweEncryptionInterceptor())
                .build()
                    as PaymentApiService)
                .authorisePayment(
                    apiVersion = "v4",
                    appLocale = AppLocaleUtils.getLocale(context),
                    accessToken = BEARER + accessToken?.value,
                    idToken = accessToken?.idToken ?: "",
                    params = requestBody
                )
                .enqueue(PaymentAuthoriseApi(context, listener))
        } else {
            (ServiceFactory.createService(
                context,
                ApiUrls.getPaymentApiPrefix(),
                PaymentApiService::class.java,
                timeout.toLongOrNull() ?: 30
            )
                .addInterceptor(JweEncryptionInterceptor())
                .build()
                    as PaymentApiService)
                .authoriseNonMemberPayment(
                    apiVersion = "v4",
                    appLocale = AppLocaleUtils.getLocale(context),
                    params = requestBody
                )
                .enqueue(PaymentAuthoriseApi(context, listener))
        }
    }
}
