/*
 * Defines the inputs the calendar reducer handles: two carry a date or a tab index, and the other
 * five are commands with no data.
 */
package app.flight.dates

import java.time.LocalDate

// Actions that can be dispatched to the reducer.
sealed interface CalendarAction {
    data class SelectDate(val date: LocalDate) : CalendarAction
    data class SwitchTab(val tabIndex: Int) : CalendarAction

    data object Confirm : CalendarAction
    data object Close : CalendarAction
    data object ResetCurrentSegment : CalendarAction
    data object ResetAll : CalendarAction
    data object Open : CalendarAction
}
