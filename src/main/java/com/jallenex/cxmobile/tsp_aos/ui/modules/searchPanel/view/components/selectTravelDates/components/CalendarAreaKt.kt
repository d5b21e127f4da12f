/*
 * Lays out the travel-date calendar as a column, with a week-day header row sized to its content
 * and then the calendar grid taking the remaining height, padded 24dp on each side. Each day cell
 * is drawn by CalendarDayItem, which gets the travel-date selection state and the optional click
 * callback. The calendar state is read from state.value each time this composes.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectTravelDates.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calendar.Calendar
import app.calendar.CalendarState
import travel.dates.SelectTravelDateState
import java.time.LocalDate

@Composable
fun CalendarArea(
    state: State<CalendarState>,
    modifier: Modifier = Modifier,
    travelDateState: State<SelectTravelDateState>,
    onDateClick: ((LocalDate) -> Unit)? = null,
) {
            // Modifier.weight is only available inside this Column's scope, and with fillMaxHeight
            // it makes the calendar take the height left after the header row.
            Column(modifier = modifier) {
                // Week day header
                CalendarWeekRow(calendarState = state.value)

                // Calendar content - occupy remaining space
                Calendar(
                    state.value,
                    Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .padding(horizontal = 24.dp),
                    CalendarAreaSingletons.itemSlotLambda,
                    CalendarAreaSingletons.contentSlotLambda,
                ) { day ->
                    CalendarDayItem(
                        day = day,
                        travelDateState = travelDateState,
                        onDayClick = onDateClick,
                    )
                }
            }
}
