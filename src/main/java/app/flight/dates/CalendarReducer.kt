/*
 * Turns a session state plus a CalendarAction into the next session state, always as a new copy.
 * reduce handles most actions inline and passes Open, SelectDate and SwitchTab to
 * openDraftFromConfirmed, selectDate and switchTab. Edits land on draftState, and only a
 * successful Confirm copies the normalized draft into confirmedState. Open rebuilds the draft from
 * the confirmed state and Close throws it away, so the draft holds changes only while the sheet is
 * visible.
 */
package app.flight.dates

import java.time.LocalDate

/**
 * Reducer is a pure function that maps (State + Action) → NewState.
 */
object CalendarReducer {

    private const val DEPARTURE_DATE_PANEL_INDEX = 0

    fun openDraftFromConfirmed(state: LtmsCalendarSessionState): LtmsCalendarSessionState {
        // If the first segment is not completed, do not open the calendar
        if (!state.confirmedState.isSegmentComplete(DEPARTURE_DATE_PANEL_INDEX)) {
            // Until the confirmed departure segment is complete, Open changes nothing: visibility
            // and the draft keep their previous values.
            return state
        }

        // Any earlier draft edits are discarded here; the draft restarts from the confirmed
        // selection on the departure tab with no message.
        val baseState = state.confirmedState.copy(
            activeSegmentIndex = DEPARTURE_DATE_PANEL_INDEX,
            validationMessage = null
        )

        // Refresh availability to ensure constraints are valid
        val normalizedDraft = baseState.normalize().refreshAvailability()

        return state.copy(
            draftState = normalizedDraft,
            isBottomSheetVisible = true
        )
    }


    /** Main entry point — dispatch any action against the current state. */
    fun reduce(
        state: LtmsCalendarSessionState,
        action: CalendarAction
    ): LtmsCalendarSessionState = when (action) {

        CalendarAction.Open -> openDraftFromConfirmed(state)

        CalendarAction.Close -> {
            // Close reverts the dates to the confirmed selection but keeps the draft's active tab,
            // and it clears any message.
            val resetDraftState = state.confirmedState.copy(
                activeSegmentIndex = state.draftState.activeSegmentIndex,
                validationMessage = null
            )
            state.copy(isBottomSheetVisible = false, draftState = resetDraftState)
        }

        is CalendarAction.SelectDate -> selectDate(state, action.date)

        CalendarAction.ResetCurrentSegment -> {
            // Only the draft changes; the active tab and the confirmed state stay as they were.
            val newDraft = state.draftState.setSelectedDate(null)
            state.copy(draftState = newDraft.refreshAvailability())
        }

        // Unlike ResetCurrentSegment, this clears dates in both the confirmed state and the draft,
        // and it leaves visibility unchanged.
        CalendarAction.ResetAll -> state.copy(
            confirmedState = state.confirmedState.resetDates().refreshAvailability(),
            draftState = state.draftState.resetDates().refreshAvailability()
        )

        is CalendarAction.SwitchTab -> switchTab(state, action.tabIndex)

        CalendarAction.Confirm -> {
            val departureDate = state.draftState.segments.firstOrNull()?.selectedDate
            // With no departure date, the sheet stays open, the draft moves to tab 0 with
            // SELECT_DEPARTURE_FIRST, and the confirmed state is untouched.
            if (departureDate == null) {
                state.copy(
                    draftState = state.draftState.copy(
                        activeSegmentIndex = 0, // Switch to Departure tab
                        validationMessage = SelectionError.SELECT_DEPARTURE_FIRST
                    )
                )
            } else {
                // The normalized draft becomes the confirmed state and the sheet closes;
                // draftState itself is left until the next Open or Close rebuilds it.
                val newConfirmed = state.draftState.normalize().copy(validationMessage = null)
                state.copy(
                    confirmedState = newConfirmed,
                    isBottomSheetVisible = false
                )
            }

        }
    }

    // ─── Helpers ──────────────────────────────────────────────────────────────


    /** Apply a date selection and move to the second segment when the first one was active. */
    fun selectDate(
        state: LtmsCalendarSessionState,
        date: LocalDate
    ): LtmsCalendarSessionState {
        // While hasReturnConflict is true, every selection is refused: the date is not applied and
        // only the message is set.
        if (state.draftState.hasReturnConflict()) {
            return state.copy(
                draftState = state.draftState.copy(validationMessage = SelectionError.NO_AVAILABLE_RETURNING_DATE)
            )
        }

        val updatedDraft = state.draftState
            .let { it.setSelectedDate(date) }
            .let { it.normalize() }

        // This reads the active index from before the selection. Example: at index 0 with two
        // segments, the draft moves to 1; at index 1 it returns to 0; with a single segment it
        // stays at 0.
        val isFirstSegment = state.draftState.activeSegmentIndex == 0
        val hasMultipleSegments = updatedDraft.segments.size > 1
        val newActiveIndex = when {
            !isFirstSegment -> 0
            hasMultipleSegments -> 1
            else -> 0
        }

        // The message is recomputed from the updated draft after each accepted selection and
        // replaces any earlier message.
        val statusMessage = updatedDraft.getAvailabilityStatus()
        val stateWithNav = when {
            newActiveIndex != 0 -> updatedDraft.copy(
                activeSegmentIndex = newActiveIndex,
                validationMessage = statusMessage
            )

            else -> updatedDraft.copy(
                validationMessage = statusMessage
            )

        }

        // Only the draft is updated with the new selection; confirmed changes on Confirm
        return state.copy(
            draftState = stateWithNav,
            confirmedState = state.confirmedState
        )
    }

    /** Switch to a segment tab — no-op if the target segment does not exist. */
    fun switchTab(
        state: LtmsCalendarSessionState,
        tabIndex: Int
    ): LtmsCalendarSessionState {
        // Indices outside the segment list, including negative ones, return the state unchanged.
        if (tabIndex !in state.draftState.segments.indices) {
            return state
        }
        // Tab 1 cannot be opened before the first segment has a date; the active tab stays as it
        // is and SELECT_DEPARTURE_FIRST is shown.
        if (tabIndex == 1 && state.draftState.segments.firstOrNull()?.selectedDate == null) {
            return state.copy(
                draftState = state.draftState.copy(validationMessage =
                    SelectionError.SELECT_DEPARTURE_FIRST
            ))
        }

        val updatedDraft = state.draftState.copy(
            activeSegmentIndex = tabIndex,
            validationMessage = state.draftState.getAvailabilityStatus()
        )

        return state.copy(
            draftState = updatedDraft
        )
    }
}
