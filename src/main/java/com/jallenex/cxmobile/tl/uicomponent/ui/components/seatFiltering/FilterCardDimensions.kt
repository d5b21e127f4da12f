package com.jallenex.cxmobile.tl.uicomponent.ui.components.seatFiltering

import k1.h

/**
 * Widths are keyed by String, which appears to match SeatFilterCardState.legendId.
 */
data class FilterCardDimensions(
    val maxHeight: h,
    val itemWidths: Map<String, h>
)
