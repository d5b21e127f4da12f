package com.jallenex.cxmobile.tl.uicomponent.ui.components.seatFiltering

/**
 * Horizontal extent of one filter item, from x to x plus width.
 */
data class FilterItemPosition(
    val x: Float,      // starting x position of the item
    val width: Float   // width of the item
)

/**
 * Position of the selected filter card, found by its legend type, that the panel scrolls to the
 * middle of the row.
 */
internal data class SelectedItemPosition(
    val position: FilterItemPosition
)
