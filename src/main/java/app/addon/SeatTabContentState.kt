/*
 * Holds the departing and returning bound summaries for the seat tab.
 */
package app.addon

import app.passenger2.BoundSummary

data class SeatTabContentState(
    val departingFlights: List<BoundSummary>,
    val returningFlights: List<BoundSummary>
)
