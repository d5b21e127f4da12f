/*
 * Pairs a maximum height with per-item widths keyed by String.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.seatFiltering

import androidx.compose.ui.unit.Dp

data class FilterCardDimensions(
    val maxHeight: Dp,
    val itemWidths: Map<String, Dp>
)
