package colortokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import color.ColorResolver

/** Resolves a colour token (a colour resource id) to its Compose colour. */
@Composable
fun Int.resolve(): Color = ColorResolver.resolve(this)
