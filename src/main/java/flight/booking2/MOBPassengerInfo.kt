/*
 * Serializable passenger record with a nullable infant that is itself another passenger record.
 */
package flight.booking2

import java.io.Serializable

data class MOBPassengerInfo(
    var titleName: String,
    var firstName: String,
    var lastName: String,
    var paxRefID: String,
    var infant: MOBPassengerInfo?,
) : Serializable
