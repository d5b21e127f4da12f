/*
 * Pairs label text with a Compose TextStyle and a Float alpha value.
 */
package app.seatmap

import androidx.compose.ui.text.TextStyle

data class SeatLabelConfig(
    val text: String,
    val style: TextStyle,
    val alpha: Float
)
