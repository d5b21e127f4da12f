/*
 * Shared layout constants in dp and sp, read as members of a singleton object.
 */
package app.seatmap

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object SeatLayoutDefaults {
    val DEFAULT_ITEM_WIDTH = 24.dp
    val HORIZONTAL_PADDING = 8.dp
    val DIVIDER_THICKNESS = 1.dp
    val ITEM_SPACING = 4.dp
    val TEXT_LINE_HEIGHT = 18.sp
    /**
     * Declared const, so usable wherever a compile-time constant is required.
     */
    const val EMPTY_STRING = ""
}
