/*
 * Holds the departing and returning bound summaries for the baggage tab.
 */
package app.addon

import app.passenger2.BoundSummary

data class BaggageTabContentState(
    val departingFlights: List<BoundSummary>,
    val returningFlights: List<BoundSummary>
)
