package resources

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/**
 * Theme colour tokens hold colour resource ids; this turns one into the Compose colour of the
 * current configuration.
 */
object ColorResolver {
    @Composable
    fun resolve(@ColorRes colorRes: Int): Color = androidx.compose.ui.res.colorResource(colorRes)

    @Composable
    fun color(@ColorRes colorRes: Int): Color = resolve(colorRes)
}

/** Turns a drawable resource id (an icon of the theme or of a model) into a Compose painter. */
object PainterResources {
    @Composable
    fun painter(@DrawableRes drawableRes: Int): Painter = painterResource(drawableRes)
}

@Composable
fun colorResolver(@ColorRes colorRes: Int): Color = ColorResolver.resolve(colorRes)

@Composable
fun colorResource(@ColorRes colorRes: Int): Color = ColorResolver.resolve(colorRes)

@Composable
fun resolvePainter(@DrawableRes drawableRes: Int): Painter = PainterResources.painter(drawableRes)
