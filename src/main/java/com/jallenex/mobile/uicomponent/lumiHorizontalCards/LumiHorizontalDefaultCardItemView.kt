/*
 * Draws a horizontal card: an optional graphic with a divider on the left, a text column on the
 * right and an optional highlight strip below. The card is clipped to a shared shape, given a
 * shadow and wrapped in a pressable box. The public entry point reads LocalIsMeasuringPhase and
 * works out whether the card is independent or part of a carousel. It passes those flags to the
 * private sections and height helpers. While measuring, heights wrap their content and the graphic
 * is a placeholder; outside measuring, carousel cards fill the height they are given.
 */
package com.jallenex.mobile.uicomponent.lumiHorizontalCards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.graphicContainer.GraphicContainer
import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.LocalIsMeasuringPhase
import com.jallenex.mobile.uicomponent.utility.Failed
import com.jallenex.mobile.uicomponent.utility.Loading
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic
import com.jallenex.mobile.uicomponent.utility.shadow
import com.jallenex.mobile.uicomponent.PressableBox

/**
 * Takes the row width left over by the graphic through weight(1f), and is never shorter than
 * cardHeight.
 */
@Composable
private fun RowScope.CardContentSection(
    cardParams: LumiHorizontalDefaultCardsView.CardParams,
    cardSize: LumiHorizontalDefaultCardsView.CardSize,
    isMeasuring: Boolean,
    isCarousel: Boolean,
    isIndependentCard: Boolean,
) {
    Column(
        modifier = Modifier
            .weight(1f)
            .applyContentHeightModifier(isMeasuring, isIndependentCard)
            .heightIn(min = LumiHorizontalDefaultCardsView.cardHeight)
            .background(cardParams.containerColor)
            .padding(horizontal = DesignSystem.spacings.space16, vertical = DesignSystem.spacings.space12),
        verticalArrangement = getContentArrangement(isCarousel, cardParams),
    ) {
        if (mainInfoIsDisplayable(cardParams)) {
            // A Fixed card reserves only one line each for title and body. Other sizes reserve
            // their full max line counts, so cards with the same limits reserve the same height.
            val isFixedSize = cardSize == LumiHorizontalDefaultCardsView.CardSize.Fixed
            MainInfo(
                firstLineContent = cardParams.firstLineContent,
                title = cardParams.title,
                body = cardParams.body,
                titleMinLines = if (isFixedSize) 1 else cardParams.titleMaxLines,
                bodyMinLines = if (isFixedSize) 1 else cardParams.bodyMaxLines,
            )
        }

        if (supportingIsDisplayable(cardParams)) {
            // push the supporting content to the bottom unless the card is being measured
            if (!isMeasuring) Spacer(Modifier.weight(1f))
            Supporting(params = cardParams.supporting)
        }
    }
}

/**
 * When graphic is null the early return also skips the divider, so the content section takes the
 * whole row. The width equals cardHeight, which makes the graphic square on a Fixed card.
 */
@Composable
private fun CardGraphicSection(graphic: Graphic?, isMeasuring: Boolean) {
    if (graphic == null) return
    GraphicContainer(
        null,
        Modifier
            .width(LumiHorizontalDefaultCardsView.cardHeight)
            .then(
                if (isMeasuring) {
                    // While measuring, the graphic adds exactly cardHeight to the measured height
                    // instead of depending on the row's height.
                    Modifier.height(LumiHorizontalDefaultCardsView.cardHeight)
                } else {
                    Modifier.fillMaxHeight()
                },
            ),
    ) {
        if (isMeasuring) {
            GraphicPlaceholder(size = 50.dp)
        } else {
            // Loading and Failed show the same 50dp placeholder used while measuring. Only Ready
            // draws the image, cropped to fill the container.
            when (val graphicLocal = graphic.rememberAsLocalGraphic()) {
                is Loading, is Failed -> GraphicPlaceholder(size = 50.dp)
                is Ready ->
                    LocalGraphicRenderer(
                        graphicLocal.value,
                        contentScale = ContentScale.Crop,
                    )
            }
        }
    }
    VerticalDivider(color = DesignSystem.colors.dividerSecondary)
}

/**
 * The strip is always 24dp tall. It is shown only when showHighlight is true, even if
 * highlightParams is set, and it can receive null params through the main overload.
 */
@Composable
private fun CardHighlightSection(showHighlight: Boolean, highlightParams: LumiHorizontalDefaultCardsView.HighlightParams?) {
    if (!showHighlight) return
    Column(Modifier.fillMaxWidth().height(24.dp)) {
        Highlight(highlightParams)
    }
}

