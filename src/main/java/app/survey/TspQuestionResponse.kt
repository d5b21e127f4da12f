package app.survey

import com.google.gson.annotations.SerializedName

/**
 * One answer, sent under snake_case keys for question, option and user input.
 */
data class TspQuestionResponse(
    @SerializedName("question_code") val questionCode: String,
    @SerializedName("option_code") val optionCode: String,
    @SerializedName("user_input") val userInput: String
)

/** One survey answer under the name the view models use. */
typealias SurveyQuestionResponse = TspQuestionResponse
