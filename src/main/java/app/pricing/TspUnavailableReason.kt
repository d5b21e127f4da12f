/*
 * Gson-mapped pair of a code and a description string.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

data class TspUnavailableReason(
    @SerializedName("code")
    val code: String,
    @SerializedName("description")
    val description: String
)
