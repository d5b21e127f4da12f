/*
 * Gson-mapped survey question; only questionCode and questionDesc are public, while the other
 * fields are filled by Gson reflection from their snake_case keys but cannot be read outside the
 * class.
 */
package survey

import com.google.gson.annotations.SerializedName

class SurveyQuestion {
    @SerializedName("has_option")
    private var hasOption: Boolean = false

    @SerializedName("question_seq")
    private var questionSeq: Int = 0

    @SerializedName("question_code")
    var questionCode: String = ""

    @SerializedName("question_type")
    private var questionType: String = ""

    @SerializedName("question_desc")
    var questionDesc: String = ""

    @SerializedName("question_config")
    private var questionConfig: String = ""

    @SerializedName("content_uri")
    private var contentUri: String = ""
}
