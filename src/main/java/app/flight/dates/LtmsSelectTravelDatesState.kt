/*
 * Immutable snapshot of the date-selection screen, built around a non-empty segment list plus
 * chosen dates, active tab and index.
 */
package app.flight.dates

import java.time.LocalDate

data class LtmsSelectTravelDatesState(
    val segments: List<LtmsSegment>,
    val flightDates: List<LocalDate> = emptyList(),
    val oneWayActiveTab: Direction = Direction.OUTBOUND,
    val activeSegmentIndex: Int = 0,
    val calendarConfig: LtmsCalendarConfig = LtmsCalendarConfig(),
    val validationMessage: SelectionError? = null
) {
    init {
        // An empty list throws IllegalArgumentException at construction.
        require(segments.isNotEmpty()) {
            "segments must not be empty"
        }
    }
}
