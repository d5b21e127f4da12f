/*
 * Shows a list of overlay cards in one of three layouts, chosen by the given Layout: a two-column
 * grid of medium cards, or a horizontal carousel of small or medium cards. The carousel variants
 * pass the layout's scroll state, a card width, a height of four thirds of that width and a
 * padding to CardCarousel. Every click callback gets the clicked card's index in cardList.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalOverlayCards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.padding
import com.jallenex.mobile.uicomponent.lumiGrid.spacedBy
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.lumiGrid.width
import com.jallenex.mobile.uicomponent.lumiVerticalOverlayCards.LumiVerticalOverlayCardsView.CardParams
import com.jallenex.mobile.uicomponent.lumiVerticalOverlayCards.LumiVerticalOverlayCardsView.Layout
import com.jallenex.mobile.uicomponent.lumiVerticalOverlayCards.LumiVerticalOverlayCardsView.cardMediumCarouselWidth
import com.jallenex.mobile.uicomponent.lumiVerticalOverlayCards.LumiVerticalOverlayCardsView.cardMediumPadding
import com.jallenex.mobile.uicomponent.lumiVerticalOverlayCards.LumiVerticalOverlayCardsView.cardMediumWidth
import com.jallenex.mobile.uicomponent.lumiVerticalOverlayCards.LumiVerticalOverlayCardsView.cardSmallPadding
import com.jallenex.mobile.uicomponent.lumiVerticalOverlayCards.LumiVerticalOverlayCardsView.cardSmallWidth
import com.jallenex.mobile.uicomponent.utility.roundUpDivide

import kotlin.Unit

/**
 * Sets both the number of cards per grid row and the stride used to turn a row and column into a
 * list index.
 */
private const val COLUMN_COUNT = 2

@Composable
fun LumiVerticalOverlayCardsView(
    modifier: Modifier = Modifier,
    layout: LumiVerticalOverlayCardsView.Layout,
    cardList: List<CardParams>,
    onCardClick: ((Int) -> Unit)? = null,
) {
    when (layout) {
        is Layout.MediumColumn -> CardMediumColumn(modifier, cardList, onCardClick)
        is Layout.SmallCarousel -> CardSmallCarousel(modifier, layout.scrollState, cardList, onCardClick)
        is Layout.MediumCarousel -> CardMediumCarousel(modifier, layout.scrollState, cardList, onCardClick)
    }
}

@Composable
fun CardMediumColumn(
    modifier: Modifier,
    cardList: List<CardParams>,
    onCardClick: ((Int) -> Unit)?,
) {
    // Rounds the card count divided by COLUMN_COUNT up, so 5 cards give 3 rows and the last row
    // holds one card.
    val rows = cardList.size.roundUpDivide(COLUMN_COUNT)
    Column(
        modifier = modifier.padding(horizontal = LumiGridSystem.getGutters(1)),
        verticalArrangement = Arrangement.spacedBy(LumiGridSystem.getGutters(1)),
    ) {
        for (rowIndex in 0 until rows) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(LumiGridSystem.getGutters(1).toDp()),
            ) {
                for (columnIndex in 0 until COLUMN_COUNT) {
                    // Row-major index: row 1, column 1 gives 1 * 2 + 1 = 3, the fourth card.
                    val cardIndex = rowIndex * COLUMN_COUNT + columnIndex
                    // Past the end of an odd-length list this is null, so the last row's empty
                    // slot draws nothing.
                    val cardParams: CardParams? = cardList.getOrNull(cardIndex)
                    if (cardParams != null) {
                        Card(
                            modifier = Modifier
                                .width(cardMediumWidth),
                            height = cardMediumWidth.toDp() * 4 / 3,
                            padding = cardMediumPadding,
                            params = cardParams,
                            onClick = {
                                onCardClick?.invoke(cardIndex)
                            }
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun CardMediumCarousel(
    modifier: Modifier,
    lazyListState: LazyListState?,
    cardList: List<CardParams>,
    onCardClick: ((Int) -> Unit)?,
) {
    // With two cards or fewer the carousel uses the grid's medium width; from three cards on it
    // switches to cardMediumCarouselWidth.
    val cardWidth = if (cardList.size <= 2) cardMediumWidth else cardMediumCarouselWidth

    CardCarousel(
        modifier,
        lazyListState,
        cardList,
        cardWidth,
        cardHeight = cardWidth.toDp() * 4 / 3,
        cardPadding = cardMediumPadding,
        onClick = onCardClick,
    )
}

@Composable
fun CardSmallCarousel(
    modifier: Modifier,
    lazyListState: LazyListState?,
    cardList: List<CardParams>,
    onCardClick: ((Int) -> Unit)?,
) {
    // Small cards always use one fixed width and height and set isSmall.
    CardCarousel(
        modifier,
        lazyListState,
        cardList,
        cardWidth = cardSmallWidth,
        cardHeight = cardSmallWidth.toDp() * 4 / 3,
        cardPadding = cardSmallPadding,
        isSmall = true,
        onClick = onCardClick
    )
}
