package app.flight.dates

/**
 * Holds the full session state of the calendar flow as an immutable value object.
 *
 * [confirmedState] — last confirmed selection state.
 * [draftState]     — working copy edited while the sheet is open.
 *                   Reverted to confirmedState on Close.
 * [isBottomSheetVisible] — drives the open/closed visibility of the calendar panel.
 */
data class LtmsCalendarSessionState(
    val confirmedState: LtmsSelectTravelDatesState,
    val draftState: LtmsSelectTravelDatesState = confirmedState,
    val isBottomSheetVisible: Boolean = false
)
