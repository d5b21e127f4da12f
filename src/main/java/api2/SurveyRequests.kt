/*
 * Java-callable entry points that start the survey network calls. Each call builds a fresh
 * SurveyApi service from ServiceFactory under the survey URL prefix and adds a
 * TokenRefreshInterceptor. It then fills the path with the version and the current app locale, and
 * enqueues the call so the result reaches the listener through ApiCallback asynchronously.
 */
package api2

import android.content.Context
import core.error.ApiCallback
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
import com.jallenex.mobile.core.utils.AppLocaleUtils
import api.config.ApiConfig
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import app.network3.ServiceFactory
import survey.model.TspSurveyResponse
import app.survey.SurveySubmitRequestBody

object SurveyRequests {
    /**
     * JvmOverloads gives Java callers a variant without apiVersion, which then defaults to v1.
     */
    @JvmStatic
    @JvmOverloads
    fun fetchSurvey(
        context: Context,
        surveyName: String,
        listener: ApiCallback.ResultListener<TspSurveyResponse>,
        apiVersion: String = "v1"
    ) {
        ServiceFactory.createService(context, ApiConfig.getSurveyPrefix(), SurveyApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build()
            .getSurvey(
                apiVersion,
                surveyName,
                AppLocaleUtils.getLocale(context)
            )
            .enqueue(ApiCallback(context, listener))
    }

    /**
     * Java overloads drop trailing defaults in order, so a caller can pass apiVersion alone, but
     * can pass xmock only together with apiVersion.
     */
    @JvmStatic
    @JvmOverloads
    fun submitSurvey(
        context: Context,
        requestBody: SurveySubmitRequestBody,
        listener: ApiCallback.ResultListener<SurveySubmitRequestBody>,
        apiVersion: String = "v1",
        xmock: String = ""
    ) {
        ServiceFactory.createService(context, ApiConfig.getSurveyPrefix(), SurveyApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build()
            .submitSurvey(
                apiVersion,
                AppLocaleUtils.getLocale(context),
                xmock,
                requestBody
            ).enqueue(ApiCallback(context, listener))
    }
}
