/*
 * Request body for fetching a seat map by pnr, last name and tspId, written under the given JSON
 * keys.
 */
package tsp.seat.request

import com.google.gson.annotations.SerializedName

/**
 * This class represents SeatMapRetrievalRequest
 */
data class SeatMapRetrievalRequest(
    @SerializedName("pnr")
    val pnr: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("tspId")
    val tspId: String
){
    /**
     * Replaces only the generated toString; equals, hashCode and copy still come from the three
     * constructor properties.
     */
    override fun toString(): String {
        return "TspAncillarySeatMapRetrievalRequest(pnr=$pnr, lastName=$lastName, tspId=$tspId)"
    }
}
