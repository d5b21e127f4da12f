/*
 * Serializable journey record that refers to its segments by ID strings.
 */
package flight.booking2

import java.io.Serializable

data class MOBJourney(
    var segmentIDs: List<String>,
    var journeyID: String,
    var cabinType: String,
    var displayCabinLabel: String,
) : Serializable
