/*
 * Passes every request down the chain unchanged and returns successful responses as they are. For
 * an unsuccessful response it reads the error body once and rebuilds the response around that
 * text. It then posts a "GatewayValidation" log holding the URL, parsed body and status code for
 * two cases: any 406 reply, and a 403 whose JSON body is only a message. Sending the log never
 * changes the response that is returned.
 */
package com.jallenex.cxmobile.cxServiceMeta.interceptor

import android.content.Context
import app.api3.NetworkCallback
import client.ApiClient
import com.jallenex.cxmobile.cxServiceMeta.dataModel.LoggerRequestDataModel
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.net.HttpURLConnection
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Interceptor that reports certain gateway validation errors to the logging service
 */
class GatewayErrorInterceptor(private val context: Context) : Interceptor {

    private val TAG = GatewayErrorInterceptor::class.java.simpleName

    override fun intercept(chain: Interceptor.Chain): Response {
        Logger.t(TAG).d(chain.request().url.toString())
        var response = chain.proceed(chain.request())
        if (response.isSuccessful) return response

        // Starts empty, so a missing body or one that fails to parse leaves an empty object; for a
        // 403 that empty object then fails the single-message check.
        var responseBodyJson: JsonObject = JsonObject()
        response.body?.let { responseBody ->
            with(responseBody.string()) {
                try {
                    responseBodyJson = Gson().fromJson(this, JsonObject::class.java)
                }catch (e: Exception){
                    Logger.t(TAG).e(e.stackTraceToString())
                }
                // A body that is empty or not JSON, such as plain "Forbidden", ends up as
                // {"message":"Forbidden"}, which passes the 403 check below and gets logged.
                if (responseBodyJson.isEmpty) responseBodyJson.addProperty(KEY_MESSAGE, this)
                // The body was consumed above, so it is replaced with a copy of its text
                response = response.newBuilder()
                    .body(ResponseBody.create("text/plain".toMediaType(), this)).build()
            }
        }
        val loggerType = when (response.code) {
            // A 403 is logged only when the body is exactly one "message" property:
            // {"message":"x"} qualifies, but {"message":"x","code":1} does not.
            HttpURLConnection.HTTP_FORBIDDEN -> LOGGER_TYPE_GATEWAY_VALIDATION.takeIf { responseBodyJson.size() == 1 && responseBodyJson.has(KEY_MESSAGE) }
            HttpURLConnection.HTTP_NOT_ACCEPTABLE -> LOGGER_TYPE_GATEWAY_VALIDATION
            else -> null
        }

        loggerType?.let {
            val logBody = JsonObject().apply {
                addProperty(KEY_URL, chain.request().url.toString())
                add(KEY_RESPONSE_BODY, responseBodyJson)
                addProperty(KEY_STATUS_CODE, response.code)
            }

            val loggerRequestDataModel = LoggerRequestDataModel(it, logBody)

            // The success handler is empty, and a failure only writes the error model to the debug
            // log, so a failed log post never affects the request being intercepted.
            ApiClient.sendLog( context, requestModel = loggerRequestDataModel, listener = object :
                NetworkCallback.ResultListener<ResponseBody> {
                override fun hideLoading() {
                }

                override fun onSuccess(responseBody: retrofit2.Response<ResponseBody>) {
                }

                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    Logger.t(TAG).d("Fail to send logger due to Error: \n" + serviceFailedModel.cxErrorModel)
                }
            })
        }
        return response
    }

    companion object {
        private const val LOGGER_TYPE_GATEWAY_VALIDATION = "GatewayValidation"
        private const val KEY_MESSAGE = "message"
        private const val KEY_URL = "url"
        private const val KEY_RESPONSE_BODY = "responseBody"
        private const val KEY_STATUS_CODE = "statusCode"
    }
}
