/*
 * A survey question read by Gson from snake_case JSON keys. It carries its type, config and
 * content fields, along with its answer options.
 */
package survey.model

import com.google.gson.annotations.SerializedName

data class TspQuestionsItem(
    @SerializedName("question_seq") val questionSeq: Int = 0,
    @SerializedName("question_desc") val questionDesc: String = "",
    @SerializedName("question_type") val questionType: String = "",
    @SerializedName("content_uri") val contentUri: String = "",
    @SerializedName("question_code") val questionCode: String = "",
    @SerializedName("question_config") val questionConfig: String = "",
    @SerializedName("options") val options: List<TspOptionsItem>? = null,
    @SerializedName("has_option") val hasOption: Boolean = false,
)
