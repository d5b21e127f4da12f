package app.seatmap.layout

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Lottie Animation Layout Offset Constants
 *
 * Defines vertical offsets for Lottie animation elements in seat layouts.
 *
 * **Offset Types:**
 * - **BUSINESS_CLASS_LOTTIE_OFFSET_Y_NO_BED**: Vertical offset for infant seats without bed layout (6.dp)
 * - **EXL_LOTTIE_OFFSET_Y_LARGE**: Adjusted offset for large EXL seats (4.dp)
 * - **EXL_LOTTIE_OFFSET_Y_NORMAL**: Standard offset for normal EXL seats (2.dp)
 *
 * **Note:** Negative values position elements upward, positive values position downward.
 *
 * @see LottieLayoutFactory
 */
private val BUSINESS_CLASS_LOTTIE_OFFSET_Y_NO_BED = 6.dp
/**
 * Example: a large EXL seat gets 4.dp here and 6.dp for its text, keeping the label 2.dp below the
 * animation.
 */
private val EXL_LOTTIE_OFFSET_Y_LARGE = 4.dp
/**
 * Positive values move the animation downward, the opposite of the negative bed offsets.
 */
private val EXL_LOTTIE_OFFSET_Y_NORMAL = 2.dp

/**
 * Vertical offset for Lottie animations of infant seats without bed layout.
 * Value: 6.dp
 */
val businessNoBedOffsetY: Dp get() = BUSINESS_CLASS_LOTTIE_OFFSET_Y_NO_BED

/**
 * Vertical offset for EXL seats with large layout and Lottie animations.
 * Value: 4.dp
 */
val exlLargeOffsetY: Dp get() = EXL_LOTTIE_OFFSET_Y_LARGE

/**
 * Standard vertical offset for EXL seats with Lottie animations.
 * Value: 2.dp
 */
val exlNormalOffsetY: Dp get() = EXL_LOTTIE_OFFSET_Y_NORMAL
