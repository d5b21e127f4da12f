/*
 * An answer option inside a survey question, read from JSON by Gson using snake_case keys. Keys
 * missing from the JSON keep the empty or zero defaults.
 */
package survey.model

import com.google.gson.annotations.SerializedName

data class TspOptionsItem(
    @SerializedName("option_desc") val optionDesc: String = "",
    @SerializedName("option_seq") val optionSeq: Int = 0,
    @SerializedName("content_uri") val contentUri: String = "",
    @SerializedName("option_config") val optionConfig: String = "",
    @SerializedName("option_code") val optionCode: String = "",
    @SerializedName("value") val value: String = "",
)
