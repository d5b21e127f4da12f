/*
 * Lays out the given cards in a horizontally scrolling row that snaps to a card after a fling,
 * sizes each card from the grid system and reports a tap by the card's index in the list. One
 * remembered list state is shared by the row and its snap fling behavior, so snapping works from
 * the positions of the row that actually scrolls. A preview renders four placeholder cards.
 */
package com.jallenex.mobile.uicomponent.lumiHorizontalOverlayCards

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.tooling.preview.Preview

import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.spacedBy
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.lumiGrid.width
import com.jallenex.mobile.uicomponent.lumiHorizontalOverlayCards.LumiHorizontalOverlayCardsView.ButtonParams
import com.jallenex.mobile.uicomponent.lumiHorizontalOverlayCards.LumiHorizontalOverlayCardsView.CardParams
import com.jallenex.mobile.uicomponent.utility.generateSentence

@Composable
fun LumiHorizontalOverlayCardsView(
    list: List<CardParams>,
    modifier: Modifier = Modifier,
    onCardClick: ((position: Int) -> Unit)? = null

) {
    // The same state object has to reach both the snap provider and the LazyRow; with two separate
    // states the snap logic would read a list that never moves.
    val listState: LazyListState = rememberLazyListState()
    val flingBehavior: FlingBehavior = rememberSnapFlingBehavior(CarouselSnapLayoutInfoProvider(listState))

    // Gutter spacing goes between cards, and the grid margin is content padding, so the first and
    // last cards start inset while items can still scroll through the padded edge.
    LazyRow(
        modifier = modifier,
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(LumiGridSystem.getGutters(1)),
        contentPadding = PaddingValues(
            horizontal = LumiGridSystem.getMargins(1).toDp()
        ),
        flingBehavior = flingBehavior
    ) {
        // Each card becomes its own lazy item in list order, so the index passed to onCardClick
        // matches the card's position in the list.
        list.forEachIndexed { index, params ->
            item {
                // A single card gets a wider span than cards shown side by side
                val span = if (list.size > 1) {
                    LumiGridSystem.getColumns(4) + LumiGridSystem.getGutters(2)
                } else {
                    // A list of exactly one card takes this branch and gets one more gutter of
                    // width than the cards in a longer list; an empty list emits no items at all.
                    LumiGridSystem.getColumns(4) + LumiGridSystem.getGutters(3)
                }
                Card(
                    params = params,
                    modifier = Modifier.width(
                        span = span
                    )
                ) {
                    // When no handler is given, the safe call makes a tap do nothing; each item
                    // captures its own index.
                    onCardClick?.invoke(index)
                }
            }
        }
    }
}

@Composable
@Preview
private fun MyPreview() {

    // Four identical cards with a black painter and generated text, so the preview takes the
    // multi-card span branch.
    val list = listOf(
        CardParams(
           graphic = Graphic(ColorPainter(Color.Black), null),
            title = generateSentence(10, false),
            body = generateSentence(10, false),
            ButtonParams.MediumButton(generateSentence(1, false))
        ),
        CardParams(
            graphic = Graphic(ColorPainter(Color.Black), null),
            title = generateSentence(10, false),
            body = generateSentence(10, false),
            ButtonParams.MediumButton(generateSentence(1, false))
        ),
        CardParams(
            graphic = Graphic(ColorPainter(Color.Black), null),
            title = generateSentence(10, false),
            body = generateSentence(10, false),
            ButtonParams.MediumButton(generateSentence(1, false))
        ),
        CardParams(
            graphic = Graphic(ColorPainter(Color.Black), null),
            title = generateSentence(10, false),
            body = generateSentence(10, false),
            ButtonParams.MediumButton(generateSentence(1, false))
        )
    )
    // Only the list is passed, so the preview uses the default modifier and ignores taps.
    LumiHorizontalOverlayCardsView(list)
}
