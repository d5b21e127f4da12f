/*
 * Adds a booking to the signed-in member's account through BookingService. It builds the service
 * on the path from BookingEndpoints, attaches a TokenRefreshInterceptor and sends the locale,
 * access token and id token. The call is enqueued with NetworkCallback, which reports to the
 * caller's listener.
 */
package api.account

import android.content.Context
import app.api3.NetworkCallback
import app.network3.ServiceFactory
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
import com.jallenex.cxmobile.cxservicelrp.dataModel.lrpBooking.request.AddBookingRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.lrpBooking.response.AddBookingResponse
import com.jallenex.mobile.core.utils.AppLocaleUtils
import api.config2.BookingEndpoints
import app.api4.BookingService

object BookingApi {
    /**
     * JvmOverloads gives Java callers an overload without apiVersion, which then defaults to "v2".
     */
    @JvmStatic
    @JvmOverloads
    fun addBooking(
        context: Context,
        request: AddBookingRequest,
        apiVersion: String = "v2",
        listener: NetworkCallback.ResultListener<AddBookingResponse>
    ) {
        // The base path comes from BookingEndpoints.getMmbApiPath rather than the DeviceIdProvider
        // base URL used by the other account APIs.
        val service: BookingService = ServiceFactory.createService(
            context, BookingEndpoints.getMmbApiPath(context),
            BookingService::class.java
        )
            .addInterceptor(TokenRefreshInterceptor(context)).build() as BookingService
        val language = AppLocaleUtils.getLocale(context)
        val accessToken = SessionHandler.getCurrentToken()?.value ?: ""
        // The id token goes in the passKey slot, and like the access token it becomes an empty
        // string when there is no session.
        val passKey = SessionHandler.getCurrentToken()?.idToken ?: ""
        // The third argument is always an empty string.
        service.addBooking(apiVersion, language, "", accessToken, passKey, request).enqueue(NetworkCallback(context, listener))
    }
}
