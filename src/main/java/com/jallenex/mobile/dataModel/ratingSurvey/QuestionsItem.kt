/*
 * Gson maps each snake_case JSON key onto a survey question field through @SerializedName; fields
 * whose keys are absent keep their declared defaults of empty, zero or false.
 */
package com.jallenex.mobile.dataModel.ratingSurvey

import com.google.gson.annotations.SerializedName

class QuestionsItem {
    @SerializedName("has_option")
    var hasOption = false

    @SerializedName("question_seq")
    var questionSeq = 0

    @SerializedName("question_code")
    var questionCode = ""

    @SerializedName("question_type")
    var questionType = ""

    @SerializedName("question_desc")
    var questionDesc = ""

    @SerializedName("question_config")
    var questionConfig = ""

    @SerializedName("content_uri")
    var contentUri = ""
}
