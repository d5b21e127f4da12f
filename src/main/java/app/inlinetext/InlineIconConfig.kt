package app.inlinetext

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

/**
 * One icon drawn inside a text: wherever [placeholder] occurs in the text, the icon is drawn in its
 * place under the inline content key [id].
 */
data class InlineIconConfig(
    val painter: Painter,
    val size: Dp,
    val contentDescription: String?,
    val id: String = "",
    val placeholder: String = id,
    val modifier: Modifier = Modifier,
    val accessibilityId: String? = null
)
