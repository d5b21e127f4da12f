/*
 * Gson-mapped answer to one survey question: its question code, chosen option code and free text.
 */
package survey

import com.google.gson.annotations.SerializedName

class SurveyAnswer {
    @SerializedName("question_code")
    var questionCode: String = ""

    @SerializedName("option_code")
    var optionCode: String = ""

    @SerializedName("user_input")
    var userInput: String = ""
}
