package analytics

import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncSegmentFlightInfo
import com.jallenex.mobile.olss.utils.LocationLookup

/**
 * Tracking key of an ancillary item: its parts joined with "-" (e.g. "23A-HKG_LHR-ECONOMY-REGULAR").
 */
fun buildTrackingKey(parts: Array<String>): String = parts.joinToString("-")

/**
 * The parts joined with "/"; callers wrap the result in slashes for the category paths.
 */
fun slashify(parts: Array<String>): String = parts.joinToString("/")

/**
 * The journey's route in the form of the booking's route key: each segment's origin and
 * destination city codes joined with "_", segments joined with "|"; empty for no segments.
 */
fun List<MmbAncSegmentFlightInfo>?.toFullBookingRoute(): String {
    if (this.isNullOrEmpty()) return ""
    return joinToString("|") {
        LocationLookup.getCityCode(it.odPair.origin?.code) + "_" +
            LocationLookup.getCityCode(it.odPair.destination?.code)
    }
}
