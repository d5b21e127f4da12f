package com.jallenex.mobile.uicomponent.background

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * A sealed interface representing different types of backgrounds.
 *
 * This interface is used to define the appearance of the background for a composable.
 * The main purpose of the Background interface is to provide a convenient way to pass the background style to a composable.
 * The background style can be either a solid color, a gradient, or an image.
 */
sealed interface Background {
  /**
   * Represents a solid color [Background] for a composable.
   *
   * This class is used to apply a single color to the background of a composable.
   * The color is specified as a Compose [Color] object.
   *
   * @param color The solid color to be used as the background.
   */
  data class Solid(
    val color: Color,
  ) : Background

  /**
   * Represents a gradient [Background] for a composable.
   *
   * This class is used to apply a gradient effect to the background of a composable.
   * The gradient is specified as a Compose brush object.
   *
   * @property brush The gradient brush to be used as the background.
   */
  data class Gradient(
    val brush: Brush,
  ) : Background

  /**
   * Represents an image [Background] for a composable.
   *
   * This class is used to apply an image to the background of a composable.
   * The image is specified as a Compose [Painter] object.
   * You can also specify the scaling, alignment, alpha, and color filter for the image.
   *
   * @property painter The image to be used as the background.
   * @property contentScale Defines how the background image is scaled within the available space.
   * @property alignment Defines how the background image is aligned within the available space.
   * @property alpha Specifies the opacity of the background image, from completely transparent (0.0) to fully opaque (1.0).
   * @property colorFilter Allows for additional color modification or tinting of the background image.
   * @property backgroundColor Defines a solid background color behind the image (default: Color.Transparent).
   */
  data class Image(
    val painter: Painter,
    val contentScale: ContentScale = ContentScale.Crop,
    val alignment: Alignment = Alignment.Center,
    val alpha: Float = 1f,
    val colorFilter: ColorFilter? = null,
    val backgroundColor: Color = Color.Transparent,
  ) : Background
}
