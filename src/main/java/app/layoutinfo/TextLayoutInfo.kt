package app.layoutinfo

import androidx.compose.ui.unit.Dp

/**
 * Offset and rotation of a seat's label; shouldRotateContent is set for the angled business and
 * first class seats, whose label turns with the seat.
 */
data class TextLayoutInfo(
    val offsetX: Dp,
    val offsetY: Dp,
    val rotationDegrees: Float,
    val shouldRotateContent: Boolean
)
