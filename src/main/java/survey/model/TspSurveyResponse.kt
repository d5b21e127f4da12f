/*
 * The top-level survey payload. It holds a session token, the survey's name, description and
 * config, and its questions; keys missing from the JSON keep these defaults.
 */
package survey.model

import com.google.gson.annotations.SerializedName

data class TspSurveyResponse(
    @SerializedName("session_token") val sessionToken: String = "",
    @SerializedName("survey_description") val surveyDescription: String = "",
    @SerializedName("questions") val questions: List<TspQuestionsItem>? = null,
    @SerializedName("survey_config") val surveyConfig: String = "",
    @SerializedName("survey_name") val surveyName: String = "",
)
