/*
 * Declares a Retrofit service that fetches a survey by name and locale, and submits answers with
 * PUT. The submit response is parsed into the same SurveyRequest type that was sent.
 */
package api

import retrofit2.http.GET as GetRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT as PutRequest
import retrofit2.http.Path
import retrofit2.Call
import survey.SurveyModel
import survey.SurveyRequest

interface SurveyApi {

    /**
     * Sends no headers, so only the three path values select the survey.
     */
    @GetRequest("{apiVersion}/getSurvey/{surveyName}/{appLocale}")
    fun getSurvey(
        @Path("apiVersion") apiVersion: String,
        @Path("surveyName") surveyName: String?,
        @Path("appLocale") appLocale: String
    ): Call<SurveyModel>

    @PutRequest("{apiVersion}/submitSurvey/{appLocale}")
    fun submitSurvey(
        @Path("apiVersion") apiVersion: String,
        @Path("appLocale") appLocale: String,
        @Header("x-mock-profile") mockProfile: String,
        @Body body: SurveyRequest
    ): Call<SurveyRequest>
}
