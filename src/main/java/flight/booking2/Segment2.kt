/*
 * Describes one flight segment: departure and arrival airports, carrier, aircraft type, cabin type
 * and display name, rbd code, a day difference and a stopover flag.
 */
package flight.booking2

import java.io.Serializable

/**
 * dayDiff is held as a String, so any arithmetic on it needs parsing first.
 */
data class Segment2(
    val segmentID: String,
    val arrival: MobAirportInfo,
    val departure: MobAirportInfo,
    val dayDiff: String,
    val carrierInfo: CarrierInfo,
    val isDiffCabin: Boolean,
    val aircraftTypeCode: String,
    val cabinType: String,
    val cabinDisplayName: String,
    val rbd: String,
    val hasStopOver: Boolean
): Serializable {
    /**
     * Prints every field under the MOBSegment label, so it must track constructor changes.
     */
    override fun toString(): String =
        "MOBSegment(segmentID=$segmentID, arrival=$arrival, departure=$departure, dayDiff=$dayDiff, " +
            "carrierInfo=$carrierInfo, isDiffCabin=$isDiffCabin, aircraftTypeCode=$aircraftTypeCode, " +
            "cabinType=$cabinType, cabinDisplayName=$cabinDisplayName, rbd=$rbd, hasStopOver=$hasStopOver)"
}
