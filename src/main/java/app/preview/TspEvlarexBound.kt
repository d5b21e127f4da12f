/*
 * Gson model for the eligibility of one bound; reason is nullable, so it may be missing from the
 * JSON.
 */
package app.preview

import com.google.gson.annotations.SerializedName

data class EvlarexBound(
    @SerializedName("id") val id: String,
    @SerializedName("isEligible") val isEligible: Boolean,
    @SerializedName("reason") val reason: String?
)
