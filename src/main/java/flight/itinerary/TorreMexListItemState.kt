/*
 * Holds one flight segment's preformatted texts, fare class and optional fare tier, which
 * TorreMexListItem draws as one entry.
 */
package flight.itinerary

import app.fare.model.FareClass
import app.fare.model.FareTier

data class TorreMexListItemState(
    val flightLabel: String,
    val originCode: String,
    val destinationCode: String,
    val dateText: String,
    val departureTime: String,
    val arrivalTime: String,
    val arrivalDayDiff: String?,
    val cabinClass: FareClass,
    val fareType: FareTier?
)
