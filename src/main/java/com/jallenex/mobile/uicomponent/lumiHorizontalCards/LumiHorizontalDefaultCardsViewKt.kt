/*
 * Renders a horizontally scrolling row of default cards. The public LumiHorizontalDefaultCardsView
 * passes all of its arguments straight to the private CardCarousel, which lays the items out in an
 * EqualHeightLazyRow. That row uses one grid margin as its side padding and one grid gutter as the
 * spacing between cards. Each card gets a width taken from the grid and a height modifier chosen
 * from LocalIsMeasuringPhase, and a click reports the card's index to onCardClick.
 */
package com.jallenex.mobile.uicomponent.lumiHorizontalCards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.lumiGrid.width
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.EqualHeightLazyRow
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.LocalIsMeasuringPhase

@Composable
private fun CardCarousel(
    modifier: Modifier,
    size: LumiHorizontalDefaultCardsView.CardSize,
    list: List<LumiHorizontalDefaultCardsView.CardParams>,
    shadow: DesignSystem.Shadow,
    onCardClick: ((Int) -> Unit)? = null,
) {
    // Keyed on list, so the value is only recomputed when a different list arrives. If any one
    // card has a highlight, every card receives showHighlight = true, not just the cards that have
    // one.
    val hasHighlightStatusTag = remember(list) { list.any { card -> card.highlight != null } }

    EqualHeightLazyRow(
        items = list,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = LumiGridSystem.getMargins(1).toDp()),
        horizontalArrangement = Arrangement.spacedBy(LumiGridSystem.getGutters(1).toDp())
    ) { index, item ->
        val onClick: () -> Unit = {
            onCardClick?.invoke(index)
        }
        // While measuring, cards wrap their height; afterwards they fill the shared row height
        val isMeasuringPhase = LocalIsMeasuringPhase.current
        // Each onClick captures its own index, so tapping the third card calls onCardClick(2).
        // When onCardClick is null, the click does nothing.
        LumiHorizontalDefaultCardItemView(
            modifier = Modifier
                .width(
                    LumiGridSystem.getColumns(4) +
                        when (list.size) {
                            // A lone card gets three gutters added to the four columns instead of
                            // two, so it is exactly one gutter wider than each card in a list of
                            // two or more.
                            1 -> LumiGridSystem.getGutters(3)
                            else -> LumiGridSystem.getGutters(2)
                        }
                )
                .then(
                    if (isMeasuringPhase) Modifier.wrapContentHeight() else Modifier.fillMaxHeight()
                ),
            cardSize = size,
            cardParams = item,
            cardShadow = shadow,
            isCarousel = true,
            showHighlight = hasHighlightStatusTag,
            onClick = onClick
        )
    }
}

/**
 * Public entry point: shadow defaults to the medium design-system shadow, and onCardClick defaults
 * to no handler.
 */
@Composable
@Suppress("unused")
fun LumiHorizontalDefaultCardsView(
    modifier: Modifier = Modifier,
    size: LumiHorizontalDefaultCardsView.CardSize,
    list: List<LumiHorizontalDefaultCardsView.CardParams>,
    shadow: DesignSystem.Shadow = DesignSystem.shadows.medium,
    onCardClick: ((Int) -> Unit)? = null,
) {
    CardCarousel(modifier, size, list, shadow, onCardClick)
}
