/*
 * Defines the fixed height and rounded shape for horizontal cards, plus the immutable parameter
 * types that describe what a card shows and how it is aligned and coloured.
 */
package com.jallenex.mobile.uicomponent.lumiHorizontalCards

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiTag.general

object LumiHorizontalDefaultCardsView {
    internal val cardHeight = 114.dp
    internal val cardShape = RoundedCornerShape(DesignSystem.radii.radius8)

    /**
     * Every field has a default, so an empty CardParams() is valid, with content alignment Top and
     * a white container.
     */
    data class CardParams(
        val graphic: Graphic? = null,
        val firstLineContent: FirstLineContent? = null,
        val title: String? = null,
        val body: String? = null,
        val supporting: SupportingParams? = null,
        val highlight: HighlightParams? = null,
        val titleMaxLines: Int? = null,
        val bodyMaxLines: Int? = null,
        val contentAlignment: ContentAlignment = ContentAlignment.Top,
        val containerColor: Color = DesignSystem.colors.backgroundNeutralWhite,
    )

    data class SupportingParams(
        val text: String,
        val icon: Graphic? = null,
        val textColor: Color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
    )

    /**
     * The default gradient is built from stop and colour pairs, going from one fixed colour at
     * stop 0 to another at stop 1.
     */
    data class HighlightParams(
        val text: String,
        val gradient: DesignSystem.ArbitraryLinearGradient = DesignSystem.ArbitraryLinearGradient.fromVararg(
            0.0f to Color(0xFFF6FAFA),
            1.0f to Color(0xFFE8F3F4),
        ),
        val textColor: Color = DesignSystem.colors.contentNeutralPrimary,
    )

    /**
     * A when over this sealed interface must handle both Fixed and Variable, or have an else
     * branch.
     */
    sealed interface CardSize {
        object Fixed : CardSize
        object Variable : CardSize
    }

    sealed interface ContentAlignment {
        object Top : ContentAlignment
        object Center : ContentAlignment
    }

    /**
     * CardParams holds one FirstLineContent value, so a card's first line is either a Tag or a
     * LeadIn, never both.
     */
    sealed interface FirstLineContent {
        data class Tag(
            val preset: LumiTagView.Preset = LumiTagView.Preset.general.light,
            val text: String,
        ) : FirstLineContent
        data class LeadIn(
            val text: String,
            val color: Color = DesignSystem.colors.contentFunctionalReminder
        ) : FirstLineContent
    }
}
