/*
 * Lays out a horizontal carousel of medium vertical cards and defines their parameter types.
 * LumiVerticalMediumCardsView passes the card list and click callback to CardCarousel, which hands
 * each card to EqualHeightLazyRow with grid margins as side padding and grid gutters as spacing.
 * Every card gets a width of three grid columns plus two gutters. Its height follows
 * LocalIsMeasuringPhase: content height while measuring, full row height otherwise.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalMediumCards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.lumiGrid.width
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiTag.Promotion

/**
 * Defaults to false, so a card composed outside any provider of this local takes the fill-height
 * branch in CardCarousel.
 */
val LocalIsMeasuringPhase = compositionLocalOf { false }

@Composable
private fun CardCarousel(
    cards: List<LumiVerticalMediumCardsView.CardParams>,
    modifier: Modifier,
    onClick: ((Int) -> Unit)?
) {
    // Each item builds a no-argument click lambda remembered on its index and the outer callback,
    // so it is recreated only when either changes; with a null onClick the lambda does nothing.
    EqualHeightLazyRow(
        cards,
        modifier,
        contentPadding = PaddingValues(horizontal = LumiGridSystem.getMargins(1).toDp()),
        horizontalArrangement = Arrangement.spacedBy(LumiGridSystem.getGutters(1).toDp())
    ) { i, card ->
        val onClick: () -> Unit = remember(i, onClick) {
            { onClick?.invoke(i) }
        }

        // Read per item; the width below never depends on it, so only the height rule changes
        // between phases.
        val isMeasuringPhase = LocalIsMeasuringPhase.current

        // The following ensure
        // (1) all cards have uniform width;
        // (2) during the measuring phase cards wrap their content height,
        // afterwards they fill the height of the row
        val cardModifier = Modifier
            .width(
                LumiGridSystem.getColumns(3) +
                        LumiGridSystem.getGutters(2)
            )
            .then(
                if (isMeasuringPhase) {
                    Modifier.wrapContentHeight()
                } else {
                    // Takes the full height offered by the row rather than the card's own content
                    // height.
                    Modifier.fillMaxHeight()
                }
            )

        Card(
            card,
            cardModifier,
            onClick
        )
    }
}

/**
 * onClick receives the index of the tapped card within cards, e.g. 1 for the second entry, and
 * defaults to null.
 */
@Composable
fun LumiVerticalMediumCardsView(
    cards: List<LumiVerticalMediumCardsView.CardParams>,
    modifier: Modifier = Modifier,
    onClick: ((Int) -> Unit)? = null
) {
    CardCarousel(
        cards,
        modifier,
        onClick
    )
}

/**
 * Preview data: the first card sets only the required graphic and a highlight, while the second
 * fills most text and color fields, so both sparse and full layouts appear together.
 */
private val Cards = listOf(
    LumiVerticalMediumCardsView.CardParams(
        graphic = Graphic("", null),
        highlight = LumiVerticalMediumCardsView.HighlightParams(
            text = "Highlight contents"
        )
    ),
    LumiVerticalMediumCardsView.CardParams(
        graphic = Graphic("", null),
        leadInText = "Lead in",
        title = "This is card title",
        body = "Card body description",
        timeReminderText = "Time reminders",
        subtitle = "Details subtitle",
        subInfoPrimary = "HKD<b>2,000</b>",
        subInfoSecondary = "HKD<s>5,000</s>",
        titleColor = Color.Red,
        subtitleColor = Color.Red,
        subInfoPrimaryColor = Color.Red,
        subInfoSecondaryColor = Color.Red,
        highlight = LumiVerticalMediumCardsView.HighlightParams(
            text = "Highlight contents"
        ),
        tag = null
    )
)

@Preview
@Composable
private fun MyPreview() {
    LumiVerticalMediumCardsView(
        cards = Cards
    )
}

/**
 * Namespace shared with the composable of the same name, so call sites read
 * LumiVerticalMediumCardsView.CardParams and similar.
 */
object LumiVerticalMediumCardsView {

    /**
     * Layout - An interface to constrain all possible layout options.
     */
    sealed interface Layout {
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
     * Only graphic is required; every text, tag, button and highlight is optional, and each color
     * defaults to Color.Unspecified so renderers such as SecondaryInfo can substitute their own
     * defaults.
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
     * Text is required; the gradient defaults to two color stops at positions 0 and 1, and the
     * text color to the design system's primary neutral content color.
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
    internal val cardShape = RoundedCornerShape(CardCornerRadius)
    /**
     * Same three-columns-plus-two-gutters expression that CardCarousel applies to each card's
     * width.
     */
    internal val carouselCardWidth = LumiGridSystem.getColumns(3) + LumiGridSystem.getGutters(2)
}
