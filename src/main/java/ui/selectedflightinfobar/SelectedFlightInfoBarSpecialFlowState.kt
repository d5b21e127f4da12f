/*
 * Carries the values for a bar summarising several appended flights: count, first and last
 * departure dates, route names and first-leg codes.
 */
package ui.selectedflightinfobar

data class SelectedFlightInfoBarSpecialFlowState(
    val thumbnail: String,
    val totalAppendedFlightCount: Int,
    val firstDepartureDateText: String,
    val lastDepartureDateText: String,
    val flightLabel: String,
    val originName: String,
    val destinationName: String,
    val firstOriginCode: String,
    val firstDestinationCode: String
)
