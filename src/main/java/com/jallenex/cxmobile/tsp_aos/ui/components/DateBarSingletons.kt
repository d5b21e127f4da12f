/*
 * Supplies one shared composable that draws a 1 dp horizontal divider in the theme's primary line
 * color.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import theme.Theme

// Thin divider used by DateBar.
internal object DateBarSingletons {
    /**
     * Stored as a val in an object, so every caller reuses one lambda instance.
     */
    val DividerContent: @Composable () -> Unit = {
        HorizontalDivider(
            thickness = 1.dp,
            color = colorResource(Theme.colors.linePrimary),
        )
    }
}
