package bohconfirmation

import android.content.Context
import app.boh.BohOrderConfirmationResponse
import app.boh.CombinedBohOrderConfirmationRequest
import app.network3.ServiceFactory
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
import com.jallenex.mobile.core.utils.AppLocaleUtils
import core.error.ApiCallback
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Confirms a booking-on-hold order (PNR and last name) against the service at the given base URL;
 * callers pass the TSP prefix or their own base URL. The result reaches the listener
 * asynchronously.
 */
object BohOrderConfirmationService {

    interface Api {
        @POST("{apiVersion}/boh/orderConfirmation/{locale}")
        fun confirmOrder(
            @Path("apiVersion") apiVersion: String,
            @Path("locale") locale: String,
            @Body request: CombinedBohOrderConfirmationRequest
        ): Call<BohOrderConfirmationResponse>
    }

    @JvmStatic
    fun confirmOrder(
        context: Context,
        baseUrl: String,
        apiVersion: String,
        request: CombinedBohOrderConfirmationRequest,
        listener: ApiCallback.ResultListener<BohOrderConfirmationResponse>
    ) {
        val api = ServiceFactory.createService(context, baseUrl, Api::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build()
        api.confirmOrder(apiVersion, AppLocaleUtils.getLocale(context), request)
            .enqueue(ApiCallback(context, listener))
    }
}
