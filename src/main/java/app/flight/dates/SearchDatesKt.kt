/*
 * Extension helpers read and update an immutable LtmsSelectTravelDatesState for a travel-date
 * calendar. Every update returns a copy, and every reader works from segments, activeSegmentIndex,
 * flightDates and calendarConfig. Conflict checking feeds several paths. hasDateConflict backs
 * isConflicting, which sets validationMessage through refreshAvailability, drives
 * hasReturnConflict, and makes normalize clear a conflicting return date. getSelectionHint then
 * turns validationMessage into text. The min and max date helpers and the tab index, label and
 * title helpers describe what the calendar shows for the active segment.
 */
package app.flight.dates

import app.booking.state.formatDate
import errors.ErrorReporter
import java.time.LocalDate
import java.time.YearMonth

/**
 * With a single segment, the active tab comes from oneWayActiveTab rather than activeSegmentIndex,
 * so the comparison goes through getSelectedTabIndex.
 */
internal fun LtmsSelectTravelDatesState.isActiveTab(tabIndex: Int): Boolean =
    tabIndex == getSelectedTabIndex()

/**
 * Only the active segment's date is replaced; if activeSegmentIndex is outside segments, no
 * segment matches and an equal copy comes back. validationMessage is left as it was.
 */
internal fun LtmsSelectTravelDatesState.withSelectedDate(date: LocalDate?): LtmsSelectTravelDatesState =
    copy(segments = segments.mapIndexed { index, segment ->
        if (index == activeSegmentIndex) segment.copy(selectedDate = date) else segment
    })

/**
 * Only two SelectionError values map to text; any other non-null value is reported through
 * ErrorReporter and gives no hint.
 */
internal fun LtmsSelectTravelDatesState.getSelectionHint(): String? =
    when (validationMessage) {
        null -> null
        SelectionError.SELECT_DEPARTURE_FIRST -> CalendarStrings.selectDepartureFirstLabel
        SelectionError.NO_AVAILABLE_RETURNING_DATE -> CalendarStrings.noAvailableReturningDateLabel
        else -> {
            ErrorReporter.report()
            null
        }
    }

/**
 * While the bottom sheet is visible the draft state is returned, otherwise the confirmed one.
 */
internal fun LtmsCalendarSessionState.pickReturnOption(): LtmsSelectTravelDatesState =
    when {
        isBottomSheetVisible -> draftState
        else -> confirmedState
    }

/**
 * Besides clearing every segment's date, it moves editing back to the first segment and drops any
 * validation message.
 */
private fun LtmsSelectTravelDatesState.clearAllDates(): LtmsSelectTravelDatesState =
    copy(
        segments = segments.map { it.copy(selectedDate = null) },
        activeSegmentIndex = 0,
        validationMessage = null
    )

internal fun LtmsSelectTravelDatesState.resetDates(): LtmsSelectTravelDatesState =
    clearAllDates()

/**
 * validationMessage is recomputed here, so it returns to null once the conflict is gone; date
 * setters such as withSelectedDate do not refresh it.
 */
private fun LtmsSelectTravelDatesState.attachAvailability(): LtmsSelectTravelDatesState =
    copy(validationMessage = getUnavailableReason())

internal fun LtmsSelectTravelDatesState.refreshAvailability(): LtmsSelectTravelDatesState =
    attachAvailability()

internal fun LtmsSelectTravelDatesState.hasReturnConflict(): Boolean =
    isReturnBlocked()

internal fun LtmsSelectTravelDatesState.getAvailabilityStatus(): SelectionError? =
    getUnavailableReason()

internal fun LtmsSelectTravelDatesState.setSelectedDate(date: LocalDate?): LtmsSelectTravelDatesState =
    withSelectedDate(date)

/**
 * For one segment, the tab index comes from oneWayActiveTab, independent of activeSegmentIndex;
 * otherwise tab and segment indexes coincide.
 */
