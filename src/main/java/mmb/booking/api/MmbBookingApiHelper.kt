/*
 * Loads lightweight booking details through a service built with a token-refresh interceptor,
 * choosing the endpoint by session. Members first resolve a bearer token and session id, then call
 * the authenticated endpoint. Other users call the anonymous endpoint with only the booking token.
 * Both paths send version v1, the app locale and the screen-density bucket as a header, and
 * deliver the result to the caller's listener through NetworkCallback.
 */
package mmb.booking.api

import android.content.Context
import app.api3.NetworkCallback
import app.booking.api.LightweightBookingApi
import app.login.SessionStore
import app.network3.ServiceFactory
import app.peltabex.api.MmbApiUtils
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
import com.jallenex.mobile.core.utils.ApiUrls
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.services.bookingService.dataModel.LightweightBookingDetailRequestDataModel

/**
 * Helper object to handle booking API calls with authentication
 */
object MmbBookingApiHelper {

    const val OLSS_API_PREFIX = "olss-mobile/"
    const val API_VERSION_V1 = "v1"
    const val HEADER_SCREEN_SIZE = "screenSize"

    /**
     * Fetch booking details with authentication handling
     * Supports both authenticated and anonymous access
     */
    @JvmStatic
    fun fetchBookingDetails(
        context: Context,
        bookingToken: String?,
        bookingRequestDataModel: LightweightBookingDetailRequestDataModel?,
        listener: NetworkCallback.ResultListener<MmbBookingModel>
    ) {
        // A new service is built on every call, based on the prefix from getApiPrefix.
        val api = ServiceFactory.createService(
            context,
            getApiPrefix(),
            LightweightBookingApi::class.java
        )
            .addInterceptor(TokenRefreshInterceptor(context))
            .build() as LightweightBookingApi

        if (SessionStore.isMember(context)) {
            // Authenticated access
            MmbApiUtils.resolveTokens(context) { pair ->
                fetchBookingWithBearer(api, context, bookingRequestDataModel, bookingToken, listener, pair)
            }
        } else {
            // Anonymous access
            val screenSize = AppLocaleUtils.getDensityBucket(context)
            // bookingRequestDataModel must be non-null here, or the !! throws. A null bookingToken
            // is sent as an empty string.
            api.fetchBookingLight(
                API_VERSION_V1,
                AppLocaleUtils.getLocale(context),
                bookingRequestDataModel!!,
                "",
                bookingToken.orEmpty(),
                mapOf(HEADER_SCREEN_SIZE to screenSize)
            ).enqueue(
                NetworkCallback(
                    context,
                    listener
                )
            )
        }
    }

    /**
     * Runs inside the resolveTokens callback. pair.first is placed after "Bearer " in the auth
     * string, so token abc gives "Bearer abc". pair.second becomes the session id and is sent as
     * an empty string when null.
     */
    private fun fetchBookingWithBearer(
        api: LightweightBookingApi,
        context: Context,
        bookingRequestDataModel: LightweightBookingDetailRequestDataModel?,
        clientBookingToken: String?,
        resultListener: NetworkCallback.ResultListener<MmbBookingModel>,
        pair: Pair<String?, String?>
    ) {
        val bearerToken = pair.first
        val sessionId = pair.second
        val screenSize = AppLocaleUtils.getDensityBucket(context)

        // As on the anonymous path, a null request model throws at the !!, and a null
        // clientBookingToken is sent empty.
        api.fetchBookingLightWithAuth(
            API_VERSION_V1,
            AppLocaleUtils.getLocale(context),
            bookingRequestDataModel!!,
            "",
            "Bearer $bearerToken",
            sessionId.orEmpty(),
            clientBookingToken.orEmpty(),
            mapOf(HEADER_SCREEN_SIZE to screenSize)
        ).enqueue(
            NetworkCallback(
                context,
                resultListener
            )
        )
    }

    /**
     * Builds the base URL from the olss-mobile/ prefix through ApiUrls.
     */
    fun getApiPrefix(): String =
        ApiUrls.buildApiUrlAlt(OLSS_API_PREFIX)
}
