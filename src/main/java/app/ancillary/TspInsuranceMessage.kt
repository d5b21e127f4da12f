/*
 * Holds one insurance message text with an optional position and icon URL, all nullable.
 */
package app.ancillary

import com.google.gson.annotations.SerializedName

data class TspInsuranceMessage(
    @SerializedName("message")
    var message: String?,
    @SerializedName("position")
    var position: Int?,
    @SerializedName("iconUrl")
    var iconUrl: String?
)
