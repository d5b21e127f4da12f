/*
 * Describes one cabin section of a seat map as Gson parses it, with start and end bounds for rows
 * and indices, and column headers nested as a list of header rows.
 */
package app.seatmap.model

import com.google.gson.annotations.SerializedName

data class CabinSection(
    @SerializedName("name") val name: String,
    @SerializedName("cabinClass") val cabinClass: String,
    @SerializedName("noBedLayout") val noBedLayout: Boolean,
    @SerializedName("startRow") val startRow: Int,
    @SerializedName("endRow") val endRow: Int,
    @SerializedName("startIndex") val startIndex: Int,
    @SerializedName("endIndex") val endIndex: Int,
    @SerializedName("layout") val layout: String,
    @SerializedName("columnHeaders") val columnHeaders: List<List<String>>
)
