package datetime

import app.booking.state.formatDate as bookingDate
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit

/** A date as the booking search state carries it (see app.booking.state.formatDate). */
fun LocalDate.formatDate(): String = bookingDate(this)

/** Whole calendar months from this date's month to [other]'s month. */
fun LocalDate.monthsBetween(other: LocalDate): Int =
    ChronoUnit.MONTHS.between(YearMonth.from(this), YearMonth.from(other)).toInt()
