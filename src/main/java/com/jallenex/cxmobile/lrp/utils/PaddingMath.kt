package com.jallenex.cxmobile.lrp.utils

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/**
 * Must be called from a composable because the start and end padding lookups depend on the current
 * layout direction.
 */
@Composable
fun addPaddingValues(paddingValues0: PaddingValues, paddingValues1: PaddingValues): PaddingValues {
    val start0 = ComposeUtils.calculateStartPadding(paddingValues0)
    val start1 = ComposeUtils.calculateStartPadding(paddingValues1)
    val end0 = ComposeUtils.calculateEndPadding(paddingValues0)
    val end1 = ComposeUtils.calculateEndPadding(paddingValues1)
    return PaddingValues(
        start0 + start1,
        paddingValues0.calculateTopPadding() + paddingValues1.calculateTopPadding(),
        end0 + end1,
        paddingValues0.calculateBottomPadding() + paddingValues1.calculateBottomPadding()
    )
}
