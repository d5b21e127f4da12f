/*
 * A TspTellaTro without title or image keys, used as the category list elements in
 * TspFareConditionSection.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

data class TspTellaTroV2(
    @SerializedName("key")
    val key: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("isAvailable")
    val isAvailable: Boolean,
    @SerializedName("type")
    val type: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("currency")
    val currency: String?
)
