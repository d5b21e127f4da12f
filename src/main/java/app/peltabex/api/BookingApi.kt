/*
 * Sends the app's booking requests and hands each parsed response to the caller's ResultListener
 * through NetworkCallback. Each service is built by ServiceFactory against
 * MmbApiUtils.getApiPrefix() with a TokenRefreshInterceptor, plus either a session-type header
 * interceptor or a JWE interceptor. Entry points that need member credentials first call
 * MmbApiUtils.resolveTokens. That hands a (bearer, id) token pair to a second public method, which
 * builds the service and enqueues the call. The other entry points enqueue directly and send no
 * tokens. Most methods send nothing when the booking token is empty, so the listener is then never
 * called.
 */
package app.peltabex.api

import android.content.Context
import android.text.TextUtils
import androidx.collection.ArrayMap
import app.api3.NetworkCallback
import app.api3.NetworkCallback.ResultListener
import app.login.SessionStore
import app.network.JweEncryptionInterceptor
import app.network3.ServiceFactory
import app.util.DigestUtil
import api.BookingDetailsApi
import api.MmbApi
import com.jallenex.centricloginauth.interceptor.SessionTypeHeaderInterceptor
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.core.utils.JsonRequestBodies
import com.jallenex.mobile.olss.bookingService.dataModel.ATCEligibilityRequestModel
import com.jallenex.mobile.olss.bookingService.dataModel.ATCEligibilityResponseModel
import com.jallenex.mobile.olss.bookingService.dataModel.BoardingGuideResponseModel
import com.jallenex.mobile.olss.bookingService.dataModel.BookingRequestDataModel
import com.jallenex.mobile.olss.bookingService.dataModel.CancelBelneLorResponseModel
import com.jallenex.mobile.olss.bookingService.dataModel.CancelDigitalVoucherUpgradeResponseModel
import com.jallenex.mobile.olss.bookingService.dataModel.DigitalVoucherUpgradeOptionsResponseModel
import com.jallenex.mobile.olss.bookingService.dataModel.RetrievePromotionBannerRequestModel
import com.jallenex.mobile.olss.bookingService.dataModel.RetrievePromotionBannerResponseModel
import com.jallenex.mobile.olss.bookingService.dataModel.UpdateBSCTRequestBody
import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.BoardingGuideRequestModel
import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.CancelBelneLorRequestModel
import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.CancelDigitalVoucherUpgradeRequestModel
import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.DigitalVoucherUpgradeOptionsRequestModel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSummary
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.ExtraBaggage
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Stateless holder. A new service and client chain is built on every call, so nothing is shared
 * between requests except what ServiceFactory and the interceptors keep themselves.
 */
object BookingApi {

    /**
     * Read timeout in seconds, used only by getBookingSummary, whose client also sets its own
     * 15-second connect timeout.
     */
    private const val BOOKING_SUMMARY_READ_TIME_OUT = 60L // sec

