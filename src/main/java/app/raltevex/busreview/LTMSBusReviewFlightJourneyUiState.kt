/*
 * Holds the display text for one flight leg; unlike the bus leg, no field has a default.
 */
package app.raltevex.busreview

data class FlightJourneyState(
    override val id: String,
    val origin: String,
    val originCode: String,
    val destination: String,
    val destinationCode: String,
    val dateDisplay: String,
    val timeDisplay: String,
    val arrivalTimeDayDiff: String
) : JourneyState