@Composable
fun LumiHorizontalDefaultCardItemView(
    modifier: Modifier = Modifier,
    cardSize: LumiHorizontalDefaultCardsView.CardSize,
    cardParams: LumiHorizontalDefaultCardsView.CardParams,
    cardShadow: DesignSystem.Shadow = DesignSystem.shadows.medium,
    isCarousel: Boolean = false,
    showHighlight: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    val isMeasuring = LocalIsMeasuringPhase.current
    val isIndependentCard = !isCarousel
    // For example, a carousel card outside measuring gives false here, so the column fills the
    // parent's height; every other case wraps its content.
    val wrapsContentHeight = !isCarousel || isMeasuring
    PressableBox(
        modifier = modifier,
        onClick = onClick,
        content = {
            Box(
                modifier = Modifier
                    .shadow(cardShadow, LumiHorizontalDefaultCardsView.cardShape)
                    .clip(LumiHorizontalDefaultCardsView.cardShape),
                propagateMinConstraints = true,
            ) {
                // The Box passes its min constraints to this column, so a carousel card can
                // stretch to the height the carousel imposes.
                Column(
                    modifier = if (wrapsContentHeight) Modifier.wrapContentHeight() else Modifier.fillMaxHeight(),
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .applyRowHeightModifier(cardSize, isMeasuring, isIndependentCard),
                    ) {
                        CardGraphicSection(cardParams.graphic, isMeasuring)
                        CardContentSection(cardParams, cardSize, isMeasuring, isCarousel, isIndependentCard)
                    }
                    CardHighlightSection(showHighlight, cardParams.highlight)
                }
            }
        },
    )
}

/**
 * This overload always builds a non-carousel card and turns the highlight on exactly when
 * highlight params exist.
 */
@Composable
fun LumiHorizontalDefaultCardItemView(
    modifier: Modifier = Modifier,
    cardSize: LumiHorizontalDefaultCardsView.CardSize,
    cardParams: LumiHorizontalDefaultCardsView.CardParams,
    cardShadow: DesignSystem.Shadow = DesignSystem.shadows.medium,
    onClick: (() -> Unit)? = null,
) {
    LumiHorizontalDefaultCardItemView(
        modifier = modifier,
        cardSize = cardSize,
        cardParams = cardParams,
        cardShadow = cardShadow,
        showHighlight = cardParams.highlight != null,
        onClick = onClick,
    )
}

/**
 * Checked in order: measuring wraps content, an independent card adds nothing, and a carousel card
 * outside measuring fills the row height.
 */
private fun Modifier.applyContentHeightModifier(
    isMeasuring: Boolean,
    isIndependentCard: Boolean,
): Modifier =
    this.then(
        when {
            isMeasuring -> Modifier.wrapContentHeight()
            isIndependentCard -> Modifier
            else -> Modifier.fillMaxHeight()
        },
    )

/**
 * Fixed wins over every other case, even while measuring, so a Fixed card is always cardHeight
 * tall. An independent non-fixed card uses IntrinsicSize.Min, so the graphic's fillMaxHeight
 * matches the text height. A carousel card outside measuring adds nothing and takes its height
 * from the parent column.
 */
private fun Modifier.applyRowHeightModifier(
    cardSize: LumiHorizontalDefaultCardsView.CardSize,
    isMeasuring: Boolean,
    isIndependentCard: Boolean,
): Modifier =
    this.then(
        when {
            cardSize == LumiHorizontalDefaultCardsView.CardSize.Fixed -> Modifier.height(LumiHorizontalDefaultCardsView.cardHeight)
            isMeasuring -> Modifier.wrapContentHeight()
            isIndependentCard -> Modifier.height(IntrinsicSize.Min)
            else -> Modifier
        },
    )

/**
 * Carousel cards and cards with first-line content always align to the top. Others are centred
 * only when contentAlignment is Center.
 */
private fun getContentArrangement(
    isCarousel: Boolean,
    cardParams: LumiHorizontalDefaultCardsView.CardParams,
): Arrangement.Vertical =
    if (isCarousel || cardParams.firstLineContent != null) {
        // prevent the content from putting in the vertical center
        Arrangement.Top
    } else {
        when (cardParams.contentAlignment) {
            LumiHorizontalDefaultCardsView.ContentAlignment.Center -> Arrangement.Center
            else -> Arrangement.Top
        }
    }
