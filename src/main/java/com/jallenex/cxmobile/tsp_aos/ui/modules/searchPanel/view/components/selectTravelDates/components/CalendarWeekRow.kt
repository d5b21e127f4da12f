/*
 * Draws the weekday header that sits above the calendar list: a top divider, a row of weekday
 * labels and a bottom divider. A LaunchedEffect watches the calendar list's first visible item
 * index and stores whether it is zero in a remembered flag, and that flag decides whether the
 * bottom divider is composed.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectTravelDates.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calendar.CalendarState
import localization.LocalizedStrings
import resources.ColorResolver
import theme.AppTheme
import theme.Theme

@Composable
fun CalendarWeekRow(
    calendarState: CalendarState,
) {
    // Starts true so the first frame shows no bottom divider before the flow emits.
    var rmbIsScrollToTop by remember { mutableStateOf(true) }

    val listState = calendarState.getListState()
    // Keyed on the list state object, so the collector restarts if CalendarState hands back a
    // different one.
    LaunchedEffect(listState) {
        // snapshotFlow emits only when the index changes. The index stays 0 while the first item
        // is only partly scrolled off, so the divider stays hidden until that item is fully gone.
        snapshotFlow { calendarState.getListState().firstVisibleItemIndex }
            .collect { index ->
                rmbIsScrollToTop = index == 0
            }
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        HorizontalDivider(thickness = 1.dp, color = ColorResolver.resolve(Theme.colors.linePrimary))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp)
                .padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each label gets weight 1f, so the entries split the padded width equally; seven
            // entries each get one seventh.
            LocalizedStrings.getEntries("tsp.mobile.weekdayInEESelector").map { it.displayLabel }.forEach { weekday ->
                Text(
                    text = weekday,
                    modifier = Modifier.weight(1f),
                    style = AppTheme.textStyles.caption.copy(
                        color = ColorResolver.resolve(Theme.colors.textSecondary),
                        lineHeight = 24.sp,
                    ),
                    textAlign = TextAlign.Center,
                )
            }
        }
        // Bottom divider only appears once the calendar list is scrolled away from the top.
        if (!rmbIsScrollToTop) {
            HorizontalDivider(thickness = 1.dp, color = ColorResolver.resolve(Theme.colors.linePrimary))
        }
    }
}
