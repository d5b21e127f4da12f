package app.seatmap

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

/**
 * Holds a placeholder's [Placeable] and its height in Px ([heightPx]),
 * in Dp ([heightDp]) and as an Int ([heightInt]).
 */
data class PlaceholderInfo(val placeable: Placeable?, val heightPx: Float, val heightDp: Dp, val heightInt: Int)
