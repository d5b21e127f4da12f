/*
 * Lazily builds a 24 by 24 auto-mirrored vector icon as an extension on the filled icon set. The
 * first read traces one closed path, adds it with a solid black fill and builds the icon. Later
 * reads return the stored result.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.unit.Dp
import androidx.compose.material.icons.Icons

// Built once on first access, then reused.
private var _keyboardArrowRight: ImageVector? = null

public val Icons.AutoMirrored.Filled.KeyboardArrowRight: ImageVector
  get() {
    val existed = _keyboardArrowRight
    if (existed != null) return existed
    val builder = ImageVector.Builder(
        name = "AutoMirrored.Filled.KeyboardArrowRight",
        defaultWidth = Dp(24.0f),
        defaultHeight = Dp(24.0f),
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = true,
    )
    val pathBuilder = PathBuilder()
    pathBuilder.moveTo(8.59f, 16.59f)
    pathBuilder.lineTo(13.17f, 12.0f)
    pathBuilder.lineTo(8.59f, 7.41f)
    pathBuilder.lineTo(10.0f, 6.0f)
    // Relative steps add to the current point: from (10, 6) they reach (16, 12), then (10, 18),
    // then (8.59, 16.59), which is where the path started.
    pathBuilder.lineToRelative(6.0f, 6.0f)
    pathBuilder.lineToRelative(-6.0f, 6.0f)
    pathBuilder.lineToRelative(-1.41f, -1.41f)
    pathBuilder.close()
    val created = builder.addPath(
        pathBuilder.nodes,
        DefaultFillType,
        "",
        SolidColor(Color.Black),
        1.0f,
        null,
        1.0f,
        1.0f,
        StrokeCap.Butt,
        StrokeJoin.Bevel,
        1.0f
    ).build()
    // Storing the icon before returning it lets later reads skip the rebuild.
    _keyboardArrowRight = created
    return created
  }
