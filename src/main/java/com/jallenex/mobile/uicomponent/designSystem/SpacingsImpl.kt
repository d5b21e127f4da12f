/*
 * Provides the fixed spacing scale as Dp constants, each named for its value in dp.
 */
package com.jallenex.mobile.uicomponent.designSystem

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Steps go 2, 4, then by 4dp up to 16dp, then mostly by 8dp, with 36dp between 32dp and 40dp.
 */
internal object SpacingsImpl : DesignSystem.Spacings {
    override val space2: Dp = 2.dp
    override val space4: Dp = 4.dp
    override val space8: Dp = 8.dp
    override val space12: Dp = 12.dp
    override val space16: Dp = 16.dp
    override val space24: Dp = 24.dp
    override val space32: Dp = 32.dp
    override val space36: Dp = 36.dp
    override val space40: Dp = 40.dp
    override val space48: Dp = 48.dp
    override val space56: Dp = 56.dp
    override val space64: Dp = 64.dp
    override val space72: Dp = 72.dp
    override val space80: Dp = 80.dp
}
