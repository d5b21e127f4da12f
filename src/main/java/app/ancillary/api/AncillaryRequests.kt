package app.ancillary.api

import android.content.Context
import app.ancillary.api2.AncillaryApi
import app.api3.NetworkCallback
import app.network3.ServiceFactory
import com.jallenex.centricloginauth.interceptor.SessionTypeHeaderInterceptor
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.core.utils.JsonRequestBodies
import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.ANCCheckoutRequestModel
import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.ANCCheckoutResponseModel
import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.MysEinvoiceEligibilityResponseModel
import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.MysEleInvoiceRequestModel
import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.MysEleInvoiceResponseModel
import com.google.gson.Gson

/**
 * Ancillary checkout and e-invoice API requests, sent through a service built with
 * TokenRefreshInterceptor and SessionTypeHeaderInterceptor.
 */
object AncillaryRequests {

    /**
     * Submit ancillary checkout request.
     * Uses AuthenticatedCallRunner to obtain tokens for both logged-in and guest users.
     * 
     * @param context Context
     * @param cartRequestBody Checkout cart request model
     * @param apiVersion API version
     * @param bookingToken Booking reference/token
     * @param mock Mock parameter
     * @param listener Callback for success/failure
     */
    @JvmStatic
    fun submitAncCheckout(
        context: Context,
        cartRequestBody: ANCCheckoutRequestModel?,
        apiVersion: String,
        bookingToken: String,
        mock: String,
        listener: NetworkCallback.ResultListener<ANCCheckoutResponseModel>
    ) {
        // The checkout runs only after tokens are resolved, synchronously for guests and on a
        // later looper pass for members, so this method may return before the request is sent.
        AuthenticatedCallRunner.runWithLoginCheck(context) { tokens ->
            performCheckout(
                context = context,
                bookingToken = bookingToken,
                mock = mock,
                apiVersion = apiVersion,
                model = cartRequestBody,
                listener = listener,
                tokens = tokens
            )
        }
    }

    /**
     * Performs the actual checkout API call with the given tokens.
     */
    private fun performCheckout(
        context: Context,
        bookingToken: String,
        mock: String,
        apiVersion: String,
        model: ANCCheckoutRequestModel?,
        listener: NetworkCallback.ResultListener<ANCCheckoutResponseModel>,
        tokens: Pair<String, String>
    ) {
        // Both tokens are "" for guests or when no session token exists, and the request is still
        // sent with them.
        val (accessToken, idToken) = tokens
        
        // A new client is built per request. The token refresh interceptor is added before the
        // session type header interceptor, and this order matches the e-invoice calls below.
        val api: AncillaryApi = ServiceFactory.createService(context, AuthenticatedCallRunner.getApiBasePath(), AncillaryApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .addInterceptor(SessionTypeHeaderInterceptor())
            .build()
        
        // The argument order must match the AncillaryApi signature: booking token, access token,
        // id token, mock, version, locale, body.
        api.checkoutCart(
            bookingToken,
            accessToken,
            idToken,
            mock,
            apiVersion,
            AppLocaleUtils.getLocale(context),
            model
        ).enqueue(
            NetworkCallback(context, listener)
        )
    }

    /**
     * Submit e-invoice eligibility check request.
     *
     * @param context Context
     * @param apiVersion API version (default: ANC_API_VERSION_V1)
     * @param bookingToken Booking reference/token
     * @param mock Optional mock parameter
     * @param requestModel E-invoice request model
     * @param listener Callback for success/failure
     */
    @JvmStatic
    fun submitEInvoiceEligibility(
        context: Context,
        apiVersion: String = AuthenticatedCallRunner.ANC_API_VERSION_V1,
        bookingToken: String,
        mock: String = "",
        requestModel: MysEleInvoiceRequestModel,
        listener: NetworkCallback.ResultListener<MysEinvoiceEligibilityResponseModel>
    ) {
        // Unlike checkout, this does not go through runWithLoginCheck and passes no explicit
        // tokens; only the interceptors handle authentication.
        val api: AncillaryApi = ServiceFactory.createService(context, AuthenticatedCallRunner.getApiBasePath(), AncillaryApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .addInterceptor(SessionTypeHeaderInterceptor())
            .build()

        // Gson serializes the request body here instead of passing the model, and argument order
        // differs from checkout, with version and locale first.
        api.checkEinvoiceEligibility(
            apiVersion,
            AppLocaleUtils.getLocale(context),
            mock,
            bookingToken,
            JsonRequestBodies.createJsonBody(Gson().toJson(requestModel))
        ).enqueue(
            NetworkCallback(context, listener)
        )
    }

    /**
     * Sends the e-invoice itself. It uses the same client setup and argument order as the
     * eligibility check, but returns MysEleInvoiceResponseModel.
     */
    @JvmStatic
    fun submitEInvoice(
        context: Context,
        apiVersion: String = AuthenticatedCallRunner.ANC_API_VERSION_V1,
        bookingToken: String,
        mock: String = "",
        requestModel: MysEleInvoiceRequestModel,
        listener: NetworkCallback.ResultListener<MysEleInvoiceResponseModel>
    ) {
        val api: AncillaryApi = ServiceFactory.createService(context, AuthenticatedCallRunner.getApiBasePath(), AncillaryApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .addInterceptor(SessionTypeHeaderInterceptor())
            .build()

        // The result is delivered asynchronously through NetworkCallback to the listener.
        api.submitEinvoice(
            apiVersion,
            AppLocaleUtils.getLocale(context),
            mock,
            bookingToken,
            JsonRequestBodies.createJsonBody(Gson().toJson(requestModel))
        ).enqueue(
            NetworkCallback(context, listener)
        )
    }
}
