/*
 * Receives the result of a payment authorise call and reports it to a PaymentAuthoriseListener.
 * Both transport failures and responses first check connectivity and report a disconnected
 * failure; otherwise the listener gets onLoading, then onSuccess, or a body parsing failure for an
 * empty successful body, or a failure that PaymentAuthoriseResponseParser builds from the error
 * body with its cppErrorCode.
 */
package app.payment.api

import android.content.Context
import app.api3.BaseApiCallback
import app.log2.NetworkError
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.NetworkUtils
import com.jallenex.mobile.payment.service.dataModel.PaymentAuthoriseResponseDataModel
import com.google.gson.JsonParseException
import com.orhanobut.logger.Logger
import java.io.IOException
import retrofit2.Call
import retrofit2.Response

class PaymentAuthoriseApi(
    private val context: Context,
    private val listener: PaymentAuthoriseListener,
) : BaseApiCallback<PaymentAuthoriseResponseDataModel>() {

    interface PaymentAuthoriseListener {
        fun onLoading()

        /**
         * On fail return failed service model and cppErrorCode
         */
        fun onFail(serviceFailedModel: ApiServiceFailure, cppErrorCode: String = "")

        fun onSuccess(response: Response<PaymentAuthoriseResponseDataModel>)
    }

    /**
     * Reached only for unsuccessful responses; reading or parsing the error body can throw, and
     * each exception maps to a fixed NetworkError failure with cppErrorCode left at its empty
     * default.
     */
    private fun handleResponse(response: Response<PaymentAuthoriseResponseDataModel>) {
        try {
            val (serviceFailedModel, cppErrorCode) = PaymentAuthoriseResponseParser.parseResponse(response)
            listener.onFail(serviceFailedModel, cppErrorCode)
        } catch (ioException: IOException) {
            Logger.t(TAG).e(ioException, "Failed to process unsuccessful payment authorise response")
            listener.onFail(ApiServiceFailure.createFromThrowable(NetworkError.IOException.throwable))
        } catch (jsonParseException: JsonParseException) {
            Logger.t(TAG).e(jsonParseException, "Failed to parse unsuccessful payment authorise response")
            listener.onFail(ApiServiceFailure.createFromThrowable(NetworkError.BodyParsing.throwable))
        }
    }

    override fun onFailure(call: Call<PaymentAuthoriseResponseDataModel>, throwable: Throwable) {
        // The offline branch skips onLoading, so the listener gets onFail alone.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            listener.onFail(ApiServiceFailure.createNetworkDisconnected())
        } else {
            listener.onLoading()
            listener.onFail(ApiServiceFailure.createFromThrowable(throwable))
        }
    }

    override fun handleResponse(call: Call<PaymentAuthoriseResponseDataModel>, response: Response<PaymentAuthoriseResponseDataModel>) {
        // A successful response is handled even when the device reports no network; only failed
        // responses become a disconnected error.
        if (!response.isSuccessful && !NetworkUtils.isNetworkAvailable(context)) {
            listener.onFail(ApiServiceFailure.createNetworkDisconnected())
        } else {
            listener.onLoading()
            when {
                response.isSuccessful && response.body() != null -> {
                    listener.onSuccess(response)
                }
                // A successful status with a null body is reported as a body parsing failure.
                response.isSuccessful -> {
                    listener.onFail(ApiServiceFailure.createFromThrowable(NetworkError.BodyParsing.throwable))
                }
                else -> {
                    handleResponse(response)
                }
            }
        }
    }

    companion object {
        private const val TAG = "PaymentAuthoriseApi"
    }
}
