/*
 * Request body for selecting a seat. All eight fields are required non-null strings written under
 * their SerializedName keys. As a data class it gets equals, hashCode and copy over all eight.
 */
package tsp.seat.request

import com.google.gson.annotations.SerializedName

/**
 *This class is used to represent SeatSelectionRequest.
 */
data class SeatSelectionRequest(
    @SerializedName("action")
    val action: String,
    @SerializedName("flightId")
    val flightId: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("pnr")
    val pnr: String,
    @SerializedName("seatNumber")
    val seatNumber: String,
    @SerializedName("travelerId")
    val travelerId: String,
    @SerializedName("tspId")
    val tspId: String,
    @SerializedName("traceId")
    val traceId: String
) {

    /**
     * Prints every field, pnr and lastName included, under the label
     * TspAncillarySeatSelectionRequest.
     */
    override fun toString(): String {
        return "TspAncillarySeatSelectionRequest(action=$action, flightId=$flightId, lastName=$lastName, pnr=$pnr, seatNumber=$seatNumber, travelerId=$travelerId, tspId=$tspId, traceId=$traceId)"
    }

}
