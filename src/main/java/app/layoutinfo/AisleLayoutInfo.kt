package app.layoutinfo

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

/** Where an aisle/bed facility is drawn in its cell: vertical offset and alignment. */
data class AisleLayoutInfo(
    val offsetY: Dp,
    val alignment: Alignment
)
