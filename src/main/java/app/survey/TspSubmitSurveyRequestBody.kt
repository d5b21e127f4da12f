/*
 * Carries one survey submission, bundling the answers with session, page, member and app details,
 * serialized by Gson under snake_case keys.
 */
package app.survey

import com.google.gson.annotations.SerializedName

/**
 * Every field has an empty default, so a body built in code with no arguments sends empty strings
 * and an empty answer list.
 */
data class TspSubmitSurveyRequestBody(
    @SerializedName("session_token") val sessionToken: String = "",
    @SerializedName("question_response") val questionResponse: List<TspQuestionResponse> = ArrayList(),
    @SerializedName("page") val page: String = "",
    @SerializedName("last_user_action") val lastUserAction: String = "",
    @SerializedName("survey_name") val surveyName: String = "",
    @SerializedName("rloc") val rloc: String = "",
    @SerializedName("member_id") val memberId: String = "",
    @SerializedName("member_tier") val memberTier: String = "",
    @SerializedName("app_code") val appCode: String = "",
    @SerializedName("application") val application: String = ""
)

/** The survey submission body under the name the API clients and view models use. */
typealias SurveySubmitRequestBody = TspSubmitSurveyRequestBody
