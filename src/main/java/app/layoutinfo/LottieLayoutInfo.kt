package app.layoutinfo

import androidx.compose.ui.unit.Dp

/** Offset and rotation of a seat's selection animation. */
data class LottieLayoutInfo(
    val offsetX: Dp,
    val offsetY: Dp,
    val rotationDegrees: Float
)
