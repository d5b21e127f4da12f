/*
 * Supplies the design system's two border widths as fixed density-independent values.
 */
package com.jallenex.mobile.uicomponent.designSystem

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object BordersImpl : DesignSystem.Borders {
    override val border1: Dp = 1.dp
    override val border2: Dp = 2.dp
}
