/*
 * Loads booking data in two asynchronous steps: MmbApiUtils.resolveTokens first supplies an
 * access/ID token pair, and its callback then calls requestBooking. requestBooking builds a
 * BookingDetailsApi through createBookingService and enqueues the updateMmbPassengerDetails call.
 * The caller's listener is wrapped in ApiCallback, so the result reaches the caller only through
 * that listener, after both steps finish.
 */
package app.mmb.booking

import android.content.Context
import api.BookingDetailsApi
import app.network3.ServiceFactory
import app.peltabex.api.MmbApiUtils
import com.jallenex.centricloginauth.interceptor.SessionTypeHeaderInterceptor
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.olss.bookingService.dataModel.MmbPaxInfoRequestModel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.interfaces.ApiCallback
import kotlin.jvm.JvmStatic

object BookingRequester {
    @JvmStatic
    fun loadBooking(
        context: Context,
        mmbPaxInfoRequestModel: MmbPaxInfoRequestModel,
        bookingToken: String? = "",
        locale: String = AppLocaleUtils.getLocale(context),
        profile: String? = "",
        listener: ApiCallback.Listener<MmbBookingModel>,
    ) {
        // resolve the token pair first, then request the booking with it
        MmbApiUtils.resolveTokens(context) {
            requestBooking(
                context,
                locale,
                profile,
                bookingToken,
                mmbPaxInfoRequestModel,
                listener,
                it,
            )
        }
    }

    /**
     * Kept private so the request always runs inside the token callback and never with tokens it
     * has not been handed.
     */
    private fun requestBooking(
        context: Context,
        locale: String,
        profile: String?,
        bookingToken: String?,
        mmbPaxInfoRequestModel: MmbPaxInfoRequestModel,
        listener: ApiCallback.Listener<MmbBookingModel>,
        tokenPair: Pair<String?, String?>,
    ) {
        // Either token may be null; both are forwarded to the API call unchanged.
        val accessToken = tokenPair.first
        val idToken = tokenPair.second

        val bookingDetailsApi = createBookingService(context)
        // The literal "v1" is passed as the first argument, ahead of the locale, profile and
        // tokens.
        bookingDetailsApi.updateMmbPassengerDetails(
            "v1",
            locale,
            profile,
            accessToken,
            idToken,
            bookingToken,
            mmbPaxInfoRequestModel,
        )
            .enqueue(ApiCallback(listener))
    }

    /**
     * Each call builds a new service. TokenRefreshInterceptor is added before
     * SessionTypeHeaderInterceptor, and that order is the order they are registered in. The method
     * is public, so other code can reuse the same configuration.
     */
    fun createBookingService(context: Context): BookingDetailsApi {
        return ServiceFactory.createService(
            context,
            MmbApiUtils.getApiPrefix(),
            BookingDetailsApi::class.java,
        ).addInterceptor(TokenRefreshInterceptor(context))
            .addInterceptor(SessionTypeHeaderInterceptor())
            .build()
    }
}
