/*
 * Gson-mapped error payload; each JSON key matches its property name exactly.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

/**
 * Non-null types aren't enforced: Gson leaves a field null when its key is absent.
 */
data class TspErrorMessage(
    @SerializedName("errorCode")
    val errorCode: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("rawDescription")
    val rawDescription: String
)
