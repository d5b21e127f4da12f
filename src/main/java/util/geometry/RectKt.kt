/*
 * Copies the four edges of a Rect2 into a new immutable Bounds value.
 */
package util.geometry

import androidx.compose.ui.geometry.MutableRect as Rect2
import androidx.compose.ui.geometry.Rect as Bounds

internal fun Rect2.toRect(): Bounds =
    Bounds(
        left = left,
        top = top,
        right = right,
        bottom = bottom,
    )
