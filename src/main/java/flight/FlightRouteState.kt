/*
 * Route endpoints by code and name; the cabin details and the flag are optional, with empty, null
 * and false defaults.
 */
package flight

import app.fare.model.FareClass

data class FlightRouteState(
    val departureCode: String,
    val departureName: String,
    val arrivalCode: String,
    val arrivalName: String,
    val cabinClassText: String = "",
    val cabinClass: FareClass? = null,
    val isValteTix: Boolean = false
)
