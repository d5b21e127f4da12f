/*
 * Gson-mapped feature flag with a description; isHidden is nullable, so a missing key stays
 * distinct from false.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

data class TspFlightFeatureInfo(
    @SerializedName("isAvailable")
    val isAvailable: Boolean,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("isHidden")
    val isHidden: Boolean?
)
