/*
 * Describes one ancillary choice for a traveler by type and travelerId, with an optional seat
 * number, flight ID and bound ID, each named for Gson. Only seatNumber is private, and equality
 * and hashing cover all five fields.
 */
package tsp.ancillary

import com.google.gson.annotations.SerializedName

class AncillarySelection(
    @SerializedName("type") val type: String,
    @SerializedName("travelerId") val travelerId: String,
    @SerializedName("seatNumber") private val seatNumber: String?,
    @SerializedName("flightId") val flightId: String?,
    @SerializedName("boundId") val boundId: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AncillarySelection) return false

        if (type != other.type) return false
        if (travelerId != other.travelerId) return false
        if (seatNumber != other.seatNumber) return false
        if (flightId != other.flightId) return false
        if (boundId != other.boundId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + travelerId.hashCode()
        // Null optional fields hash as 0, so a selection with only type and travelerId set hashes
        // to (31 × type hash + travelerId hash) × 29791.
        result = 31 * result + (seatNumber?.hashCode() ?: 0)
        result = 31 * result + (flightId?.hashCode() ?: 0)
        result = 31 * result + (boundId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TspAncillarySelection(type=$type, travelerId=$travelerId, seatNumber=$seatNumber, flightId=$flightId, boundId=$boundId)"
    }
}
