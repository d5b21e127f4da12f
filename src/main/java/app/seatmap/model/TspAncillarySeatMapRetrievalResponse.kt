package app.seatmap.model

import com.google.gson.annotations.SerializedName

/** Seat map retrieval response: one seat map per flight of the order. */
data class TspAncillarySeatMapRetrievalResponse(
    @SerializedName("seatMap") val seatMap: List<SeatMap>?
)
