/*
 * Builds one month's day grid, padded with previousDays cells before and nextDays after; each
 * cell's date is its offset from the earliest padded date.
 */
package app.flight.calendar

import java.time.LocalDate
import java.time.YearMonth

data class MonthView(
    private val month: YearMonth,
    private val previousDays: Int,
    private val nextDays: Int
) {
    private val firstDay: LocalDate = (month.firstDayOfMonth().minusDays(previousDays.toLong()))
    /**
     * For example, previousDays 3, a 31-day month and nextDays 1 give offsets 0..34, or five rows
     * of seven; a total not divisible by 7 leaves a shorter last row.
     */
    private val rows = (0 until (previousDays + month.lengthOfMonth() + nextDays)).chunked(7)
    /**
     * This must stay below firstDay, because initializers run top to bottom and dayAt reads
     * firstDay.
     */
    val calendarMonth = CalendarMonth(month, rows.map { week -> week.map { dayOffset -> dayAt(dayOffset) } })

    fun dayAt(dayOffset: Int): CalendarDay {
        val date = firstDay.plusDays(dayOffset.toLong())
        val month = date.yearMonth
        val position = when (month) {
            this.month -> 2
            this.month.previousMonth -> 1
            this.month.nextMonth -> 3
            else -> 0
        }
        return CalendarDay(date, position)
    }
}
