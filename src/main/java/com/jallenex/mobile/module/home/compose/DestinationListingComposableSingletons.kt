/*
 * Keeps two composable lambdas as object properties, so each call site reuses one instance instead
 * of building a new lambda.
 */
package com.jallenex.mobile.module.home.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.flight.calendar.CalendarMonth
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectTravelDates.components.CalendarMonthBody
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectTravelDates.components.CalendarMonthHeader

object DestinationListingComposableSingletons {
    /**
     * Draws a month header from the CalendarMonth and ignores the scope and index arguments.
     */
    val destinationListingLambda1:
            @Composable (
                        ColumnScope,
                        CalendarMonth,
                        Int) -> Unit =
        @Composable { itemPaddingActual, itemData, itemIndex -> CalendarMonthHeader(itemData) }

    /**
     * Takes the index before the month, the reverse of the header lambda's order, and passes only
     * the content slot to CalendarMonthBody.
     */
    val destinationListingLambda2:
            @Composable (
                        ColumnScope,
                        Int, CalendarMonth,
                        @Composable () -> Unit) -> Unit =
        @Composable { scopeActual, indexActual, itemActual, content -> CalendarMonthBody(content) }
}
