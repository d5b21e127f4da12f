/*
 * Splits Compose PaddingValues into their horizontal or vertical parts. The start and end helpers
 * read the current layout direction, so they and horizontalOnly must run inside a composable.
 */
package com.jallenex.cxmobile.lrp_profile_aos.utils

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp

/**
 * In right-to-left layouts, end resolves to the left side.
 */
@Composable()
internal fun calculateEndPadding(paddingValues: PaddingValues): Dp {
    val layoutDirection = LocalLayoutDirection.current
    return paddingValues.calculateEndPadding(layoutDirection)
}

@Composable()
internal fun calculateStartPadding(paddingValues: PaddingValues): Dp {
    val layoutDirection = LocalLayoutDirection.current
    return paddingValues.calculateStartPadding(layoutDirection)
}

/**
 * Keeps the start and end padding resolved for the current direction, with top and bottom set to
 * zero.
 */
@Composable()
internal fun PaddingValues.horizontalOnly(): PaddingValues {
    return PaddingValues(
        start = calculateStartPadding(this),
        end = calculateEndPadding(this)
    )
}

/**
 * Needs no composition, because top and bottom do not depend on layout direction.
 */
internal fun PaddingValues.verticalOnly(): PaddingValues {
    return PaddingValues(
        top = calculateTopPadding(),
        bottom = calculateBottomPadding()
    )
}
