/*
 * Adds two PaddingValues side by side, resolving start and end before summing. For example, start
 * paddings of 8.dp and 4.dp yield 12.dp; top, end and bottom add the same way.
 */
package com.jallenex.cxmobile.lrp.utils

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

@Composable
fun addPaddingValues(paddingValues0: PaddingValues, paddingValues1: PaddingValues): PaddingValues {
    val start0 = paddingValues0.calculateStartPadding()
    val start1 = paddingValues1.calculateStartPadding()
    val end0 = paddingValues0.calculateEndPadding()
    val end1 = paddingValues1.calculateEndPadding()
    return PaddingValues(
        start0 + start1,
        paddingValues0.calculateTopPadding() + paddingValues1.calculateTopPadding(),
        end0 + end1,
        paddingValues0.calculateBottomPadding() + paddingValues1.calculateBottomPadding()
    )
}
