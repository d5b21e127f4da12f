/*
 * Shows a list of cards either as a sideways-scrolling carousel or as a grid with two cards per
 * row, sizing everything from LumiGridSystem margins, gutters and columns. The public composable
 * picks the path from the Layout value. Both paths pass the card's position in the original list
 * to the optional click callback. In the carousel, cards first wrap their content during a
 * measuring phase and then fill the row's shared height. In the column, each row is sized to its
 * tallest card.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalSmallCards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.padding
import com.jallenex.mobile.uicomponent.lumiGrid.spacedBy
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.lumiGrid.width
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.EqualHeightLazyRow
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.LocalIsMeasuringPhase
import com.jallenex.mobile.uicomponent.lumiVerticalSmallCards.LumiVerticalSmallCardsView.CardParams
import com.jallenex.mobile.uicomponent.lumiVerticalSmallCards.LumiVerticalSmallCardsView.HighlightParams
import com.jallenex.mobile.uicomponent.lumiVerticalSmallCards.LumiVerticalSmallCardsView.Layout

@Composable
fun LumiVerticalSmallCardsView(
    cards: List<CardParams>,
    modifier: Modifier = Modifier,
    layout: Layout = Layout.Column,
    onCardItemClick: ((Int) -> Unit)? = null,
) {
    when (layout) {
        is Layout.Carousel -> {
            // The carousel's scroll state comes from the Layout value and is passed through as is,
            // even when it is null.
            CardCarousel(cards, layout.scrollState, modifier, onCardItemClick)
        }

        is Layout.Column -> {
            CardColumn(cards, modifier, onCardItemClick)
        }
    }
}

@Composable
private fun CardCarousel(
    cards: List<CardParams>,
    scrollState: LazyListState?,
    modifier: Modifier,
    onCardItemClick: ((Int) -> Unit)?,
) {
    EqualHeightLazyRow(
        items = cards,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = LumiGridSystem.getMargins(1).toDp()),
        horizontalArrangement = Arrangement.spacedBy(LumiGridSystem.getGutters(1).toDp()),
        itemContent = { index, item ->
            // While rows are being measured the card wraps its content; afterwards it fills the shared height
            val isMeasuringPhase = LocalIsMeasuringPhase.current
            Card(
                params = item,
                modifier =
                    Modifier
                        .width(LumiGridSystem.getColumns(2))
                        .then(if (isMeasuringPhase) Modifier.wrapContentHeight() else Modifier.fillMaxHeight()),
                onClick = { onCardItemClick?.invoke(index) },
            )
        },
    )
}

@Composable
private fun CardColumn(
    cards: List<CardParams>,
    modifier: Modifier,
    onCardItemClick: ((Int) -> Unit)?,
) {
    Column(
        modifier =
            modifier
                .padding(vertical = LumiGridSystem.getGutters(1)),
        verticalArrangement = Arrangement.spacedBy(LumiGridSystem.getGutters(1)),
        horizontalAlignment = Alignment.Start,
    ) {
        // chunked(COLUMN_COUNT) splits 5 cards into rows [0,1], [2,3], [4]. The index rowIndex *
        // COLUMN_COUNT + colIndex then gives the lone card in row 2 the value 2 * 2 + 0 = 4, which
        // is its position in cards. An empty list gives no rows but keeps the vertical padding.
        cards.chunked(COLUMN_COUNT).forEachIndexed { rowIndex, rowItems ->
            Row(
                modifier = Modifier.height(IntrinsicSize.Max).fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(LumiGridSystem.getGutters(1).toDp()),
                verticalAlignment = Alignment.Top,
            ) {
                rowItems.forEachIndexed { colIndex, item ->
                    CardItem(item, rowIndex * COLUMN_COUNT + colIndex, onCardItemClick)
                }

                // Fill the empty slots of an incomplete last row
                repeat(COLUMN_COUNT - rowItems.size) {
                    // Each spacer is as wide as one CardItem, and spacedBy still adds a gutter
                    // before it. A one-card last row therefore takes up the same space as a full
                    // row.
                    Spacer(modifier = Modifier.width(LumiGridSystem.getColumns(2) + LumiGridSystem.getGutters(1)))
                }
            }
        }
    }
}

@Composable
private fun CardItem(
    cardItem: CardParams,
    index: Int,
    onCardItemClick: ((Int) -> Unit)?,
) {
    // A card in the column layout is two grid columns plus one gutter wide, while a carousel card
    // is only two columns wide.
    Card(
        params = cardItem,
        modifier =
            Modifier
                .width(LumiGridSystem.getColumns(2) + LumiGridSystem.getGutters(1))
                .fillMaxHeight(),
        onClick = { onCardItemClick?.invoke(index) },
    )
}

@Composable
@Preview
private fun MyPreview() {
    LumiVerticalSmallCardsView(Cards, layout = Layout.Column)
}

/**
 * Sample data for the preview: the first card sets only a graphic and a highlight, and the second
 * fills every text field and both sub-info colours.
 */
private val Cards =
    listOf(
        CardParams(
            graphic = Graphic.invoke("", null),
            highlight = HighlightParams(text = "Highlight contents"),
        ),
        CardParams(
            graphic = Graphic.invoke("", null),
            leadInText = "Lead in",
            title = "This is card title",
            body = "Card body description",
            timeReminderText = "Time reminders",
            subtitle = "Details subtitle",
            subInfoPrimary = "HKD<b>2,000</b>",
            subInfoSecondary = "HKD<s>5,000</s>",
            highlight = HighlightParams(text = "Highlight contents"),
            subInfoPrimaryColor = Color.Red,
            subInfoSecondaryColor = Color.Red,
        ),
    )

/**
 * This value drives the chunk size, the index arithmetic and the spacer count. Card and spacer
 * widths stay fixed at two grid columns plus a gutter, so they do not change with it.
 */
private const val COLUMN_COUNT = 2
