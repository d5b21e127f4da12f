/*
 * Route codes, travel dates and an optional amount text, empty by default.
 */
package overview.components

data class FlightInfoBarState(
    val originCode: String,
    val destinationCode: String,
    val travelDates: String,
    val flightAmountText: String = "",
)
