/*
 * Builds one JSON log record for a login journey event and posts it as a "CCSIEvent" log from a
 * coroutine launched on the caller's scope, so logEvent returns before anything is sent. Each
 * record carries the journey type and the event string. It also carries the current token's
 * expiration when one exists, and error events add fields that depend on their type. The post's
 * callbacks are empty, so a failed log is silent.
 */
package com.jallenex.centricloginauth.util

import android.content.Context
import app.api3.NetworkCallback
import journey.JourneyResponse
import app.service.ServiceApi
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxServiceMeta.dataModel.LoggerRequestDataModel
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Response

object JourneyLogger {

    /**
     * Each constant carries the exact string written to the record's "event" field; for example,
     * FR_SDK_ERROR is sent as "frSDKError".
     */
    enum class EventType(val eventString: String) {
        JOURNEY_START("journeyStart"),
        JOURNEY_END("journeyEnd"),
        JOURNEY_ERROR("journeyError"),
        FR_SDK_ERROR("frSDKError"),
    }

    fun logEvent(
        context: Context,
        journeyType: String,
        scope: CoroutineScope,
        eventType: EventType,
        exception: Throwable? = null,
        journeyErrorMsg: String = "",
        journeyErrorCode: String = "",
    ) {
        scope.launch {
            val journey = JsonObject()
            // The expiration is added only when both a current token and its expiration exist;
            // otherwise the record simply lacks the key.
            SessionHandler.fetchCurrentToken()?.getExpiration()?.let { date ->
                journey.addProperty(
                    "expirationTimestamp",
                    date.time,
                )
            }

            journey.addProperty("journey", journeyType)

            journey.addProperty("event", eventType.eventString)

            var journeyResponse: JourneyResponse? = null
            // The exception's message is tried as a JourneyResponse JSON body. Only
            // JsonSyntaxException is caught, so a plain-text message leaves journeyResponse null
            // and the raw fields are used below.
            exception?.message?.let { message ->
                val gson = Gson()
                val type = object : TypeToken<JourneyResponse>() {}.type
                try {
                    journeyResponse = gson.fromJson(message, type)
                } catch (e: JsonSyntaxException) {
                    // Not a JSON error body; the raw message is logged instead
                }
            }
            // JOURNEY_START and JOURNEY_END add nothing here. JOURNEY_ERROR writes the caller's
            // strings, which default to empty, and FR_SDK_ERROR adds fields only when an exception
            // was passed.
            when (eventType) {
                EventType.JOURNEY_ERROR -> {
                    journey.addProperty("errorMsg", journeyErrorMsg)
                    journey.addProperty("errorCode", journeyErrorCode)
                }
                EventType.FR_SDK_ERROR -> {
                    exception?.let {
                        // A parsed body supplies its message and status code; otherwise the
                        // exception's own message and toString text are recorded.
                        if (journeyResponse != null) {
                            journey.addProperty("message", journeyResponse!!.message)
                            journey.addProperty("statusCode", journeyResponse!!.statusCode)
                        } else {
                            journey.addProperty("message", it.message)
                            journey.addProperty("exception", it.toString())
                        }
                    }
                }
                else -> {
                }
            }

            ServiceApi.postLog(
                context,
                "v1",
                LoggerRequestDataModel("CCSIEvent", journey),
                object : NetworkCallback.ResultListener<ResponseBody> {
                    override fun hideLoading() {}
                    override fun onError(serviceFailedModel: ApiServiceFailure) {}
                    override fun onSuccess(response: Response<ResponseBody>) {}
                },
            )
        }
    }
}
