package traveldates

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.calendar.CalendarState
import travel.dates.SelectTravelDateState
import travel.dates.SelectTravelDatesContent
import java.time.LocalDate

/**
 * The travel dates sheet's body: picking a date calls [onFlightsSelected], closing calls
 * [onBackBlocker].
 */
@Composable
fun selectTravelDatesContent(
    calendarStateData: State<CalendarState>,
    selectTravelDateState: State<SelectTravelDateState>,
    onFlightsSelected: (LocalDate) -> Unit,
    onBackBlocker: () -> Unit,
) = SelectTravelDatesContent(
    calendarState = calendarStateData,
    pageState = selectTravelDateState,
    onDateApply = onFlightsSelected,
    onClose = onBackBlocker,
)
