/*
 * Gson-serialized survey submission carrying the session token, the collected SurveyAnswer list,
 * and page, action, survey and member details; page and rloc have no SerializedName, so their
 * property names are used as JSON keys.
 */
package survey

import com.google.gson.annotations.SerializedName

class SurveyRequest {
    @SerializedName("session_token")
    var sessionToken: String = ""

    @SerializedName("question_response")
    var questionResponse: MutableList<SurveyAnswer> = mutableListOf()

    var page: String = ""

    @SerializedName("last_user_action")
    var lastUserAction: String = ""

    @SerializedName("survey_name")
    var surveyName: String = ""

    var rloc: String = ""

    @SerializedName("member_id")
    var memberId: String = ""

    @SerializedName("member_tier")
    var memberTier: String = ""
}
