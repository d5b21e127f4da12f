/*
 * Holds the shared setup of action cards: the Small/Large variant, the caller-facing Params and
 * HighlightParams, and the internal shape and dp sizes that the item view reads when drawing.
 */
package com.jallenex.mobile.uicomponent.lumiActionCards

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic

object LumiActionCards {
    enum class Variant {
        Small,
        Large,
    }

    /**
     * Only leadingIcon, title and body lack defaults. When isEnabled is false, the drawing code
     * replaces all three color fields with disabled colors.
     */
    data class Params(
        val isEnabled: Boolean = true,
        val leadingIcon: Graphic,
        val title: String,
        val body: String,
        val highlight: HighlightParams? = null,
        val showsShadow: Boolean = true,
        val leadingIconCircleColor: Color = DesignSystem.colors.backgroundNeutralMediumgray,
        val titleColor: Color = DesignSystem.colors.overlayPrimary,
        val bodyColor: Color = DesignSystem.colors.contentNeutralPrimary,
        val showsArrow: Boolean = true,
    )

    /**
     * Every field is optional; an instance with no arguments still draws a strip with the default
     * gradient, no icon and empty text.
     */
    data class HighlightParams(
        val icon: Graphic? = null,
        val text: String? = null,
        val textColor: Color = DesignSystem.colors.contentNeutralPrimary,
        val gradient: DesignSystem.ArbitraryLinearGradient = DesignSystem.ArbitraryLinearGradient.fromVararg(
            0f to Color(0xFFF6FAFA),
            1f to Color(0xFFE8F3F4),
        ),
    )

    internal val cardShape = RoundedCornerShape(DesignSystem.radii.radius8)

    internal val leadingIconCircleSize = 40.dp
    internal val leadingIconSize = 24.dp
    internal val arrowSize = 24.dp
    internal val highlightIconSize = 16.dp

    internal val smallCardHeight = 64.dp
    internal val largeCardHeight = 102.dp
}
