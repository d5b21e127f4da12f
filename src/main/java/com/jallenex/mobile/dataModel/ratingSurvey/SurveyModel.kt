/*
 * Survey payload that Gson fills from snake_case keys; questions has no annotation, so it binds to
 * the key "questions" and stays null when that key is absent.
 */
package com.jallenex.mobile.dataModel.ratingSurvey

import com.google.gson.annotations.SerializedName

class SurveyModel {
    @SerializedName("session_token")
    var sessionToken = ""

    @SerializedName("survey_description")
    var surveyDescription = ""

    @SerializedName("survey_config")
    var surveyConfig = ""

    @SerializedName("survey_name")
    var surveyName = ""
    var questions: List<QuestionsItem>? = null
}
