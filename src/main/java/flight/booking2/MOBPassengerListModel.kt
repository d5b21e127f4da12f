/*
 * Serializable wrapper that holds a list of passenger records.
 */
package flight.booking2

import java.io.Serializable

data class MOBPassengerListModel(
    var passengers: List<MOBPassengerInfo>
) : Serializable
