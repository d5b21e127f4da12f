/*
 * A polygon as an ordered list of Offset vertices plus a stored centroid point.
 */
package app.seatmap

import androidx.compose.ui.geometry.Offset

data class WingPolygon(
    val vertices: List<Offset>,
    val centroid: Offset
)
