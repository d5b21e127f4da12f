package api2

import ex.a_2
import ex.f_2
import ex.i_2
import ex.p_2
import ex.s_2
import retrofit2.Call
import survey.model.TspSurveyResponse
import app.survey.SurveySubmitRequestBody

/**
 * Retrofit service for survey endpoints; path segments come from the version and locale arguments.
 */
interface SurveyApi {
    @f_2("{apiVersion}/getSurvey/{surveyName}/{appLocale}")
    fun getSurvey(
        @s_2("apiVersion") apiVersion: String,
        @s_2("surveyName") surveyName: String,
        @s_2("appLocale") appLocale: String,
    ): Call<TspSurveyResponse>

    @p_2("{apiVersion}/submitSurvey/{appLocale}")
    fun submitSurvey(
        @s_2("apiVersion") apiVersion: String,
        @s_2("appLocale") appLocale: String,
        @i_2("x-mock-profile") xMockProfile: String,
        @a_2 body: SurveySubmitRequestBody,
    ): Call<SurveySubmitRequestBody>
}
