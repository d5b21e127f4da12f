/*
 * Builds a CalendarState spanning from a start date's month to the month holding an end date. When
 * dates are missing it defaults to today and a 359-day window, and monthRangeFrom is a shortcut
 * for that window.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain

import app.calendar.CalendarState
import datetime.monthsBetween
import java.time.LocalDate
import java.time.YearMonth

class MonthRangeResolver {

    fun monthRangeFrom(start: LocalDate?): CalendarState {
        val startDate = start ?: LocalDate.now()
        return monthRange(
            start = startDate,
            endInclusive = startDate.plusDays(359)
        )
    }

    fun monthRange(start: LocalDate?, endInclusive: LocalDate?): CalendarState {
        val startDate = start ?: LocalDate.now()

        // A reversed range is clamped to the start date, so monthsBetween never receives an end
        // earlier than the start.
        var endDate = endInclusive ?: startDate.plusDays(359)

        if (endDate.isBefore(startDate)) {
            endDate = startDate
        }

        // Only the year and month of the start date are kept; the day is dropped.
        val startMonth = YearMonth.of(startDate.year, startDate.month)

        return CalendarState(
            startMonth = startMonth,
            endMonth = CalendarState.calculateEndMonth(
                startMonth = startMonth,
                monthsDiff = startDate.monthsBetween(endDate)
            )
        )
    }

}