    /**
     * Fetches one booking. It is looked up either by bookingToken or, when that is empty, by the
     * passenger details in bookingRequestDataModel. The body is chosen before the tokens are
     * resolved, and postRequestBody sends it.
     */
    @JvmStatic
    fun retrieveBooking(context: Context, bookingToken: String?,
                        bookingRequestDataModel: BookingRequestDataModel?, apiVersion: String?,
                        listener: ResultListener<MmbBookingModel>) {
        // Extra headers passed to the service call; only screenSize is set here.
        val headers = HashMap<String, String>()
        val body: RequestBody

        // The density bucket lets the server pick suitably sized content for this device.
        headers["screenSize"] = DigestUtil.getDensityBucket(context)

        // For example, a null or empty token with a non-null model gives a JSON body of
        // familyName, givenName, pnr and eticketNumber. A non-empty token, or a null model, takes
        // the else branch instead.
        if (TextUtils.isEmpty(bookingToken) && bookingRequestDataModel != null) {
            val requestParams: MutableMap<String, Any?> = ArrayMap()
            requestParams["familyName"] = bookingRequestDataModel.familyName
            requestParams["givenName"] = bookingRequestDataModel.givenName
            requestParams["pnr"] = bookingRequestDataModel.pnr
            requestParams["eticketNumber"] = bookingRequestDataModel.eTicket
            body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), JSONObject(requestParams).toString())
        } else {
            // Zero-length body with no media type. The booking is then identified only by
            // bookingToken, which may itself be empty when both inputs are missing.
            body = RequestBody.create(null, byteArrayOf())
        }

        // The lambda may run now (non-member) or later from a posted Handler message (member), so
        // the request is not guaranteed to be enqueued when this method returns.
        MmbApiUtils.resolveTokens(context) { tokens ->
            BookingApi.postRequestBody(context, apiVersion, body, "", bookingToken, headers, listener, tokens)
        }
    }

    /**
     * Picks the service by credentials. Members with both tokens go through BookingDetailsApi with
     * authorization headers; everyone else goes through MmbApi with none. The caller's body,
     * extraFields, booking token and headers are passed unchanged in both branches.
     */
    fun postRequestBody(context: Context, apiVersion: String?, body: RequestBody, extraFields: String, bookingToken: String?, header: HashMap<String, String>,
                        listener: ResultListener<MmbBookingModel>, tokens: Pair<String, String>) {
        val (bearerToken, idToken) = tokens
        // Both tokens must be non-empty. A member whose session yields only a bearer token still
        // falls to the unauthenticated branch.
        if (SessionStore.isMember(context) && !TextUtils.isEmpty(bearerToken) && !TextUtils.isEmpty(idToken)) {
            val service = ServiceFactory.createService(context, MmbApiUtils.getApiPrefix(), BookingDetailsApi::class.java)
                    .addInterceptor(TokenRefreshInterceptor(context))
                    .addInterceptor(SessionTypeHeaderInterceptor())
                    .build() as BookingDetailsApi

            // The "Bearer " scheme is prepended here; the id token and booking token go as
            // separate arguments.
            service.getBookingDetail(apiVersion, AppLocaleUtils.getLocale(context), body, extraFields,
                    "Bearer " + bearerToken, idToken, bookingToken, header).enqueue(NetworkCallback(context, listener))
        } else {
            val service = ServiceFactory.createService(context, MmbApiUtils.getApiPrefix(), MmbApi::class.java)
                    .addInterceptor(TokenRefreshInterceptor(context))
                    .addInterceptor(SessionTypeHeaderInterceptor())
                    .build() as MmbApi

            service.getBookingDetail(apiVersion, AppLocaleUtils.getLocale(context), body, extraFields, bookingToken, header)
                    .enqueue(NetworkCallback(context, listener))
        }
    }

    /**
     * Builds the summary service with longer timeouts before the tokens are known, then lets
     * fetchWithAuthToken use it once resolveTokens delivers them.
     */
    @JvmStatic
    fun getBookingSummary(context: Context, apiVersion: String?, bookingToken: String?, listener: ResultListener<BookingSummary>) {
        // The supplied builder carries a 60-second read timeout and a 15-second connect timeout.
        // The interceptors are added on top of it.
        val service = ServiceFactory.createService(context, MmbApiUtils.getApiPrefix(), BookingDetailsApi::class.java)
                .setOkHttpClientBuilder(OkHttpClient.Builder()
                        .readTimeout(BOOKING_SUMMARY_READ_TIME_OUT, TimeUnit.SECONDS)
                        .connectTimeout(15, TimeUnit.SECONDS))
                .addInterceptor(TokenRefreshInterceptor(context))
                .addInterceptor(SessionTypeHeaderInterceptor())
                .build() as BookingDetailsApi

        MmbApiUtils.resolveTokens(context) { tokens ->
            BookingApi.fetchWithAuthToken(service, apiVersion, context, "", bookingToken, listener, tokens)
        }
    }

    /**
     * Unlike the other internal senders, this neither checks bookingToken for emptiness nor
     * prefixes the bearer token. Both tokens and the booking token are passed exactly as received.
     */
    fun fetchWithAuthToken(service: BookingDetailsApi, apiVersion: String?, context: Context,
                           extra: String, bookingToken: String?, listener: ResultListener<BookingSummary>, tokens: Pair<String, String>) {
        val (bearerToken, idToken) = tokens
            val call = service.getBookingSummary(apiVersion, AppLocaleUtils.getLocale(context), extra, bearerToken, idToken, bookingToken)
            call.enqueue(NetworkCallback(context, listener))

    }

    /**
     * Resolves tokens, then delegates to fetchExtraBaggage. Non-members reach it with the fallback
     * pair from MmbApiUtils.
     */
    @JvmStatic
    fun getExtraBaggage(context: Context, apiVersion: String?, bookingToken: String?, listener: ResultListener<ExtraBaggage>) {
        MmbApiUtils.resolveTokens(context) { tokens ->
            BookingApi.fetchExtraBaggage(context, bookingToken, apiVersion, listener, tokens)
        }
    }

    /**
     * Builds an MmbApi service and requests the extra-baggage data with both tokens, but only when
     * a booking token is present.
     */
    fun fetchExtraBaggage(context: Context, bookingToken: String?, apiVersion: String?, listener: ResultListener<ExtraBaggage>, tokens: Pair<String, String>) {
        val (bearerToken, idToken) = tokens
        val service = ServiceFactory.createService(context, MmbApiUtils.getApiPrefix(), MmbApi::class.java)
                .addInterceptor(TokenRefreshInterceptor(context))
                .addInterceptor(SessionTypeHeaderInterceptor())
                .build() as MmbApi

        // With an empty or null booking token the method returns without a request, and the
        // listener is never called.
        if (!TextUtils.isEmpty(bookingToken)) {
            val call = service.getExtraBaggage(apiVersion, AppLocaleUtils.getLocale(context),
                    bearerToken, idToken, bookingToken)
            call.enqueue(NetworkCallback(context, listener))
        }
    }

    @JvmStatic
    fun updateBsct(context: Context, apiVersion: String? = MmbApiUtils.MMB_API_VERSION_V1, bookingToken: String?, requestBody: UpdateBSCTRequestBody,
                   listener: ResultListener<MmbBookingModel>) {
        MmbApiUtils.resolveTokens(context) { tokens ->
            BookingApi.updateBsctInternal(context, bookingToken, apiVersion, "", requestBody, listener, tokens)
        }
    }

    /**
     * Sends the UpdateBSCTRequestBody with both tokens and the extra value; updateBsct always
     * passes an empty extra. The result comes back as a full MmbBookingModel.
     */
    fun updateBsctInternal(context: Context, bookingToken: String?, apiVersion: String?, extra: String, requestBodyModel: UpdateBSCTRequestBody,
                           listener: ResultListener<MmbBookingModel>, tokens: Pair<String, String>) {
        val (bearerToken, idToken) = tokens
        val service = ServiceFactory.createService(context, MmbApiUtils.getApiPrefix(), MmbApi::class.java)
                .addInterceptor(TokenRefreshInterceptor(context))
                .addInterceptor(SessionTypeHeaderInterceptor())
                .build() as MmbApi

        // Same guard as the other senders: no booking token, no request and no callback.
        if (!TextUtils.isEmpty(bookingToken)) {
            val call = service.updateBsct(apiVersion, AppLocaleUtils.getLocale(context),
                    bearerToken, idToken, extra, bookingToken, requestBodyModel)
            call.enqueue(NetworkCallback(context, listener))
        }
    }

    /**
     * Sends no bearer or id token and adds no session-type header. Only the booking token and the
     * Gson-serialised request go out, and a null requestModel is serialised by Gson as the JSON
     * literal null.
     */
    @JvmStatic
    fun retrievePromotionBanners(context: Context, apiVersion: String?, bookingToken: String?,
                                 requestModel: RetrievePromotionBannerRequestModel?, listener: ResultListener<List<RetrievePromotionBannerResponseModel>>) {
        val service = ServiceFactory.createService(context, MmbApiUtils.getApiPrefix(), MmbApi::class.java)
                .addInterceptor(TokenRefreshInterceptor(context))
                .build() as MmbApi

        if (!TextUtils.isEmpty(bookingToken)) {
            val call = service.retrievePromotionBanners(apiVersion, AppLocaleUtils.getLocale(context),
                    bookingToken, JsonRequestBodies.createJsonBody(Gson().toJson(requestModel)))
            call.enqueue(NetworkCallback(context, listener))
        }
    }

    /**
     * Unlike its neighbours, this adds JweEncryptionInterceptor in place of
     * SessionTypeHeaderInterceptor, and it resolves no member tokens.
     */
    @JvmStatic
    fun checkAtcEligibility(context: Context, apiVersion: String?, bookingToken: String?,
                            requestModel: ATCEligibilityRequestModel?, listener: ResultListener<ATCEligibilityResponseModel>) {
        val service = ServiceFactory.createService(context, MmbApiUtils.getApiPrefix(), MmbApi::class.java)
                .addInterceptor(TokenRefreshInterceptor(context))
                .addInterceptor(JweEncryptionInterceptor())
                .build() as MmbApi
        if (!TextUtils.isEmpty(bookingToken)) {
            val call = service.getAtcRefundEligibility(apiVersion, AppLocaleUtils.getLocale(context),
                    bookingToken, JsonRequestBodies.createJsonBody(Gson().toJson(requestModel)))
            call.enqueue(NetworkCallback(context, listener))
        }
    }

    /**
     * apiVersion defaults to v1. Tokens are resolved first because
     * postDigitalVoucherUpgradeOptions sends the bearer token.
     */
    @JvmStatic
    fun getDigitalVoucherUpgradeOptions(context: Context, apiVersion: String? = MmbApiUtils.MMB_API_VERSION_V1,
                                        bookingToken: String?, requestModel: DigitalVoucherUpgradeOptionsRequestModel?,
                                        listener: ResultListener<DigitalVoucherUpgradeOptionsResponseModel>) {
        MmbApiUtils.resolveTokens(context) { tokens ->
            BookingApi.postDigitalVoucherUpgradeOptions(context, bookingToken, apiVersion, requestModel, listener, tokens)
        }
    }

    fun postDigitalVoucherUpgradeOptions(context: Context, bookingToken: String?, apiVersion: String?,
                                         requestModel: DigitalVoucherUpgradeOptionsRequestModel?,
                                         listener: ResultListener<DigitalVoucherUpgradeOptionsResponseModel>,
                                         tokens: Pair<String, String>) {
        // Only the bearer token is used; the id token is discarded, and the bearer goes out
        // without a scheme prefix.
        val (bearerToken, _) = tokens
        // This uses the two-argument TokenRefreshInterceptor constructor, unlike most services in
        // this object.
        val service = ServiceFactory.createService(context, MmbApiUtils.getApiPrefix(), MmbApi::class.java)
                .addInterceptor(TokenRefreshInterceptor(context, ""))
                .addInterceptor(SessionTypeHeaderInterceptor())
                .build() as MmbApi
        if (!TextUtils.isEmpty(bookingToken)) {
            val call = service.getDigitalVoucherUpgradeOptions(apiVersion, AppLocaleUtils.getLocale(context),
                    bookingToken, bearerToken, JsonRequestBodies.createJsonBody(Gson().toJson(requestModel)))
            call.enqueue(NetworkCallback(context, listener))
        }
    }

    /**
     * Posts the cancellation request with only the booking token; no member tokens are resolved.
     * An empty token means no request is made.
     */
    @JvmStatic
    fun cancelBelneLor(context: Context, apiVersion: String?,
                              bookingToken: String?,
                              requestModel: CancelBelneLorRequestModel?,
                              listener: ResultListener<CancelBelneLorResponseModel>) {
        val service = ServiceFactory.createService(context, MmbApiUtils.getApiPrefix(), MmbApi::class.java)
                .addInterceptor(TokenRefreshInterceptor(context))
                .addInterceptor(SessionTypeHeaderInterceptor())
                .build() as MmbApi
        if (!TextUtils.isEmpty(bookingToken)) {
            val call = service.cancelBelneLor(apiVersion, AppLocaleUtils.getLocale(context),
                    bookingToken, JsonRequestBodies.createJsonBody(Gson().toJson(requestModel)))
            call.enqueue(NetworkCallback(context, listener))
        }
    }

    /**
     * Same shape as cancelBelneLor: a Gson-serialised request, no member tokens, and nothing sent
     * without a booking token.
     */
    @JvmStatic
    fun getBoardingGuide(context: Context, apiVersion: String?,
                         bookingToken: String?, requestModel: BoardingGuideRequestModel?,
                         listener: ResultListener<BoardingGuideResponseModel>) {
        val service = ServiceFactory.createService(context, MmbApiUtils.getApiPrefix(), MmbApi::class.java)
                .addInterceptor(TokenRefreshInterceptor(context))
                .addInterceptor(SessionTypeHeaderInterceptor())
                .build() as MmbApi
        if (!TextUtils.isEmpty(bookingToken)) {
            val call = service.getBoardingGuide(apiVersion, AppLocaleUtils.getLocale(context),
                    bookingToken, JsonRequestBodies.createJsonBody(Gson().toJson(requestModel)))
            call.enqueue(NetworkCallback(context, listener))
        }
    }

    /**
     * Same shape again, for cancelling a digital voucher upgrade; the listener receives nothing
     * when bookingToken is empty.
     */
    @JvmStatic
    fun cancelDigitalVoucherUpgrade(context: Context, apiVersion: String?,
                                    bookingToken: String?,
                                    requestModel: CancelDigitalVoucherUpgradeRequestModel?,
                                    listener: ResultListener<CancelDigitalVoucherUpgradeResponseModel>) {
        val service = ServiceFactory.createService(context, MmbApiUtils.getApiPrefix(), MmbApi::class.java)
                .addInterceptor(TokenRefreshInterceptor(context))
                .addInterceptor(SessionTypeHeaderInterceptor())
                .build() as MmbApi
        if (!TextUtils.isEmpty(bookingToken)) {
            val call = service.cancelDigitalVoucherUpgrade(apiVersion, AppLocaleUtils.getLocale(context),
                    bookingToken, JsonRequestBodies.createJsonBody(Gson().toJson(requestModel)))
            call.enqueue(NetworkCallback(context, listener))
        }
    }
}
