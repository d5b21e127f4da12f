/*
 * Sends a sign-out record to the logging service. log builds a UserSignOutLog request holding the
 * timeout flag, a timestamp, the app locale, the member ID and the cause text. It posts the
 * request through ServiceApi.postLog with version "v1" and a callback that does nothing with
 * success, failure or loading.
 */
package com.jallenex.cxmobile.lrp.utils

import android.content.Context
import app.api3.NetworkCallback
import app.login.SessionStore
import com.jallenex.cxmobile.cxServiceMeta.dataModel.LoggerRequestDataModel
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import app.service.ServiceApi
import okhttp3.ResponseBody
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object SignOutLogger {
    /**
     * All three callbacks are empty, so the post's outcome is not acted on here.
     */
    class SignOutLogCallback : NetworkCallback.ResultListener<ResponseBody> {
        override fun onError(serviceFailedModel: ApiServiceFailure) {
        }

        override fun hideLoading() {
        }

        override fun onSuccess(response: Response<ResponseBody>) {
        }
    }

    fun log(
        context: Context,
        hasUserSessionTimeout: Boolean,
        triggerCause: SignOutTriggerCause,
    ) {
        // Only a session timeout records a time. It is written in US English as abbreviated month,
        // day, a comma, year, "at", a 12-hour time with seconds, AM or PM, and the zone. Other
        // sign-outs send an empty string.
        val signOutTimestamp =
            if (hasUserSessionTimeout) SimpleDateFormat(
                "MMM d,yyyy 'at' h:mm:ss a z",
                Locale.US
            ).format(Date()) else ""
        val requestModel = LoggerRequestDataModel(
            "UserSignOutLog",
            mapOf(
                "isSessionTimeout" to hasUserSessionTimeout,
                "timeoutTime" to signOutTimestamp,
                "locale" to AppLocaleUtils.getLocale(context),
                "memberID" to SessionStore.getMemberId(context),
                "triggerCause" to triggerCause.value
            )
        )
        ServiceApi.postLog(
            context,
            "v1",
            requestModel,
            SignOutLogCallback()
        )
    }

    /**
     * Each cause's value text is sent as triggerCause in the log payload.
     */
    enum class SignOutTriggerCause(val value: String) {
        SIGNOUT_BTN_TAPPED("Sign out button tapped"),
        SESSION_EXPIRED("User's session has expired"),
        SIGNOUT_BEFORE_SIGNIN("Sign-in flow: Sign-out before sign-in"),
        ACCOUNT_DELETION_CONFIRMATION("Account Deletion Confirmation"),
        CCSI_AUTH_FAIL_WHEN_LAUNCH("CCSI auth fail when launch")
    }
}
