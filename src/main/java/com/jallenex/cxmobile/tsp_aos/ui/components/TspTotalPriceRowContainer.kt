package com.jallenex.cxmobile.tsp_aos.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A simple container that lays out two Composable slots side by side
 * in a full-width row.
 */
@Composable
fun TspTotalPriceRowContainer(
    topContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    verticalAlignment: Alignment.Vertical = Alignment.Top
) {
    // SpaceBetween pushes the first slot to the start and the second to the end of the full-width
    // row.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = verticalAlignment
    ) {
        // Despite the names, topContent sits on the left and bottomContent on the right.
        topContent()
        bottomContent()
    }
}
