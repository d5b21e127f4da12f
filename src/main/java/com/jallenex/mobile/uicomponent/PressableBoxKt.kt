/*
 * Provides a composable that draws a fixed 300 dp gray box.
 */
package com.jallenex.mobile.uicomponent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Declared with a BoxScope receiver, so it must be called inside a Box, though the receiver itself
 * goes unused.
 */
val pressableBox: @Composable BoxScope.() -> Unit = {
        Box(
            modifier = Modifier
                .size(300.dp)
                .background(Color.Gray)
        )
}
