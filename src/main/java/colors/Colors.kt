package colors

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import color.ColorResolver as ThemeColorResolver

/** The theme colour resolver under the name these screens import. */
typealias ColorResolver = color.ColorResolver

@Composable
fun resolveColor(@ColorRes colorRes: Int): Color = ThemeColorResolver.resolve(colorRes)

@Composable
fun Int.resolve(): Color = ThemeColorResolver.resolve(this)

@Composable
fun colorOf(@ColorRes colorRes: Int): Color = ThemeColorResolver.resolve(colorRes)

@Composable
fun themeColor(@ColorRes colorRes: Int): Color = ThemeColorResolver.resolve(colorRes)
