/*
 * Creates calendar states; rememberCalendarState keeps one across recreation via stateSaver,
 * builds a new one whenever either month changes, and by default covers a single month.
 */
package app.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import java.time.YearMonth

fun calendarStateOf(
    startMonth: YearMonth,
    endMonth: YearMonth
) = CalendarState(startMonth, endMonth)

@Composable
fun rememberCalendarState(
    startMonth: YearMonth = YearMonth.now(),
    endMonth: YearMonth = startMonth
) =
    rememberSaveable(
        saver = CalendarState.stateSaver,
        inputs = *arrayOf(startMonth, endMonth)
    ) { calendarStateOf(startMonth, endMonth) }
