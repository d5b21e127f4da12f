/*
 * Models one seat row decoded by Gson, keeping its elements in list order along with the row index
 * and x coordinate.
 */
package app.seatmap.model

import com.google.gson.annotations.SerializedName

data class SeatRow(
    @SerializedName("cabinClass") val cabinClass: String?,
    @SerializedName("elements") val elements: List<SeatElement>,
    @SerializedName("rowDisplayLabel") val rowDisplayLabel: String?,
    @SerializedName("xCoordinate") val xCoordinate: Float,
    @SerializedName("index") val index: Int
)
