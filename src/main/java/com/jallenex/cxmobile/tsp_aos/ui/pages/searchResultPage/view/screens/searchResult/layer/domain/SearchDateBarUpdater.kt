package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain

import com.jallenex.cxmobile.tsp_aos.ui.components.DateBarState
import com.jallenex.cxmobile.tsp_aos.utils.parseLocalDate
import java.time.LocalDate

/**
 * Stateless helper that determines grayed (unselectable) date states for calendar
 * date bars based on the current trip segment flow and previously selected dates.
 */
object SearchDateBarUpdater {

    /**
     * Mark date bars as grayed or active based on the range and selection constraints.
     *
     * Rules:
     * - Dates outside [calendarRangeFirstDate] .. [calendarRangeLastDate] are grayed.
     * - Dates before the preceding segment's selection are grayed.
     * - Dates after the following segment's selection are grayed.
     * - Same-day exclusion in multi-dates flow:
     *     - When adding a 3rd+ leg, the same day as the previous leg is grayed
     *       if the previous two legs share the same travel date.
     * - Date bars whose date cannot be parsed are left unchanged.
     */
    fun markDateBars(
        segmentIndex: Int,
        dateBarStates: List<DateBarState>,
        selectedDateBySegmentIndex: Map<Int, LocalDate>,
        calendarRangeFirstDate: LocalDate,
        calendarRangeLastDate: LocalDate,
    ): List<DateBarState> {
        // segmentIndex 0 is allowed. The lookup of key -1 then returns null, and the calendar
        // range start is used instead.
        require(segmentIndex >= 0) { "segmentIndex must be >= 0, but was $segmentIndex" }

        val rangeStart = calendarRangeFirstDate
        val rangeEnd = calendarRangeLastDate

        // In multi-dates flow, prevent returning before previous option's date
        val prevSegmentSelectedDate = selectedDateBySegmentIndex[segmentIndex - 1]
        // The previous segment's date narrows the calendar start but never moves it earlier
        // than rangeStart.
        val effectiveRangeStart = prevSegmentSelectedDate
            ?.let { if (it.isAfter(rangeStart)) it else rangeStart } ?: rangeStart

        // In multi-dates flow, prevent going beyond next option's date
        val nextSegmentSelectedDate = selectedDateBySegmentIndex[segmentIndex + 1]
        // The next segment's date likewise narrows rangeEnd but never widens the range past
        // the calendar end.
        val effectiveRangeEnd = nextSegmentSelectedDate
            ?.let { if (it.isBefore(rangeEnd)) it else rangeEnd } ?: rangeEnd

        // In multi-dates flow, prevent selecting the same day as 2 consecutive same-day legs
        val forcedGrayedDate = if (segmentIndex >= 2) {
            val legBefore = selectedDateBySegmentIndex[segmentIndex - 2]
            val legMinusOne = selectedDateBySegmentIndex[segmentIndex - 1]
            // Legs 0 and 1 on the same day mean leg 2 cannot pick that day. Gaps in the map (a
            // null value) disable this rule.
            if (legBefore != null && legBefore == legMinusOne) legBefore else null
        } else {
            null
        }

        return dateBarStates.map { dateBar ->
            val id = dateBar.date.parseLocalDate()
            val grayed =
                if (id != null) {
                    // Both bounds are inclusive, so the previous leg's date itself stays
                    // selectable unless it is forced gray.
                    id < effectiveRangeStart
                            || id > effectiveRangeEnd
                            || (forcedGrayedDate != null && id == forcedGrayedDate)
                } else {
                    // An unparsable date keeps its existing grayed flag.
                    dateBar.isGrayed
                }
            dateBar.copy(isGrayed = grayed)
        }
    }
}
