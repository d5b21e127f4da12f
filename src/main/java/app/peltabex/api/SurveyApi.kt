/*
 * Fetches and submits surveys through a Retrofit instance from RetrofitServices, always with API
 * version v1 and the current locale string. A new Retrofit and service are created on every call.
 */
package app.peltabex.api

import api.SurveyApi as SurveyService
import com.jallenex.mobile.olss.interfaces.ApiCallback
import com.jallenex.mobile.olss.utils.OlssHelper
import com.jallenex.mobile.olss.utils.RetrofitServices
import survey.SurveyModel
import survey.SurveyRequest

class SurveyApi {

    /**
     * The service call is null-safe. If it returns null, nothing is enqueued and the callback is
     * never invoked.
     */
    fun fetchSurvey(surveyName: String?, callback: ApiCallback<SurveyModel>) {
        RetrofitServices.createSurveyRetrofit().create(SurveyService::class.java)
                .getSurvey(MmbApiUtils.MMB_API_VERSION_V1, surveyName, OlssHelper.getLocaleString())
                ?.enqueue(callback)
    }

    /**
     * Posts the request and returns it to the callback as the typed response model.
     */
    fun submitSurvey(submitSurveyRequestBody: SurveyRequest, callback: ApiCallback<SurveyRequest>) {
        RetrofitServices.createSurveyRetrofit().create(SurveyService::class.java)
                .submitSurvey(MmbApiUtils.MMB_API_VERSION_V1, OlssHelper.getLocaleString(), "", submitSurveyRequestBody)
                ?.enqueue(callback)
    }
}
