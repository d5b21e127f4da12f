/*
 * Builds the travel-date picker screen as a single column on the theme's primary background. From
 * top to bottom it shows an error banner when the selection state yields a hint, then a tab row,
 * the calendar and a bottom bar. Both state holders are read through `State`, so changes to them
 * recompose the content. All three callbacks are optional. Date taps reach the caller only through
 * `notifyDateSelected`.
 */
package app.flight.dates

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.calendar.CalendarState
import calendar.ltms.LtmsCalendarArea
import calendar.ltms.LtmsCalendarBottomBar
import calendar.ltms.LtmsCalendarODTab
import color.resolveColor
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import java.time.LocalDate
import theme.Theme

/**
 * Forwards the tapped date when a callback exists; with a null callback a tap does nothing rather
 * than failing.
 */
fun notifyDateSelected(onDateSelected: ((LocalDate) -> Unit)?, selectedDate: LocalDate) {
    onDateSelected?.invoke(selectedDate)
}

@Composable
fun LtmsSelectTravelDatesContent(
    calendarState: State<CalendarState>,
    selectState: State<LtmsSelectTravelDatesState>,
    onNextClick: (() -> Unit)? = null,
    onDateSelected: ((LocalDate) -> Unit)? = null,
    onTabSelected: ((Int) -> Unit)? = null
) {
    val columnModifier = Modifier.background(resolveColor(Theme.colors.backgroundPrimary))
    Column(
        modifier = columnModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Error banner shown only when the current selection has a message
        val errorMessage = selectState.value.getSelectionHint()
        if (errorMessage != null) {
            LumiMessageView(
                Modifier.padding(horizontal = DesignSystem.spacings.space16),
                LumiMessageViewPreset.Error,
                errorMessage,
                icon = LumiMessageViewPreset.Error.icon
            )
        }
        LtmsCalendarODTab(selectState, onTabSelected)
        // In a Column, weight with fill = false caps the calendar at the height left after the
        // banner, tabs and bottom bar, without stretching a shorter calendar to fill it.
        val calendarModifier = Modifier
            .fillMaxWidth()
            .weight(1f, fill = false)
        LtmsCalendarArea(calendarState, calendarModifier, selectState, { selectedDate: LocalDate ->
            notifyDateSelected(onDateSelected, selectedDate)
        })
        // Declared last so the bar sits under the calendar.
        LtmsCalendarBottomBar(selectState, onNextClick)
    }
}
