/*
 * Gson-mapped entry with a title, text content and image keys, used as the list elements of
 * TspJourney.tellaTro.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

/**
 * type, value and currency are nullable and may all be absent, while isAvailable is a primitive
 * Boolean.
 */
data class TspTellaTro(
    @SerializedName("key")
    val key: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("contentImgKey")
    val contentImgKey: String,
    @SerializedName("imgKey")
    val imgKey: String,
    @SerializedName("isAvailable")
    val isAvailable: Boolean,
    @SerializedName("type")
    val type: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("currency")
    val currency: String?
)
