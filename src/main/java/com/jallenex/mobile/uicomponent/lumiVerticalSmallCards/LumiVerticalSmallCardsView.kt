/*
 * Holds the shared sizing constants and parameter types for a small vertical card component.
 * Callers describe one card with CardParams, which can nest tag, highlight and location data, and
 * pick a Layout for how cards are arranged.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalSmallCards

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiTag.promotion

object LumiVerticalSmallCardsView {
    /**
     * The shape and the raw radius both read radius8, so they stay equal only while both lines use
     * the same token.
     */
    internal val cardShape = RoundedCornerShape(DesignSystem.radii.radius8)
    internal val cardCornerRadius = DesignSystem.radii.radius8
    /**
     * A column card spans two grid columns plus the single gutter between them. A carousel card
     * below spans two columns with no gutter.
     */
    internal val columnCardWidth =
        LumiGridSystem.getColumns(2) + LumiGridSystem.getGutters(1)
    internal val carouselCardWidth = LumiGridSystem.getColumns(2)

    /**
     * Only graphic is required. Each text slot is nullable, and the colors default to
     * Color.Unspecified.
     */
    data class CardParams(
        val graphic: Graphic,
        val tag: TagParams? = null,
        val leadInText: String? = null,
        val title: String? = null,
        val locationHighlight: LocationHighlightParams? = null,
        val body: String? = null,
        val timeReminderText: String? = null,
        val subtitle: String? = null,
        val subInfoPrimary: String? = null,
        val subInfoSecondary: String? = null,
        val highlight: HighlightParams? = null,
        val titleMaxLines: Int? = null,
        val bodyMaxLines: Int? = null,
        val titleColor: Color = Color.Unspecified,
        val bodyColor: Color = Color.Unspecified,
        val subtitleColor: Color = Color.Unspecified,
        val subInfoPrimaryColor: Color = Color.Unspecified,
        val subInfoSecondaryColor: Color = Color.Unspecified,
        val graphicContentScale: ContentScale = ContentScale.Fit
    )

    /**
     * When no preset is given, the tag uses the dark promotion preset.
     */
    data class TagParams(
        val text: String,
        val leadingIcon: Graphic? = null,
        val preset: LumiTagView.Preset = LumiTagView.Preset.promotion.dark
    )

    /**
     * The default gradient has two stops, at positions 0 and 1.
     */
    data class HighlightParams(
        val text: String,
        val gradient: DesignSystem.ArbitraryLinearGradient = DesignSystem.ArbitraryLinearGradient.fromVararg(
            0f to Color(0xfff6fafa),
            1f to Color(0xffe8f3f4)
        ),
        val textColor: Color = DesignSystem.colors.contentNeutralPrimary
    )

    /**
     * Only text is required here; graphic and count may be null.
     */
    data class LocationHighlightParams(
        val graphic: Graphic? = null,
        val text: String,
        val count: Int? = null
    )

    /**
     * Because Layout is sealed, a when over it must cover only Column and Carousel. Carousel's
     * scroll state is optional and defaults to null.
     */
    sealed interface Layout {
        object Column : Layout
        data class Carousel(val scrollState: LazyListState? = null) : Layout
    }
}
