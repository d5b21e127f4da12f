/*
 * One journey leg: its type, the two station names and an optional chosen date.
 */
package app.flight.dates

import java.time.LocalDate

data class LtmsSegment(
    val type: LegType,
    val originStationName: String,
    val destinationStationName: String,
    val selectedDate: LocalDate? = null
)
