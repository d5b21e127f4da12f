package app.calendar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.flight.calendar.CalendarDay
import app.flight.calendar.CalendarMonth

/**
 * Vertically scrolling month calendar over the state's month range (startMonth to endMonth).
 * Each month gets its header slot (month, index), then its body slot (index, month, content),
 * where content lays the month's weeks out as rows of seven equally wide day cells, each drawn by
 * the day slot. Scrolling goes through the state's list state, so scrollToMonth moves it.
 */
@Composable
fun Calendar(
    calendarState: CalendarState,
    modifier: Modifier = Modifier,
    calendarDateSlotContent: @Composable ColumnScope.(CalendarMonth, Int) -> Unit,
    calendarSlotContent: @Composable ColumnScope.(Int, CalendarMonth, @Composable () -> Unit) -> Unit,
    calendarDaySlotContent: @Composable (CalendarDay) -> Unit,
) {
    val monthCount = (calendarState.monthIndexOf(calendarState.endMonth) ?: -1) + 1
    LazyColumn(
        modifier = modifier,
        state = calendarState.getListState()
    ) {
        items(count = monthCount) { index ->
            val month = calendarState.getMonthStore().getOrCreate(index)
            Column(modifier = Modifier.fillMaxWidth()) {
                calendarDateSlotContent(month, index)
                calendarSlotContent(index, month) {
                    month.weekDays.forEach { week ->
                        Row(modifier = Modifier.fillMaxWidth()) {
                            week.forEach { day ->
                                Box(modifier = Modifier.weight(1f)) {
                                    calendarDaySlotContent(day)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
