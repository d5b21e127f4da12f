package com.jallenex.mobile.uicomponent.graphic

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import com.jallenex.mobile.uicomponent.utility.unspecifiedValues.Unspecified
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource

/**
 * Representation of a visual asset to be displayed in the UI.
 *
 * Can be a local asset (vector, painter), a remote image (URL), or a Lottie animation.
 *
 * @property contentDescription Accessibility text for the asset.
 * @property colorFilter Optional tint to apply to the asset.
 */
sealed interface Graphic {
    /**
     * Null is allowed and is passed through unchanged by every factory and by Network.toLocal.
     */
    val contentDescription: String?
    val colorFilter: ColorFilter?

    override fun equals(other: Any?): Boolean

    /**
     * Redeclaring equals and hashCode as abstract makes every implementation supply its own; the
     * data classes satisfy this with value-based equality over all constructor properties.
     */
    override fun hashCode(): Int

    /**
     * Lottie animation asset.
     *
     * @property source Location of the Lottie file (asset or URL).
     * @property iterations Number of times to play the animation. Defaults to [Int.MAX_VALUE].
     * @property isPlaying Whether the animation should play automatically.
     */
    data class Lottie(
        val source: LottieSource,
        override val contentDescription: String?,
        override val colorFilter: ColorFilter? = ColorFilter.Unspecified,
        val iterations: Int = Int.MAX_VALUE,
        val isPlaying: Boolean = true
    ) : Graphic {
        /** Source of the Lottie animation file. */
        sealed interface LottieSource {
            /**
             * Equality is by url string only, so two Url sources with the same text compare equal.
             */
            data class Url(val url: String) : LottieSource

            /**
             * Equality is by file name only, so two Asset sources with the same name compare
             * equal.
             */
            data class Asset(val fileName: String) : LottieSource
        }
    }

    /** Remotely loaded image from a URL. */
    data class Network(
        val url: String,
        override val contentDescription: String?,
        override val colorFilter: ColorFilter? = ColorFilter.Unspecified
    ) : Graphic {
        /**
         * Converts a loaded painter into a [Graphic.Local.WithPainter], keeping this graphic's
         * content description and color filter.
         */
        internal fun toLocal(painter: Painter): Local.WithPainter {
            // The result keeps this graphic's description and filter, so a loaded remote image
            // renders and announces the same as the Network value it came from. The url is
            // dropped.
            return Local.WithPainter(
                painter = painter,
                contentDescription = contentDescription,
                colorFilter = colorFilter
            )
        }
    }

    /** Assets that don't require network or Lottie rendering. */
    sealed interface Local : Graphic {
        /**
         * Redeclared so Local can be used as a type without narrowing to a concrete subtype.
         */
        override val contentDescription: String?
        override val colorFilter: ColorFilter?

        override fun equals(other: Any?): Boolean

        /**
         * Kept abstract here too, so any new Local subtype must define value equality rather than
         * inherit identity equality from Any.
         */
        override fun hashCode(): Int

        /** Raw painter instance. Used when you already have a [Painter]. */
        data class WithPainter(
            val painter: Painter,
            override val contentDescription: String?,
            override val colorFilter: ColorFilter? = ColorFilter.Unspecified
        ) : Local

        /** Painter resolved from a drawable resource ID. */
        data class WithResourceId(
            @DrawableRes val resourceId: Int,
            override val contentDescription: String?,
            override val colorFilter: ColorFilter? = ColorFilter.Unspecified
        ) : Local

        /** Vector graphic defined as an [ImageVector]. */
        data class WithImageVector(
            val imageVector: ImageVector,
            override val contentDescription: String?,
            override val colorFilter: ColorFilter? = ColorFilter.Unspecified
        ) : Local

        /**
         * These factories default colorFilter to null rather than ColorFilter.Unspecified, unlike
         * the data class constructors and Graphic's own factories. Callers relying on the default
         * get no filter value at all, which compares unequal to the Unspecified default.
         */
        companion object {
            /** Factory for painter-based graphics. */
            operator fun invoke(
                painter: Painter,
                contentDescription: String?,
                colorFilter: ColorFilter? = null
            ): WithPainter =
                WithPainter(
                    painter = painter,
                    contentDescription = contentDescription,
                    colorFilter = colorFilter
                )

            /** Factory for resource ID-based graphics. */
            operator fun invoke(
                @DrawableRes resourceId: Int,
                contentDescription: String?,
                colorFilter: ColorFilter? = null
            ): WithResourceId =
                WithResourceId(
                    resourceId = resourceId,
                    contentDescription = contentDescription,
                    colorFilter = colorFilter
                )

            /** Factory for ImageVector-based graphics. */
            operator fun invoke(
                imageVector: ImageVector,
                contentDescription: String?,
                colorFilter: ColorFilter? = null
            ): WithImageVector =
                WithImageVector(
                    imageVector = imageVector,
                    contentDescription = contentDescription,
                    colorFilter = colorFilter
                )
        }
    }

    /**
     * Unlike Local's factories, these default colorFilter to ColorFilter.Unspecified and always
     * pass it through, so Graphic(painter, "x") and Local(painter, "x") produce unequal values:
     * Unspecified here, null there. Overloads resolve by the first argument's type; a String
     * always yields Network, an Int always yields WithResourceId.
     */
    companion object {
        /** Factory for painter-based graphics. */
        operator fun invoke(
            painter: Painter,
            contentDescription: String?,
            colorFilter: ColorFilter? = ColorFilter.Unspecified
        ): Local.WithPainter =
            Local(
                painter = painter,
                contentDescription = contentDescription,
                colorFilter = colorFilter
            )

        /** Factory for resource-based graphics. */
        operator fun invoke(
            @DrawableRes resourceId: Int,
            contentDescription: String?,
            colorFilter: ColorFilter? = ColorFilter.Unspecified
        ): Local.WithResourceId =
            Local(
                resourceId = resourceId,
                contentDescription = contentDescription,
                colorFilter = colorFilter
            )

        /** Factory for vector graphics. */
        operator fun invoke(
            imageVector: ImageVector,
            contentDescription: String?,
            colorFilter: ColorFilter? = ColorFilter.Unspecified
        ): Local.WithImageVector =
            Local(
                imageVector = imageVector,
                contentDescription = contentDescription,
                colorFilter = colorFilter
            )

        /** Factory for remote URL images. */
        operator fun invoke(
            url: String,
            contentDescription: String?,
            colorFilter: ColorFilter? = ColorFilter.Unspecified
        ): Network =
            Network(
                url = url,
                contentDescription = contentDescription,
                colorFilter = colorFilter
            )

        /** Factory for Lottie animated graphics. */
        operator fun invoke(
            lottieSource: Lottie.LottieSource,
            contentDescription: String? = null,
            iterations: Int = Int.MAX_VALUE,
            isPlaying: Boolean = true
        ): Lottie =
            Lottie(
                source = lottieSource,
                contentDescription = contentDescription,
                iterations = iterations,
                isPlaying = isPlaying
            )
    }
}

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
