/*
 * Supplies two composable preview lambdas: one draws a 1 dp divider in the theme's primary line
 * colour.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components.tabBar

import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import color.ColorResolver
import theme.Theme

val firstPreviewContent: @Composable () -> Unit = {
    Divider(thickness = 1.dp, color = ColorResolver.resolve(Theme.colors.linePrimary))
}

/**
 * Renders nothing.
 */
val secondPreviewContent: @Composable () -> Unit = {

}
