package com.jallenex.mobile.uicomponent.graphic

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource

/**
 * Resolves any local graphic to a Painter; composable because resource and vector painters must be
 * created and remembered inside composition.
 */
public val Graphic.Local.painter: Painter
  @Composable
  @JvmName("getPainter")
  get() =
    when (this) {
      is Graphic.Local.WithResourceId -> painterResource(this.resourceId)
      is Graphic.Local.WithPainter -> this.painter
      is Graphic.Local.WithImageVector -> rememberVectorPainter(this.imageVector)
    }

/**
 * Returns a new Graphic of the same subtype with only the color filter replaced; the receiver is
 * left unchanged.
 */
public fun Graphic.withColorFilter(newColorFilter: ColorFilter): Graphic {
  // Each branch calls its own data class copy, since the sealed parent offers no shared copy.
  return when (this) {
    is Graphic.Local.WithPainter ->
      this.copy(colorFilter = newColorFilter) // Specialized copy for this subtype
    is Graphic.Local.WithResourceId ->
      this.copy(colorFilter = newColorFilter) // Specialized copy for this subtype
    is Graphic.Local.WithImageVector ->
      this.copy(colorFilter = newColorFilter) // Specialized copy for this subtype
    is Graphic.Network ->
      this.copy(colorFilter = newColorFilter) // Specialized copy for this subtype
    is Graphic.Lottie ->
      this.copy(colorFilter = newColorFilter) // Specialized copy for this subtype
  }
}
