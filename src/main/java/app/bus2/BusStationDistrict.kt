/*
 * Gson model for a named district and its stations; two districts are equal when the name and the
 * station list match in order, element by element via TspLTMSBusStationInfo.equals.
 */
package app.bus2

import com.google.gson.annotations.SerializedName

class TspLTMSBusStationDistrict(
    @SerializedName("districtName") val districtName: String,
    @SerializedName("stations") val stations: List<TspLTMSBusStationInfo>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TspLTMSBusStationDistrict) return false

        if (districtName != other.districtName) return false
        if (stations != other.stations) return false

        return true
    }

    override fun hashCode(): Int {
        var result = districtName.hashCode()
        // Combines the name and station-list hashes in the same order that equals compares them.
        result = 31 * result + stations.hashCode()
        return result
    }

    override fun toString(): String {
        return "TspLTMSBusStationDistrict(districtName=$districtName, stations=$stations)"
    }
}
