/*
 * Sends a 3DS response log to the logging service without waiting on the outcome: it tags the log
 * with the app locale and the signed-in member number, titles it by type, and posts it through
 * ServiceApi.postLog with a listener that ignores success, errors and loading.
 */
package com.jallenex.mobile.payment.service.helper

import android.content.Context
import com.jallenex.centricloginauth.extension.getMemberNumber
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxServiceMeta.dataModel.LoggerRequestDataModel
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import app.service.ServiceApi
import app.api3.NetworkCallback
import okhttp3.ResponseBody
import retrofit2.Response

object AnalyticsTracker {
    fun sendThreeDsLog(context: Context, type: String, log: String) {
        val token = SessionHandler.getCurrentToken()
        // With no current token, the member ID is sent as an empty string and the log is still
        // posted.
        val memberNumber = token?.getMemberNumber().orEmpty()

        val metaData = mapOf(
            "locale" to AppLocaleUtils.getLocale(context),
            "memberID" to memberNumber,
            "3DSResponse" to log
        )
        // For example, type "Challenge" gives the title "3DS response challenge log".
        val logTitle = "3DS response ${type.lowercase()} log"
        val request = LoggerRequestDataModel(logTitle, metaData)
        val hostURL = "v1"

        ServiceApi.postLog(
            context,
            hostURL,
            request,
            object : NetworkCallback.ResultListener<okhttp3.ResponseBody> {
                override fun onSuccess(response: Response<okhttp3.ResponseBody>) {}
                override fun onError(serviceFailedModel: ApiServiceFailure) {}
                override fun hideLoading() {}
            }
        )
    }
}
