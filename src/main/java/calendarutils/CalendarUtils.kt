package calendarutils

import java.time.LocalDate
import java.time.YearMonth

/** The month this date falls in. */
fun LocalDate.toYearMonth(): YearMonth = YearMonth.from(this)