private fun LtmsSelectTravelDatesState.getSelectedTabIndex(): Int {
    val segments = segments
    return when {
        segments.size == 1 -> oneWayActiveTab.tabIndex
        else -> activeSegmentIndex
    }
}

/**
 * Only a RETURN segment can be incomplete, and it is judged by flightDates index 1, not by its own
 * selectedDate; an out-of-range index has a null type and counts as complete.
 */
internal fun LtmsSelectTravelDatesState.isSegmentComplete(segmentIndex: Int): Boolean {
    val type = segments.getOrNull(segmentIndex)?.type
    return when (type) {
        LegType.RETURN -> flightDates.getOrNull(1) != null
        else -> true
    }
}



internal fun LtmsSelectTravelDatesState.normalize(): LtmsSelectTravelDatesState =
    this.clearReturnFlagIfNeeded()

/**
 * A conflict needs isSwapped, at least two segments, a chosen first-segment date and a flightDates
 * entry at index 1; if any is missing, there is no conflict.
 */
private fun LtmsSelectTravelDatesState.hasDateConflict(): Boolean {
    if (!calendarConfig.isSwapped) return false

    val segments = segments
    if (segments.size <= 1) return false

    val departureDate = segments.getOrNull(0)?.selectedDate ?: return false
    val returnDate = flightDates.getOrNull(1) ?: return false

    // The second test catches cases the first misses. Example: segment 0 and flightDates[0] on 8
    // June, return on 8 June, threshold 0. adjustMinDate raises the bound to 9 June, after the
    // return, so a same-day pair conflicts.
    val minDepartureDate = adjustMinDate(
        returnDate.minusDays(calendarConfig.minSelectableDaysBeforeFlight.toLong())
    )

    return departureDate.isAfter(returnDate) || minDepartureDate.isAfter(returnDate)
}

private fun LtmsSelectTravelDatesState.isConflicting(): Boolean =
    hasDateConflict()

/**
 * Only the segment at index 1 is cleared, and only when its type is RETURN; other layouts keep
 * their segments even while conflicting.
 */
private fun LtmsSelectTravelDatesState.clearReturnFlagIfNeeded(): LtmsSelectTravelDatesState =
    when {
        isConflicting() -> copy(segments = segments.mapIndexed { index, segment ->
            if (index == 1 && segment.type == LegType.RETURN) {
                segment.copy(selectedDate = null)
            } else segment
        })
        else -> this
    }



/**
 * Reads flightDates at the active index, not the segment's selectedDate; it is null when that
 * index has no entry.
 */
private fun LtmsSelectTravelDatesState.getSelectedDate(): LocalDate? =
    flightDates.getOrNull(activeSegmentIndex)

/**
 * Falls back to the first segment when activeSegmentIndex is out of range; the result is null only
 * for an empty list.
 */
internal fun LtmsSelectTravelDatesState.getCurrentSegment(): LtmsSegment? =
    segments.getOrNull(activeSegmentIndex)
        ?: segments.firstOrNull()

/**
 * With no segment the result is LocalDate.MAX, a bound no date exceeds; otherwise it never falls
 * before today.
 */
internal fun LtmsSelectTravelDatesState.getMinSelectableDate(): LocalDate {
    val currentSegment = getCurrentSegment() ?: return LocalDate.MAX

    val selectedDate = getSelectedDate()
    val allowsReturn = calendarConfig.isSwapped
    val minStay = calendarConfig.minSelectableDaysBeforeFlight

    // For RETURN with isSwapped, the bound is the active date minus minSelectableDaysBeforeFlight,
    // passed through adjustMinDate; for RETURN without it, the active date. For other types,
    // isSwapped gives the active date or MAX, and otherwise the active date minus the days.
    val minDate: LocalDate? = when (currentSegment.type) {
        LegType.RETURN -> when {
            // Roundtrip, return segment
            allowsReturn -> selectedDate
                ?.minusDays(minStay.toLong())
                ?.let { adjustMinDate(it) }

            else -> selectedDate
        }

        else -> when {
            // Roundtrip flight, departure selection
            allowsReturn -> selectedDate ?: LocalDate.MAX

            // One-way, departure selection
            else ->
                selectedDate?.minusDays(minStay.toLong())
        }
    }

    // A null minDate becomes MAX, so it stays MAX; otherwise a past date is lifted to today.
    // Example: a one-way active date of 20 May minus 3 days gives 17 May; if today is 19 May, the
    // result is 19 May.
    val today = LocalDate.now()
    return maxOf(minDate ?: LocalDate.MAX, today)

}

