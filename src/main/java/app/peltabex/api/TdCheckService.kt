/*
 * Sends two booking-token requests, the sollebex check and add-SK, through SingleTokenApi. Each
 * public method builds the service with token-refresh and session-type interceptors and waits for
 * MmbApiUtils.resolveTokens to supply the token and MMB id pair. It then hands off to a private
 * submit method, which serializes the request model with Gson and enqueues the call. Responses
 * reach the caller's ResultListener through NetworkCallback, and the public methods return before
 * any network result arrives.
 */
package app.peltabex.api

import android.content.Context
import api.SingleTokenApi
import app.api3.NetworkCallback
import app.network3.ServiceFactory
import com.jallenex.centricloginauth.interceptor.SessionTypeHeaderInterceptor
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.core.utils.JsonRequestBodies
import com.jallenex.mobile.olss.bookingService.dataModel.singleToken.AddSkRequestModel
import com.jallenex.mobile.olss.bookingService.dataModel.singleToken.AddSkResponseModel
import com.jallenex.mobile.olss.bookingService.dataModel.singleToken.TdCheckRequestModel
import com.jallenex.mobile.olss.bookingService.dataModel.singleToken.TdCheckResponseModel
import com.google.gson.Gson

object TdCheckService {

    /**
     * The arguments are positional: version "v1", the current app locale, an empty string, then
     * the token, the MMB id and the booking token. Either value in the pair may be null and is
     * passed on unchanged.
     */
    private fun submitTdCheck(
        service: SingleTokenApi,
        context: Context,
        bookingToken: String,
        solleBexCheckRequestModel: TdCheckRequestModel,
        callback: NetworkCallback.ResultListener<TdCheckResponseModel>,
        tokenAndMmbId: Pair<String?, String?>,
    ) {
        val mmbToken = tokenAndMmbId.first
        val mmbId = tokenAndMmbId.second

        // A new Gson instance serializes the model on each call. enqueue runs the request
        // asynchronously, so the callback fires later.
        service.checkSolleBex(
            "v1",
            AppLocaleUtils.getLocale(context),
            "",
            mmbToken,
            mmbId,
            bookingToken,
            JsonRequestBodies.createJsonBody(Gson().toJson(solleBexCheckRequestModel)),
        ).enqueue(NetworkCallback(context, callback))
    }

    /**
     * Takes the same argument order as submitTdCheck, but targets the addSk endpoint with its own
     * request and response models.
     */
    private fun submitAddSk(
        service: SingleTokenApi,
        context: Context,
        bookingToken: String,
        addSKRequestModel: AddSkRequestModel,
        callback: NetworkCallback.ResultListener<AddSkResponseModel>,
        tokenAndMmbId: Pair<String?, String?>,
    ) {
        val mmbToken = tokenAndMmbId.first
        val mmbId = tokenAndMmbId.second

        service.addSk(
            "v1",
            AppLocaleUtils.getLocale(context),
            "",
            mmbToken,
            mmbId,
            bookingToken,
            JsonRequestBodies.createJsonBody(Gson().toJson(addSKRequestModel)),
        ).enqueue(NetworkCallback(context, callback))
    }

    @JvmStatic
    fun addSk(
        context: Context,
        bookingToken: String,
        addSKRequestModel: AddSkRequestModel,
        callback: NetworkCallback.ResultListener<AddSkResponseModel>,
    ) {
        // The service is built before the tokens are resolved and is captured by the lambda, so
        // this same instance sends the request.
        val service = ServiceFactory.createService(
            context,
            MmbApiUtils.getApiPrefix(),
            SingleTokenApi::class.java
        ).addInterceptor(TokenRefreshInterceptor(context))
            .addInterceptor(SessionTypeHeaderInterceptor()).build()

        // Resolves the token pair before the request is sent
        MmbApiUtils.resolveTokens(context) {
            submitAddSk(
                service,
                context,
                bookingToken,
                addSKRequestModel,
                callback,
                it,
            )
        }
    }

    @JvmStatic
    fun checkSolleBex(
        context: Context,
        bookingToken: String,
        solleBexCheckRequestModel: TdCheckRequestModel,
        callback: NetworkCallback.ResultListener<TdCheckResponseModel>,
    ) {
        val service = ServiceFactory.createService(
            context,
            MmbApiUtils.getApiPrefix(),
            SingleTokenApi::class.java
        ).addInterceptor(TokenRefreshInterceptor(context))
            .addInterceptor(SessionTypeHeaderInterceptor()).build()

        // Resolves the token pair before the request is sent
        MmbApiUtils.resolveTokens(context) {
            // it is the Pair from resolveTokens: first becomes the token and second the MMB id.
            submitTdCheck(
                service,
                context,
                bookingToken,
                solleBexCheckRequestModel,
                callback,
                it,
            )
        }
    }
}
