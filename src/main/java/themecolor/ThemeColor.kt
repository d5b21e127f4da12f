package themecolor

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import color.ColorResolver as ThemeColorResolver

/** The Compose colour of a theme colour resource id. */
@Composable
fun Int.toColor(): Color = ThemeColorResolver.resolve(this)
