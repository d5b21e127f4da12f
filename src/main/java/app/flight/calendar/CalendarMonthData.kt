/*
 * Pairs a month with its grid of day cells, one inner list per row; equality and hashing cover
 * both values, comparing the grid cell by cell.
 */
package app.flight.calendar

import java.time.YearMonth

data class CalendarMonth(
    val yearMonth: YearMonth,
    val weekDays: List<List<CalendarDay>>
) {
    override fun equals(other: Any?): Boolean {
        return other === this || other is CalendarMonth && other.yearMonth == yearMonth && other.weekDays == weekDays
    }

    override fun hashCode(): Int {
        var result = yearMonth.hashCode()
        result = 31 * result + weekDays.hashCode()
        return result
    }
}
