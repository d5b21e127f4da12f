/*
 * Lays out the travel-date picker screen as one vertical column: the origin/destination tab on
 * top, the calendar grid in the middle and the bottom bar at the foot. Each part reads the same
 * page state. Day taps in the calendar go to onDateApply, and the bottom bar's done action calls
 * onClose.
 */
package travel.dates

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.calendar.CalendarState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectTravelDates.components.CalendarArea
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectTravelDates.components.CalendarODTab
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectTravelDates.components.CalendarBottomBar
import palette.resolveColor
import theme.Theme
import java.time.LocalDate

/**
 * Wraps the nullable callback, so a tap does nothing when no onDateApply was supplied.
 */
private fun invokeDateCallback(onDateApply: ((LocalDate) -> Unit)?, date: LocalDate) =
    onDateApply?.invoke(date)

/**
 * Both arguments are Compose State holders, handed on unread to the child composables.
 */
@Composable
fun SelectTravelDatesContent(
    calendarState: State<CalendarState>,
    pageState: State<SelectTravelDateState>,
    onDateApply: ((date: LocalDate) -> Unit)? = null,
    onClose: (() -> Unit)? = null
) {
    // The calendar takes weight 1f, so it fills whatever height the tab and bottom bar leave.
    Column(
        modifier = Modifier.background(
            resolveColor(Theme.colors.backgroundPrimary),
        )
    ) {
        /**
         * tab section for origin and destination
         */
        CalendarODTab(pageState)

        /**
         * This weights is for calendar days section, it capture rest spaces to fill the
         * remaining section
         */
        CalendarArea(
            calendarState,
            Modifier
                .fillMaxWidth()
                .weight(1f),
            pageState,
            // date on press
            onDateClick = { date -> invokeDateCallback(onDateApply, date) }
        )

        /**
         * bottom section
         */
        CalendarBottomBar(pageState, onDone = onClose)
    }
}
