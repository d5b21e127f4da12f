/*
 * Renders a LumiIconTooltipView with a fixed sample message, limiting its width to at most 140 dp.
 */
package com.jallenex.mobile.uicomponent.lumiIconTooltip

import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun toolMessageTooltip() {
    LumiIconTooltipView(
        modifier = Modifier.widthIn(max = 140.dp),
        message = "This is a tool message.",
    )
}
