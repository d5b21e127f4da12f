package app.flight.calendar

import java.time.LocalDate
import java.time.YearMonth

/**
 * atDay and the month shifts below never return null, so the assertions cannot throw.
 */
fun YearMonth.firstDayOfMonth() = this.atDay(1)!!
val YearMonth.nextMonth get() = this.plusMonths(1)!!
val YearMonth.previousMonth get() = this.minusMonths(1)!!
val LocalDate.yearMonth get() = YearMonth.of(this.year, this.month)

/** The year and month a date falls in. */
fun yearMonthOf(date: LocalDate): YearMonth = date.yearMonth
