package colorutils

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import color.ColorResolver as ThemeColorResolver

/** The Compose colour of a theme colour resource id. */
@Composable
fun resolveColor(@ColorRes colorRes: Int): Color = ThemeColorResolver.resolve(colorRes)
