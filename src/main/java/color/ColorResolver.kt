package color

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/**
 * The theme colour tokens (Theme.colors, TravelUIComponentTheme.colors) hold colour resource ids;
 * these turn such an id into the Compose colour of the current configuration.
 */
object ColorResolver {
    @Composable
    fun resolve(@ColorRes colorRes: Int): Color = colorResource(colorRes)
}

@Composable
fun Int.resolve(): Color = ColorResolver.resolve(this)

@Composable
fun resolveColor(@ColorRes colorRes: Int): Color = ColorResolver.resolve(colorRes)

@Composable
fun themedColor(@ColorRes colorRes: Int): Color = ColorResolver.resolve(colorRes)

@Composable
fun Int.toColor(): Color = ColorResolver.resolve(this)

@Composable
fun Int.toComposeColor(): Color = ColorResolver.resolve(this)
