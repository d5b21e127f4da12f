/*
 * Retrofit interface for the survey service: each method builds a call whose URL path starts with
 * the API version and ends with the app locale, and the caller enqueues it.
 */
package api2

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.Call
import survey.model.TspSurveyResponse
import app.survey.SurveySubmitRequestBody

interface SurveyApi {
    @GET("{apiVersion}/getSurvey/{surveyName}/{appLocale}")
    fun getSurvey(
        @Path("apiVersion") apiVersion: String,
        @Path("surveyName") surveyName: String,
        @Path("appLocale") appLocale: String,
    ): Call<TspSurveyResponse>

    @POST("{apiVersion}/submitSurvey/{appLocale}")
    fun submitSurvey(
        @Path("apiVersion") apiVersion: String,
        @Path("appLocale") appLocale: String,
        @Header("x-mock-profile") xMockProfile: String,
        @Body body: SurveySubmitRequestBody,
    ): Call<SurveySubmitRequestBody>
}
