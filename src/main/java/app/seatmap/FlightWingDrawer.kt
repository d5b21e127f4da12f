/*
 * Draws a wing section as a filled four-sided polygon sized to the canvas and overlays its label
 * turned -90 degrees. On every draw the composable calls buildWingShape with the current size,
 * which returns the vertices and their centroid from calculateCentroid. drawWingPath then fills
 * the vertices through the single remembered Path. drawRotatedLabel centres the text on the
 * centroid, or on the canvas centre when the centroid is Offset.Unspecified.
 */
package app.seatmap

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import seatmap.state.WingUiState
import app.theme.TravelUIComponentTheme

/**
 * Canvas composable that draws a wing section with text label overlay
 */
@Composable
fun FlightWingWithText(
    modifier: Modifier = Modifier,
    wingUiState: WingUiState,
    isLeftWing: Boolean = false,
    clampBottom: Boolean = false
) {
    // One Path is kept across recompositions and shared with drawWingPath, which resets it before
    // each use, so every frame redraws it rather than allocating a new one.
    val wingPath = remember {
        Path()
    }
    val textMeasurer = rememberTextMeasurer()
    val baseTextStyle = TravelUIComponentTheme.textStyles.rb12
    // Label colour and wing colour come from two separate resources in the state, so the text can
    // contrast with the fill.
    val fillColor = colorResource(wingUiState.labelColorRes)
    val wingColor = colorResource(wingUiState.backgroundColorRes)
    // Keyed on the resolved fill colour and the theme text style, so a change of either
    // rebuilds this style.
    val textStyle = remember(fillColor, baseTextStyle) {
        baseTextStyle.copy(
            color = fillColor,
            fontWeight = FontWeight.Bold,
            lineHeight = 14.sp
        )
    }

    Canvas(modifier = modifier) {
        // Rebuilt inside the draw block so the shape follows the canvas size after any resize.
        val wingPolygon = buildWingShape(size, isLeftWing, clampBottom)

        // Draw wing shape
        drawWingPath(
            path = wingPath,
            vertices = wingPolygon.vertices,
            wingColor = wingColor
        )

        // Draw rotated text
        drawRotatedLabel(
            text = wingUiState.label,
            textMeasurer = textMeasurer,
            textStyle = textStyle,
            pivot = wingPolygon.centroid,
            fallbackPivot = Offset(size.width / 2f, size.height / 2f)
        )
    }
}

/**
 * Build the polygon vertices for a wing (left or right)
 */
fun buildWingShape(
    size: Size,
    isLeftWing: Boolean,
    clampBottom: Boolean
): WingPolygon {
    val w = size.width
    val h = size.height

    // The slanted edge drops by the width w, giving a 45-degree cut. For a 40x200 right wing that
    // is not clamped, the vertices are (0,0), (40,40), (40,200) and (0,160). The left wing mirrors
    // this horizontally.
    val vertices = if (isLeftWing) {
        // clampBottom keeps the bottom edge flat. Without it, the bottom corner opposite the slant
        // also rises by w, so the shape becomes a parallelogram.
        if (clampBottom) {
            listOf(
                Offset(x = w, y = 0f),          // Top right
                Offset(x = 0f, y = w),          // Top-left
                Offset(x = 0f, y = h),          // Bottom-left
                Offset(x = w, y = h)            // Bottom-right
            )
        } else {
            listOf(
                Offset(x = w, y = 0f),          // Top right
                Offset(x = 0f, y = w),          // Top-left
                Offset(x = 0f, y = h),          // Bottom-left
                Offset(x = w, y = h - w)        // Bottom-right
            )
        }
    } else {
        if (clampBottom) {
            listOf(
                Offset(x = 0f, y = 0f),         // Top-left
                Offset(x = w, y = w),           // Top-right
                Offset(x = w, y = h),           // Bottom-right
                Offset(x = 0f, y = h)           // Bottom-left
            )
        } else {
            listOf(
                Offset(x = 0f, y = 0f),         // Top-left
                Offset(x = w, y = w),           // Top-right
                Offset(x = w, y = h),           // Bottom-right
                Offset(x = 0f, y = h - w)       // Bottom-left
            )
        }
    }

    return WingPolygon(vertices = vertices, centroid = calculateCentroid(vertices))
}

/**
 * Centroid of a polygon (shoelace formula)
 */
fun calculateCentroid(points: List<Offset>): Offset {
    // Fewer than three points enclose no area, so Offset.Unspecified is returned and the label
    // uses its fallback pivot.
    if (points.size < 3) return Offset.Unspecified

    var area = 0f
    var cx = 0f
    var cy = 0f
    for (i in points.indices) {
        val p0 = points.getOrNull(i) ?: return Offset.Unspecified
        // The modulo wraps the last vertex back to the first, which closes the polygon for the
        // sum.
        val p1 = points.getOrNull((i + 1) % points.size) ?: return Offset.Unspecified
        // Each edge adds its signed cross product. Winding direction only flips the sign of both
        // the area and the cx and cy sums, and the factor cancels that out. For (0,0), (40,40),
        // (40,200), (0,160) the sums give area 6400 and a centroid of (20,100).
        val cross = p0.x * p1.y - p1.x * p0.y
        area += cross
        cx += (p0.x + p1.x) * cross
        cy += (p0.y + p1.y) * cross
    }

    area /= 2f
    // Collinear points or a zero-size canvas give an area of exactly zero. Returning here avoids
    // dividing by zero on the next line.
    if (area == 0f) return Offset.Unspecified
    val factor = 1f / (6f * area)
    return Offset(x = cx * factor, y = cy * factor)
}

/**
 * Draw the wing path geometry
 */
fun DrawScope.drawWingPath(
    path: Path,
    vertices: List<Offset>,
    wingColor: androidx.compose.ui.graphics.Color
) {
    // With no vertices nothing is drawn, and the reused path keeps its previous contents.
    if (vertices.isEmpty()) {
        return
    }
    // The path is shared across frames, so reset is needed to drop the last frame's contour before
    // the new one is built.
    path.reset()
    vertices.forEachIndexed { index, point ->
        if (index == 0) {
            path.moveTo(point.x, point.y)
        } else {
            path.lineTo(point.x, point.y)
        }
    }
    // Closing adds the edge from the last vertex back to the first.
    path.close()

    drawPath(
        path = path,
        color = wingColor
    )
}

/**
 * Draws the label rotated -90 degrees around the pivot, centered on it.
 */
fun DrawScope.drawRotatedLabel(
    text: String,
    textMeasurer: TextMeasurer,
    textStyle: TextStyle,
    pivot: Offset,
    fallbackPivot: Offset
) {
    // An empty label skips measuring and drawing entirely.
    if (text.isEmpty()) return
    // softWrap is false, so the label is laid out as one line however wide it is.
    val layout = textMeasurer.measure(
        text = AnnotatedString(text),
        style = textStyle,
        softWrap = false
    )

    // An unspecified centroid from calculateCentroid is replaced by the canvas centre passed in by
    // the caller.
    val safePivot = pivot.takeIf { it != Offset.Unspecified } ?: fallbackPivot
    rotate(
        degrees = -90f,
        pivot = safePivot
    ) {
        // Integer halves of the measured size round down, so a width of 51 gives 25. The offset is
        // taken in unrotated coordinates, which centres the text on the pivot before the -90
        // degree turn is applied.
        val textHalfWidth = layout.size.width / 2
        val textHalfHeight = layout.size.height / 2
        val topLeft = Offset(
            safePivot.x - textHalfWidth,
            safePivot.y - textHalfHeight
        )
        drawText(layout, topLeft = topLeft)
    }
}
