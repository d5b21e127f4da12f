/*
 * Carries booking PNR, type and display-items values for Gson under dotted keys; each defaults to
 * an empty string.
 */
package app.tracking.model

import com.google.gson.annotations.SerializedName

data class TrackBookingModel(
    @SerializedName("booking.pnr") val pnr: String = "",
    @SerializedName("booking.type") val type: String = "",
    @SerializedName("customDatalayer.display_items") val customDatalayerDisplayItems:String  = "",
)
