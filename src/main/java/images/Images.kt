package images

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Images the component previews show. Placeholder art: one solid grey square.
 */
object Images {
    val image: ImageVector by lazy {
        ImageVector.Builder(
            name = "image",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).path(fill = SolidColor(Color(0xFFBDBDBD))) {
            moveTo(0f, 0f)
            lineTo(32f, 0f)
            lineTo(32f, 32f)
            lineTo(0f, 32f)
            close()
        }.build()
    }
}
