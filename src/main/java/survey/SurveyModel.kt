/*
 * Gson-mapped survey with its session token, name and questions; SerializedName maps the
 * snake_case JSON keys, and questions stays null when absent.
 */
package survey

import com.google.gson.annotations.SerializedName

class SurveyModel {
    @SerializedName("session_token")
    var sessionToken: String = ""

    @SerializedName("survey_description")
    private var surveyDescription: String = ""

    @SerializedName("survey_config")
    private var surveyConfig: String = ""

    @SerializedName("survey_name")
    var surveyName: String = ""

    var questions: List<SurveyQuestion>? = null
}