/**
 * Without both flightDates entries, the base is returned unchanged. Example: departure 1 May,
 * return 3 May, threshold 2, chosen 1 May, base 28 April. 3 May is not after 3 May, so the floor
 * rises to 2 May.
 */
private fun LtmsSelectTravelDatesState.adjustMinDate(baseMin: LocalDate): LocalDate {
    val departureDate = flightDates.getOrNull(0) ?: return baseMin
    val returnDate = flightDates.getOrNull(1) ?: return baseMin

    val minGap = calendarConfig.returnOverlapThresholdDays.toLong()

    // Skip adjustment if return date is after (departureDate + minGap)
    if (returnDate.isAfter(departureDate.plusDays(minGap))) return baseMin

    val selectedDeparture = segments.getOrNull(0)?.selectedDate
    val adjustedMin = selectedDeparture?.plusDays(1) ?: departureDate
    return if (adjustedMin.isAfter(baseMin)) adjustedMin else baseMin
}

/**
 * A null result means no upper bound, which is also what an empty segment list gives.
 */
internal fun LtmsSelectTravelDatesState.getMaxSelectableDate(): LocalDate? {
    val currentSegment = getCurrentSegment() ?: return null
    val selectedDate = getSelectedDate()

    return when (currentSegment.type) {
        // Return segment
        LegType.RETURN ->
            if (calendarConfig.isSwapped) {
                selectedDate
            } else {
                selectedDate?.plusDays(calendarConfig.maxSelectableDaysAfterFlight.toLong())
            }

        // Departure or one-way segment
        else -> when {
            // An unswapped departure is capped at the active date itself.
            !calendarConfig.isSwapped ->
                selectedDate

            selectedDate == null ->
                // No departure selected yet: no max constraint
                null

            else -> {
                // Cap at the max stay from the selected date
                val maxFromDeparture = selectedDate.plusDays(calendarConfig.maxSelectableDaysAfterFlight.toLong())
                // Example: active 1 June with 30 days gives 1 July; an existing return on 20 June
                // is earlier and becomes the cap.
                val existingReturnDate = flightDates.getOrNull(1)

                if (existingReturnDate != null && existingReturnDate.isBefore(maxFromDeparture)) {
                    // If return date already selected and before max stay, choose earlier date
                    existingReturnDate
                } else {
                    maxFromDeparture
                }
            }
        }
    }
}

/**
 * The month to show comes from the current segment's chosen date, else flightDates at the active
 * index, else the minimum selectable date.
 */
private fun LtmsSelectTravelDatesState.getCurrentYearMonth(): YearMonth =
    getCurrentSegment()
        ?.selectedDate
        ?.let { YearMonth.from(it) }
        ?: getSelectedDate()
            ?.let { YearMonth.from(it) }
        ?: YearMonth.from(getMinSelectableDate())

/**
 * Only conflicts are reported here; SELECT_DEPARTURE_FIRST is never produced by this function.
 */
private fun LtmsSelectTravelDatesState.getUnavailableReason(): SelectionError? {
    return when {
        isConflicting() -> SelectionError.NO_AVAILABLE_RETURNING_DATE

        else -> null
    }
}

private fun LtmsSelectTravelDatesState.isTabAvailable(tabIndex: Int): Boolean =
    findValidTabIndex(tabIndex) != null

/**
 * With one segment, only the tab matching getSelectedTabIndex is valid, and it maps to
 * activeSegmentIndex rather than to tabIndex. With more segments, an in-range index maps to itself
 * and any other gives null.
 */
