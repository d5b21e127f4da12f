package com.jallenex.mobile.uicomponent.lumiVerticalMediumCards

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiTag.Promotion

object LumiVerticalMediumCardsView {

    /**
     * Layout - An interface to constrain all possible layout options.
     */
    sealed interface Layout {
        /**
         * A null scrollState leaves the carousel without an outside scroll state, so callers pass
         * one only when they need to read or restore the position.
         */
        data class Carousel(
            val scrollState: ScrollState? = null
        ): Layout
    }

    data class TagParams(
        val text: String,
        val leadingIcon: Graphic? = null,
        val preset: LumiTagView.Preset = LumiTagView.Preset.Promotion.dark
    )

    data class LocationHighlightParams(
        val graphic: Graphic? = null,
        val text: String,
        val count: Int? = null
    )

    /**
     * Only graphic is required; every other part is optional and left out of the card when null.
     */
    data class CardParams(
        val graphic: Graphic,
        val tag: TagParams? = null,
        val leadInText: String? = null,
        val tailGraphic: Graphic? = null,
        val tailText: String? = null,
        val title: String? = null,
        val locationHighlight: LocationHighlightParams? = null,
        val body: String? = null,
        val timeReminderText: String? = null,
        val subtitle: String? = null,
        val subInfoPrimary: String? = null,
        val subInfoSecondary: String? = null,
        val button: ButtonParams? = null,
        val highlight: HighlightParams? = null,
        val titleMaxLines: Int? = null,
        val bodyMaxLines: Int? = null,
        val titleColor: Color = Color.Unspecified,
        val bodyColor: Color = Color.Unspecified,
        val subtitleColor: Color = Color.Unspecified,
        val subInfoPrimaryColor: Color = Color.Unspecified,
        val subInfoSecondaryColor: Color = Color.Unspecified
    )

    data class ButtonParams(
        val text: String,
        val leadingIcon: Graphic? = null,
        val theme: LumiButtonView.Theme = LumiButtonView.Theme.Primary
    )

    /**
     * Defaults to a light gradient from the start to the end of the band with the neutral primary
     * text colour; override both together to keep the text readable.
     */
    data class HighlightParams(
        val text: String,
        val gradient: DesignSystem.ArbitraryLinearGradient = DesignSystem.ArbitraryLinearGradient.fromVararg(
            0.0f to Color(0xFFF6FAFA),
            1.0f to Color(0xFFE8F3F4)
        ),
        val textColor: Color = DesignSystem.colors.contentNeutralPrimary
    )

    internal val CardCornerRadius = DesignSystem.radii.radius8
    /**
     * Shared by every card so all corners use the same design-system radius; change
     * CardCornerRadius rather than this shape.
     */
    internal val cardShape = RoundedCornerShape(CardCornerRadius)
    /**
     * Width of three grid columns plus the two gutters between them, so a carousel card lines up
     * with a three-column span of the grid.
     */
    internal val carouselCardWidth = LumiGridSystem.getColumns(3) + LumiGridSystem.getGutters(2)
}
