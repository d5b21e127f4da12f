package app.seatmap.layout

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Seat Text Positioning Offset Constants
 *
 * Defines vertical offsets for seat text labels based on seat type and layout.
 *
 * **Offset Types:**
 * - **BUSINESS_CLASS_SEAT_TEXT_OFFSET_Y_NO_BED**: Vertical offset for infant seats without bed layout (8.dp)
 * - **EXL_SEAT_TEXT_OFFSET_Y_LARGE**: Adjusted offset for large EXL seat configurations (6.dp)
 * - **EXL_SEAT_TEXT_OFFSET_Y_NORMAL**: Standard offset for normal EXL seat configurations (4.dp)
 *
 * **Usage:**
 * These constants are used by SeatTextLayoutFactory to position text labels.
 *
 * @see SeatTextLayoutFactory
 */
private val BUSINESS_CLASS_SEAT_TEXT_OFFSET_Y_NO_BED = 8.dp
/**
 * Kept 2.dp above the matching animation offset, 4.dp, so text and animation move together.
 */
private val EXL_SEAT_TEXT_OFFSET_Y_LARGE = 6.dp
/**
 * Text offset for a normal EXL seat; the animation uses 2.dp for the same seat.
 */
private val EXL_SEAT_TEXT_OFFSET_Y_NORMAL = 4.dp

/**
 * Vertical offset for seat text labels of infant seats without bed layout.
 * Value: 8.dp
 */
val seatTextBusinessNoBedOffsetY: Dp get() = BUSINESS_CLASS_SEAT_TEXT_OFFSET_Y_NO_BED

/**
 * Offset for EXL seats with large layout.
 * Value: 6.dp
 */
val seatTextExlLargeOffsetY: Dp get() = EXL_SEAT_TEXT_OFFSET_Y_LARGE

/**
 * Offset for EXL seats with normal layout.
 * Value: 4.dp
 */
val seatTextExlNormalOffsetY: Dp get() = EXL_SEAT_TEXT_OFFSET_Y_NORMAL
