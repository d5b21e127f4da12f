package dates

import app.flight.dates.LtmsCalendarSessionState
import app.flight.dates.LtmsSelectTravelDatesState
import java.time.LocalDate
import java.time.YearMonth

/** What the bus date picker sheet shows: the draft while the sheet is open, else the confirmed dates. */
fun toVisibleState(state: LtmsCalendarSessionState): LtmsSelectTravelDatesState =
    if (state.isBottomSheetVisible) state.draftState else state.confirmedState

/**
 * The month the calendar scrolls to: that of the active segment's date, else of the first picked
 * date, else of the first flight date, else the current month.
 */
fun monthOf(state: LtmsCalendarSessionState): YearMonth {
    val visible = toVisibleState(state)
    val date: LocalDate? = visible.segments.getOrNull(visible.activeSegmentIndex)?.selectedDate
        ?: visible.segments.firstNotNullOfOrNull { it.selectedDate }
        ?: visible.flightDates.firstOrNull()
    return date?.let { YearMonth.from(it) } ?: YearMonth.now()
}

/** True when any segment has a picked date (the reset action is offered only then). */
fun hasSelection(state: LtmsSelectTravelDatesState): Boolean =
    state.segments.any { it.selectedDate != null }
