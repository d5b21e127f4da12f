/*
 * Lays out a calendar screen area with a weekday row on top and a calendar below it. One calendar
 * state feeds both parts, while each day cell is drawn by LtmsCalendarDayItem, which reads the
 * travel-date selection state and passes taps to onDateSelected. Month headers and month bodies
 * come from shared components given to the calendar as slot lambdas.
 */
package calendar.ltms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calendar.Calendar
import app.calendar.CalendarState
import app.flight.dates.LtmsSelectTravelDatesState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectTravelDates.components.CalendarMonthBody
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectTravelDates.components.CalendarMonthHeader
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectTravelDates.components.CalendarWeekRow
import java.time.LocalDate

/**
 * The selection state is taken as a State object, not its value, so each day item reads it itself.
 * onDateSelected may be null and is passed through unchanged.
 */
@Composable
fun LtmsCalendarArea(
    calendarState: State<CalendarState>,
    modifier: Modifier = Modifier,
    selectTravelDatesState: State<LtmsSelectTravelDatesState>,
    onDateSelected: ((LocalDate) -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Reading calendarState.value here makes the week row recompose whenever the calendar
        // state changes.
        CalendarWeekRow(calendarState.value)
        // weight(1f) gives the calendar all the Column height that the week row leaves, so the
        // caller's modifier decides the total size.
        Calendar(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 24.dp),
            calendarState = calendarState.value,
            calendarDateSlotContent = { calendarMonth, _ ->
                CalendarMonthHeader(calendarMonth)
            },
            calendarSlotContent = { _, _, content ->
                CalendarMonthBody(content = content)
            },
            calendarDaySlotContent = { day ->
                LtmsCalendarDayItem(
                    day = day,
                    state = selectTravelDatesState,
                    onDateSelected = onDateSelected
                )
            },
        )
    }
}
