/*
 * Wraps a calendar month's content in a full-width, start-aligned column that adds 16dp of space
 * below it.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectTravelDates.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CalendarMonthBody(
    content: @Composable () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Whatever the caller emits is stacked top to bottom in emission order; this column adds
        // no spacing between items.
        content()
    }
}
