/*
 * Holds a special-flow header's type label, appended flight count and first and last departure
 * date text.
 */
package app.search.result

data class SearchResultSpecialFlowHeaderState(
    val typeLabel: String,
    val totalAppendedFlightCount: Int,
    val firstDepartureDateText: String,
    val lastDepartureDateText: String,
)
