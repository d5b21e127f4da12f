/*
 * Holds parameter types for drawing a Graphic. Params pairs the graphic with optional layout and
 * drawing settings, where null or ColorFilter.Unspecified marks a setting as not given, and
 * withDefault overlays other values onto it. Defaults carries the same settings without a graphic.
 */
package com.jallenex.mobile.uicomponent.lumiGraphic

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale

import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.utility.Specifiable
import com.jallenex.mobile.uicomponent.utility.Unspecified
import com.jallenex.mobile.uicomponent.utility.unspecifiedValues.takeOrElse
import com.jallenex.mobile.uicomponent.utility.unspecifiedValues.Unspecified

/**
 * Namespace only; it holds no state.
 */
object LumiGraphicView {

    /**
     * The given modifier is chained after the current one. Passing null never clears a setting:
     * with alpha 0.5, withDefault(alpha = null) keeps 0.5, while withDefault(alpha = 1f) gives 1f.
     */
    data class Params(
        val graphic: Graphic,
        val modifier: Modifier = Modifier,
        val alignment: Alignment? = null,
        val contentScale: ContentScale? = null,
        val alpha: Float? = null,
        val colorFilter: ColorFilter? = ColorFilter.Unspecified
    ) {
        // Chains the given modifier and keeps the current values wherever the others are not given.
        fun withDefault(
            modifier: Modifier = Modifier,
            alignment: Alignment? = null,
            contentScale: ContentScale? = null,
            alpha: Float? = null,
            colorFilter: ColorFilter? = ColorFilter.Unspecified
        ) = copy(
            modifier = this.modifier.then(modifier),
            alignment = alignment ?: this.alignment,
            contentScale = contentScale ?: this.contentScale,
            alpha = alpha ?: this.alpha,
            colorFilter = colorFilter.takeOrElse { this.colorFilter }
        )
    }

    /**
     * Unlike Params, the color filter here is a Specifiable, so "not given" is the Unspecified
     * value rather than a ColorFilter sentinel.
     */
    data class Defaults(
        val modifier: Modifier = Modifier,
        val alignment: Alignment? = null,
        val contentScale: ContentScale? = null,
        val alpha: Float? = null,
        val colorFilter: Specifiable<ColorFilter> = Unspecified
    )
}
