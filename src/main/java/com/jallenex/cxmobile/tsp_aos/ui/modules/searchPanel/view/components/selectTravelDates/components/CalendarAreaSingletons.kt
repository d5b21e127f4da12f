/*
 * Holds two shared composable slot lambdas for a month calendar: one draws each month's header and
 * the other wraps the month's content in a body.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectTravelDates.components

import app.flight.calendar.CalendarMonth
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Kept as object properties so every caller gets the same lambda instances rather than new ones.
 */
internal object CalendarAreaSingletons {
    val itemSlotLambda: @Composable ColumnScope.(CalendarMonth, Int) -> Unit =
        { month, _ ->
            CalendarMonthHeader(month)
        }
    val contentSlotLambda:
            @Composable ColumnScope.(Int, CalendarMonth, @Composable () -> Unit) -> Unit =
        { _, _, content ->
            CalendarMonthBody(content)
        }
}