internal fun LtmsSelectTravelDatesState.findValidTabIndex(tabIndex: Int): Int? =
    when {
        segments.size == 1 -> {
            val singleIndex = activeSegmentIndex
            singleIndex.takeIf { tabIndex == getSelectedTabIndex() }
        }

        tabIndex in segments.indices -> tabIndex

        else -> null
    }

/**
 * A conflict counts only while the active segment is RETURN; the same dates seen while editing
 * departure do not block.
 */
private fun LtmsSelectTravelDatesState.isReturnBlocked(): Boolean =
    getCurrentSegment()?.type == LegType.RETURN && isConflicting()

/**
 * Looks at the segments' selectedDate values, not flightDates.
 */
private fun LtmsSelectTravelDatesState.hasAnyDate(): Boolean =
    segments.any { it.selectedDate != null }

internal fun LtmsSelectTravelDatesState.getNextButtonLabel(): String {
    // An index at or past the last segment gets the done label; an empty list has lastIndex -1, so
    // any index of -1 or more counts as last.
    val isLast = activeSegmentIndex >= segments.lastIndex
    return when {
        isLast -> CalendarStrings.doneLabel
        else -> CalendarStrings.continueLabel
    }
}

/**
 * A chosen date is shown formatted, otherwise a prompt. With one segment, the selected tab prompts
 * according to oneWayActiveTab, and any other tab shows the one-way label; an unexpected direction
 * is reported and gives null.
 */
internal fun LtmsSelectTravelDatesState.getTabLabel(tabIndex: Int): String? {
    return when {

        segments.size == 1 -> when {
            tabIndex == getSelectedTabIndex() -> {
                segments.firstOrNull()?.selectedDate?.let { date -> formatDate(date) }
                    ?: when (oneWayActiveTab) {
                        Direction.OUTBOUND -> CalendarStrings.selectDepartureDateLabel
                        Direction.INBOUND -> CalendarStrings.selectingReturningDateLabel
                        else -> {
                            ErrorReporter.report()
                            null
                        }
                    }
            }

            else -> CalendarStrings.oneWayLabel
        }


        else -> segments.getOrNull(tabIndex).let { segment ->
            when {
                // For a RETURN segment, the active tab uses the selecting-return prompt and
                // inactive tabs use the select-return prompt; a missing segment falls to the
                // departure prompt.
                tabIndex == activeSegmentIndex ->
                    segment?.selectedDate?.let { date -> formatDate(date) }
                        ?: when (segment?.type) {
                            LegType.RETURN -> CalendarStrings.selectingReturningDateLabel
                            else -> CalendarStrings.selectDepartureDateLabel
                        }

                else ->
                    segment?.selectedDate?.let { date -> formatDate(date) }
                        ?: when (segment?.type) {
                            LegType.RETURN -> CalendarStrings.selectReturningDateLabel
                            else -> CalendarStrings.selectDepartureDateLabel
                        }
            }
        }
    }
}

/**
 * Tab 0 takes the first segment's origin. Tab 1 takes the second segment's origin when there are
 * several segments, else the first segment's destination. Blank names fall back to field labels,
 * and other indexes give an empty title.
 */
internal fun LtmsSelectTravelDatesState.getTabTitle(tabIndex: Int): String =
    when (tabIndex) {
        0 -> segments.firstOrNull()?.originStationName.orEmpty().ifBlank { CalendarStrings.departureFieldLabel }
        1 -> when {
            segments.size > 1 -> segments.getOrNull(1)?.originStationName.orEmpty().ifBlank { CalendarStrings.arrivalFieldLabel }
            else -> segments.firstOrNull()?.destinationStationName.orEmpty().ifBlank { CalendarStrings.arrivalFieldLabel }
        }

        else -> ""
    }

/**
 * The tab being edited is drawn highlighted: the same tab that isActiveTab reports.
 */
internal fun isHighlightedTab(state: LtmsSelectTravelDatesState, tabIndex: Int): Boolean =
    state.isActiveTab(tabIndex)
