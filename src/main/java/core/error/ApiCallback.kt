/*
 * Adapts Retrofit callbacks to a three-method listener, so every outcome ends in either onSuccess
 * or an APIServiceFailedModel. Both entry points check connectivity first and report
 * NETWORK_DISCONNECTED without hiding loading. When online, they require a listener, logging a
 * crash report and returning if there is none. They then hide loading and classify the result:
 * non-2xx responses become HTTP failures, a 2xx with a null body becomes a tech error, and thrown
 * exceptions go through fromThrowable.
 */
package core.error

import android.content.Context
import app.crashreport.CrashReporter
import app.api3.BaseApiCallback
import app.log2.NetworkError
import com.jallenex.mobile.core.utils.NetworkUtils
import com.google.gson.JsonSyntaxException
import java.io.IOException
import retrofit2.Call
import retrofit2.Response

open class ApiCallback<T> constructor(
    private var context: Context,
    mOnActionListener: ResultListener<T>
) : BaseApiCallback<T>() {
    private var mOnActionListener: ResultListener<T>? = mOnActionListener

    /**
     * On a connected device, hideLoading is called before onServiceFailed or onSuccess; on the
     * offline path only onServiceFailed is called.
     */
    interface ResultListener<T> {
        fun onServiceFailed(serviceFailedModel: APIServiceFailedModel)
        fun hideLoading()
        fun onSuccess(
            response: Response<T>
        )
    }

    /**
     * Offline is judged by the device's connectivity when the callback runs, not by the type of t.
     * An exception raised while connected therefore goes to fromThrowable, where a
     * SocketTimeoutException becomes NO_NETWORK_TIMEOUT.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            if (mOnActionListener != null) {
                mOnActionListener!!.onServiceFailed(APIServiceFailedModel.networkDisconnected())
            }
        } else {
            if (mOnActionListener == null) {
                CrashReporter.logError(exception = NetworkError.ErrorListenerNotInit.throwable)
                return
            }

            if (mOnActionListener != null) mOnActionListener!!.hideLoading()
            mOnActionListener?.onServiceFailed(APIServiceFailedModel.fromThrowable(t))
        }
    }

    override fun handleResponse(call: Call<T>, response: Response<T>) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            if (mOnActionListener != null) {
                mOnActionListener!!.onServiceFailed(APIServiceFailedModel.networkDisconnected())
            }
        } else {
            if (mOnActionListener == null) {
                CrashReporter.logError(exception = NetworkError.ErrorListenerNotInit.throwable)
                return
            }

            if (mOnActionListener != null) mOnActionListener!!.hideLoading()

            // Building the failure model reads the error body inside the constructor, so a read
            // error surfaces here as an IOException and is reported as a tech error instead.
            if (!response.isSuccessful) { // Http all error go this branch
                try {
                    mOnActionListener?.onServiceFailed(APIServiceFailedModel.httpRequestFailure(response))
                } catch (e: JsonSyntaxException) {
                    mOnActionListener?.onServiceFailed(APIServiceFailedModel.fromThrowable(
                        NetworkError.JSONParsing.throwable)
                    )
                }catch (e: IOException){
                    mOnActionListener?.onServiceFailed(APIServiceFailedModel.fromThrowable(NetworkError.IOException.throwable))
                }
                return
            }

            // A successful status with a null body is treated as a failure, so onSuccess is only
            // reached when the body is non-null.
            val parsedModel = response.body()
            if (parsedModel != null) {
                mOnActionListener?.onSuccess(response)
            } else {
                mOnActionListener?.onServiceFailed(APIServiceFailedModel.fromThrowable(NetworkError.BodyParsing.throwable))
            }
        }
    }
}
