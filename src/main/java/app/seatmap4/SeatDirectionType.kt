/*
 * Describes a seat's tilt as a side plus an optional row position. Each transform turns one into a
 * Triple of x offset, y offset and rotation for drawing business or first seats and their lottie
 * animations. Inputs come from the public getters or from resolveSeatDirection. Equality is
 * structural, so an equal new instance matches the same branch. Left types use a positive x offset
 * and a negative angle, and right types mirror both.
 */
package app.seatmap4

import androidx.compose.ui.unit.dp

/*
* seat types
* left(side)
* right(side)
* leftTop (side + top)
* rightTop
* leftMiddle
* rightMiddle
* leftLast
* rightLast
*/

data class SeatDirectionType(
    private val side: Side,
    val position: RowPosition?,
) {
    /**
     * Offsets are Dp values; right-side transforms negate the x offset, so each x constant serves
     * both sides.
     */
    companion object {
        // =================================================================
        // Business seat & lottie constants
        // =================================================================
        private val BUSINESS_SEAT_OFFSET_X = 8.dp
        private val BUSINESS_SEAT_OFFSET_Y = 16.dp
        private val BUSINESS_LOTTIE_OFFSET_X = 7.dp
        private val BUSINESS_LOTTIE_OFFSET_Y = 14.dp

        // =================================================================
        // First seat & lottie constants
        // =================================================================
        private val FIRST_SEAT_OFFSET_X = 7.dp
        /**
         * First seats use a larger y offset on the top row than on other rows: 34.dp against 22.dp
         * for the seat, and 30.dp against 18.dp for the lottie.
         */
        private val FIRST_SEAT_OFFSET_Y_TOP = 34.dp
        private val FIRST_SEAT_OFFSET_Y_OTHERS = 22.dp

        private val FIRST_LOTTIE_OFFSET_X = 6.dp
        private val FIRST_LOTTIE_OFFSET_Y_TOP = 30.dp
        private val FIRST_LOTTIE_OFFSET_Y_OTHERS = 18.dp

        // =================================================================
        // Rotation angles
        // =================================================================
        private const val BUSINESS_SEAT_ROTATION_ANGLE_LEFT = -29f
        /**
         * Each right angle is the negated left angle, so the two sides tilt symmetrically.
         */
        private const val BUSINESS_SEAT_ROTATION_ANGLE_RIGHT = 29f
        private const val FIRST_SEAT_ROTATION_ANGLE_LEFT = -18f
        private const val FIRST_SEAT_ROTATION_ANGLE_RIGHT = 18f

        // =================================================================
        // Seat direction types
        // =================================================================
        private val LEFT_TOP = SeatDirectionType(Side.LEFT, RowPosition.TOP)
        private val LEFT_MIDDLE = SeatDirectionType(Side.LEFT, RowPosition.MIDDLE)
        private val LEFT_LAST = SeatDirectionType(Side.LEFT, RowPosition.LAST)
        private val RIGHT_TOP = SeatDirectionType(Side.RIGHT, RowPosition.TOP)
        private val RIGHT_MIDDLE = SeatDirectionType(Side.RIGHT, RowPosition.MIDDLE)
        private val RIGHT_LAST = SeatDirectionType(Side.RIGHT, RowPosition.LAST)
        private val LEFT = SeatDirectionType(Side.LEFT, null)
        private val RIGHT = SeatDirectionType(Side.RIGHT, null)
        private val all = listOf(LEFT_TOP, LEFT_MIDDLE, LEFT_LAST, RIGHT_TOP, RIGHT_MIDDLE, RIGHT_LAST)

        /**
         * Matches on the key string; a null or unknown key yields null rather than throwing as
         * valueOf would.
         */
        fun findDiagonalStyle(key: String?) =
            DiagonalStyle.entries.find { it.key == key }

        /**
         * Same lookup over RowPositionCode; null and unmatched keys give null.
         */
        fun findVerticalStyle(key: String?) =
            RowPositionCode.entries.find { it.key == key }

        // =================================================================
        // Seat and lottie transforms (x offset, y offset, rotation)
        // =================================================================
        fun businessLottieTransform(seatDirectionType: SeatDirectionType?) =
            when (seatDirectionType) {
                // Middle-row types and null are not listed, so they fall to the zero transform in
                // the else branch; rightTop gives (-7.dp, 14.dp, 29f).
                LEFT, LEFT_TOP, LEFT_LAST -> Triple(
                    BUSINESS_LOTTIE_OFFSET_X,
                    BUSINESS_LOTTIE_OFFSET_Y,
                    BUSINESS_SEAT_ROTATION_ANGLE_LEFT
                )

                RIGHT, RIGHT_TOP, RIGHT_LAST -> Triple(
                    -BUSINESS_LOTTIE_OFFSET_X,
                    BUSINESS_LOTTIE_OFFSET_Y,
                    BUSINESS_SEAT_ROTATION_ANGLE_RIGHT
                )

                else -> Triple(0.dp, 0.dp, 0f)
            }

        /**
         * Same case grouping as the business lottie transform, using the seat offsets; for
         * example, left gives (8.dp, 16.dp, -29f) and rightLast gives (-8.dp, 16.dp, 29f).
         */
        fun businessSeatTransform(seatDirectionType: SeatDirectionType?) = when (seatDirectionType) {
            LEFT, LEFT_TOP, LEFT_LAST -> Triple(
                BUSINESS_SEAT_OFFSET_X,
                BUSINESS_SEAT_OFFSET_Y,
                BUSINESS_SEAT_ROTATION_ANGLE_LEFT
            )

            RIGHT, RIGHT_TOP, RIGHT_LAST -> Triple(
                -BUSINESS_SEAT_OFFSET_X,
                BUSINESS_SEAT_OFFSET_Y,
                BUSINESS_SEAT_ROTATION_ANGLE_RIGHT
            )

            else -> Triple(0.dp, 0.dp, 0f)
        }

        /**
         * First-class lookups single out the top row: leftTop gives (6.dp, 30.dp, -18f), while
         * left and leftLast give (6.dp, 18.dp, -18f).
         */
        fun firstLottieTransform(seatDirectionType: SeatDirectionType?) =
            when (seatDirectionType) {
                LEFT_TOP -> Triple(
                    FIRST_LOTTIE_OFFSET_X,
                    FIRST_LOTTIE_OFFSET_Y_TOP,
                    FIRST_SEAT_ROTATION_ANGLE_LEFT
                )

                RIGHT_TOP -> Triple(
                    -FIRST_LOTTIE_OFFSET_X,
                    FIRST_LOTTIE_OFFSET_Y_TOP,
                    FIRST_SEAT_ROTATION_ANGLE_RIGHT
                )

                LEFT, LEFT_LAST -> Triple(
                    FIRST_LOTTIE_OFFSET_X,
                    FIRST_LOTTIE_OFFSET_Y_OTHERS,
                    FIRST_SEAT_ROTATION_ANGLE_LEFT
                )

                RIGHT, RIGHT_LAST -> Triple(
                    -FIRST_LOTTIE_OFFSET_X,
                    FIRST_LOTTIE_OFFSET_Y_OTHERS,
                    FIRST_SEAT_ROTATION_ANGLE_RIGHT
                )

                else -> Triple(0.dp, 0.dp, 0f)
            }

        /**
         * Same grouping as firstLottieTransform with seat offsets: rightTop gives (-7.dp, 34.dp,
         * 18f) and rightLast gives (-7.dp, 22.dp, 18f); middle types and null give zeros.
         */
        fun firstSeatTransform(seatDirectionType: SeatDirectionType?) = when (seatDirectionType) {
            LEFT_TOP -> Triple(
                FIRST_SEAT_OFFSET_X,
                FIRST_SEAT_OFFSET_Y_TOP,
                FIRST_SEAT_ROTATION_ANGLE_LEFT
            )
            RIGHT_TOP -> Triple(
                -FIRST_SEAT_OFFSET_X,
                FIRST_SEAT_OFFSET_Y_TOP,
                FIRST_SEAT_ROTATION_ANGLE_RIGHT
            )
            LEFT, LEFT_LAST -> Triple(
                FIRST_SEAT_OFFSET_X,
                FIRST_SEAT_OFFSET_Y_OTHERS,
                FIRST_SEAT_ROTATION_ANGLE_LEFT
            )
            RIGHT, RIGHT_LAST -> Triple(
                -FIRST_SEAT_OFFSET_X,
                FIRST_SEAT_OFFSET_Y_OTHERS,
                FIRST_SEAT_ROTATION_ANGLE_RIGHT
            )
            else -> Triple(0.dp, 0.dp, 0f)
        }

        /**
         * These getters expose the private constants, so callers hold the same values the
         * transform branches test against.
         */
        val left
            get() = LEFT
        val leftLast
            get() = LEFT_LAST
        val leftMiddle
            get() = LEFT_MIDDLE
        val leftTop
            get() = LEFT_TOP
        val right
            get() = RIGHT
        val rightLast
            get() = RIGHT_LAST
        val rightMiddle
            get() = RIGHT_MIDDLE
        val rightTop
            get() = RIGHT_TOP
    }
}
