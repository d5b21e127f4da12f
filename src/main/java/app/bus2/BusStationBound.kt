/*
 * Holds one bus station bound as decoded by Gson: its id, origin and destination, type, start and
 * end dates, station type and a list of districts. Equality and hash use all eight fields. The
 * district list is compared element by element through TspLTMSBusStationDistrict.equals, so two
 * bounds decoded from identical JSON are equal, while the same districts in another order are not.
 */
package app.bus2

import com.google.gson.annotations.SerializedName

class BusStationBound(
    @SerializedName("id") val id: String,
    @SerializedName("origin") val origin: String,
    @SerializedName("destination") val destination: String,
    @SerializedName("type") val type: String,
    @SerializedName("startDate") val startDate: String,
    @SerializedName("endDate") val endDate: String,
    @SerializedName("stationType") val stationType: String,
    @SerializedName("districts") val districts: List<TspLTMSBusStationDistrict>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BusStationBound) return false

        if (id != other.id) return false
        if (origin != other.origin) return false
        if (destination != other.destination) return false
        if (type != other.type) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (stationType != other.stationType) return false
        if (districts != other.districts) return false

        return true
    }

    /**
     * Each earlier field is multiplied by a further 31, so field order matters: swapping the
     * origin and destination values generally changes the hash, matching equals, which treats them
     * as different.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + origin.hashCode()
        result = 31 * result + destination.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + stationType.hashCode()
        result = 31 * result + districts.hashCode()
        return result
    }

    override fun toString(): String {
        // The text starts with TspLTMSBusStationBound rather than the class name, so anything
        // matching logged output must use that prefix.
        return "TspLTMSBusStationBound(id=$id, origin=$origin, destination=$destination, type=$type, startDate=$startDate, endDate=$endDate, stationType=$stationType, districts=$districts)"
    }
}
