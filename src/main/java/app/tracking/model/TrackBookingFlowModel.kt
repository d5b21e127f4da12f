/*
 * Holds page stream and flow values that Gson writes under dotted keys.
 */
package app.tracking.model

import com.google.gson.annotations.SerializedName

data class TrackBookingFlowModel(
    @SerializedName("page.stream") val stream: String,
    @SerializedName("page.flow") val flow: String
)
