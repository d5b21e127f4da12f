/*
 * Routes Retrofit results to a ResultListener. Failures and responses are first checked against
 * network availability. A response then goes through handleResponseBody, which hides loading and
 * splits into a success path or an error-body parse path. Each outcome ends in onSuccess or
 * onError on the listener, except where the listener is null, when CrashReporter gets the error
 * instead.
 */
package app.api3

import android.content.Context
import app.crashreport.CrashReporter
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.NetworkUtils
import app.log2.NetworkError
import com.google.gson.JsonSyntaxException
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

class NetworkCallback<T>(private var context: Context, mOnActionListener: ResultListener<T>) : BaseApiCallback<T>() {
    private var mOnActionListener: ResultListener<T>? = mOnActionListener

    interface ResultListener<T> {
        fun onError(serviceFailedModel: ApiServiceFailure)

        fun hideLoading()

        fun onSuccess(response: Response<T>)
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        // With no network, the listener gets a no-network failure without hideLoading being called
        // first.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            mOnActionListener?.onError(ApiServiceFailure.noNetworkFailure())
        } else if (mOnActionListener == null) {
            // Without a listener there is nowhere to report, so the missing listener itself is
            // passed to CrashReporter.
            CrashReporter.logError(exception = NetworkError.ErrorListenerNotInit.throwable)
        } else {
            mOnActionListener?.hideLoading()
            mOnActionListener?.onError(ApiServiceFailure.fromThrowable(t))
        }
    }

    override fun handleResponse(call: Call<T>, response: Response<T>) {
        // Reached only for non-zero status codes, since BaseApiCallback posts AUTH_REQUIRED for a
        // zero code.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            mOnActionListener?.onError(ApiServiceFailure.noNetworkFailure())
        } else {
            handleResponseBody(response)
        }
    }

    fun notifyNullResponse() {
        mOnActionListener?.onError(ApiServiceFailure.fromThrowable(NetworkError.NullResponse.throwable))
    }

    fun handleResponseBody(response: Response<T>?) {
        if (mOnActionListener == null) {
            CrashReporter.logError(exception = NetworkError.ErrorListenerNotInit.throwable)
            return
        }

        // Loading is hidden before any outcome, including a null response.
        mOnActionListener?.hideLoading()

        if (response == null) {
            notifyNullResponse()
            return
        }

        // isSuccessful covers 2xx codes; any other code is parsed as an error body.
        if (response.isSuccessful) {
            handleSuccessBody(response)
        } else {
            handleParseResponse(response)
        }
    }

    fun handleSuccessBody(response: Response<T>) {
        val body = response.body()
        // A 2xx response with no body, such as a 204, is reported as a body parsing error.
        if (body == null) {
            mOnActionListener?.onError(ApiServiceFailure.fromThrowable(NetworkError.BodyParsing.throwable))
        } else {
            mOnActionListener?.onSuccess(response)
        }
    }

    fun handleParseResponse(response: Response<T>) {
        // Only JsonSyntaxException and IOException from fromResponse are turned into listener
        // errors; any other exception propagates to the caller.
        try {
            mOnActionListener?.onError(ApiServiceFailure.fromResponse(response))
        } catch (e: JsonSyntaxException) {
            mOnActionListener?.onError(ApiServiceFailure.fromThrowable(NetworkError.JSONParsing.throwable))
        } catch (e: IOException) {
            mOnActionListener?.onError(ApiServiceFailure.fromThrowable(NetworkError.IOException.throwable))
        }
    }

}
