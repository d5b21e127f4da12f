/*
 * Renders a calendar month's title row: a full-width box of fixed 46dp height that centres the
 * formatted year-month label.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectTravelDates.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.flight.calendar.CalendarMonth
import color.themedColor
import com.jallenex.cxmobile.tsp_aos.utils.DateFormatter
import theme.AppTheme
import theme.Theme

@Composable
fun CalendarMonthHeader(calendarMonth: CalendarMonth) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The label wording comes wholly from DateFormatter.formatYearMonth on the month's
        // yearMonth, so changing the format means changing that formatter.
        val monthString = DateFormatter.formatYearMonth(calendarMonth.yearMonth)
        // Only colour and line height are overridden on a copy of the theme title style; its other
        // attributes are kept.
        Text(
            text = monthString,
            style = AppTheme.textStyles.title.copy(
                color = themedColor(Theme.colors.textPrimary),
                lineHeight = 30.sp
            )
        )
    }
}
