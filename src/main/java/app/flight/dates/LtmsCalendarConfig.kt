/*
 * Groups the calendar's day-count settings and a swap flag, each with a default value.
 */
package app.flight.dates

data class LtmsCalendarConfig(
    val minSelectableDaysBeforeFlight: Int = 6,
    val maxSelectableDaysAfterFlight: Int = 2,
    val returnOverlapThresholdDays: Int = 8,
    val isSwapped: Boolean = false
)
