package app.color

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import color.ColorResolver

/** The Compose colour of a colour token (a colour resource id). */
val Int.value: Color
    @Composable get() = ColorResolver.resolve(this)
