/*
 * Top-level Gson model for a bus station reply: a list of bounds, with equality and hash
 * delegating to that list, so both order and each bound's fields matter.
 */
package app.bus2

import com.google.gson.annotations.SerializedName

class BusStationResponse(@SerializedName("bounds") val bounds: List<BusStationBound>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BusStationResponse) return false

        if (bounds != other.bounds) return false

        return true
    }

    override fun hashCode(): Int {
        return bounds.hashCode()
    }

    override fun toString(): String {
        return "TspLTMSBusStationData(bounds=$bounds)"
    }
}
