package app.seatmap.layout

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Aisle Bed Layout Offset Constants
 *
 * Defines the vertical offset (Y position) for aisle and facility bed layouts.
 *
 * **Offset Types:**
 * - **AISLE_BED_LAYOUT_OFFSET_Y**: Offset for Business/First class with bed layout
 * - **AISLE_BED_LAYOUT_LARGE_OFFSET_Y**: Offset for large layout
 * - **AISLE_BED_LAYOUT_SMALL_OFFSET_Y**: Offset for all other layouts
 * - **FACILITY_BED_LAYOUT_OFFSET_Y**: Offset for facility bed layout in Business/First class
 *
 * **Usage:**
 * These constants are used by SeatBedLayoutFactory to calculate the vertical positioning
 * of bed layout components.
 *
 * @see SeatBedLayoutFactory
 */
private val AISLE_BED_LAYOUT_OFFSET_Y = (-16).dp
/**
 * Used when the large-layout branch is reached, which is never for Business or First with a bed
 * layout.
 */
private val AISLE_BED_LAYOUT_LARGE_OFFSET_Y = (-6).dp
/**
 * Fallback offset for every facility that matches neither the bed nor the large branch.
 */
private val AISLE_BED_LAYOUT_SMALL_OFFSET_Y = (-4).dp
/**
 * Returned by getBedOffsetY only for Business or First rows that have seats and a bed layout;
 * otherwise 0.dp.
 */
private val FACILITY_BED_LAYOUT_OFFSET_Y = (-14).dp

/**
 * Offset for aisle bed layout when the facility has a large layout.
 * Value: -6.dp
 */
val aisleBedLayoutLargeOffsetY: Dp get() = AISLE_BED_LAYOUT_LARGE_OFFSET_Y

/**
 * Vertical offset for aisle bed layout in Business/First class with bed layout.
 * Value: -16.dp
 */
val aisleBedLayoutOffsetY: Dp get() = AISLE_BED_LAYOUT_OFFSET_Y

/**
 * Offset for aisle bed layout in all other cases.
 * Value: -4.dp
 */
val aisleBedLayoutSmallOffsetY: Dp get() = AISLE_BED_LAYOUT_SMALL_OFFSET_Y

/**
 * Vertical offset for facility bed layout (Business/First class).
 * Value: -14.dp
 */
val facilityBedLayoutOffsetY: Dp get() = FACILITY_BED_LAYOUT_OFFSET_Y
