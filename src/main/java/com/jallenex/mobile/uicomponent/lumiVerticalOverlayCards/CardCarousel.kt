/*
 * Lays out a lazily composed horizontal row of Cards, one for each CardParams in list. Each card
 * is sized by the grid span in cardWidth. Edge padding and the spacing between cards come from
 * LumiGridSystem margins and gutters. A tap reports that item's list index to onClick.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalOverlayCards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.lumiGrid.width
import com.jallenex.mobile.uicomponent.lumiVerticalOverlayCards.LumiVerticalOverlayCardsView.CardParams

@Composable
fun CardCarousel(
    modifier: Modifier,
    state: LazyListState?,
    list: List<CardParams>,
    cardWidth: LumiGridSystem.Span,
    cardHeight: Dp,
    cardPadding: Dp,
    isSmall: Boolean = false,
    onClick: ((index: Int) -> Unit)?
) {
    LazyRow(
        modifier = modifier,
        state = state ?: rememberLazyListState(),
        contentPadding = PaddingValues(horizontal = LumiGridSystem.getMargins(1).toDp()),
        horizontalArrangement = Arrangement.spacedBy(LumiGridSystem.getGutters(1).toDp())
    ) {
        // Card always receives a non-null lambda, so when onClick is null a tap invokes nothing.
        itemsIndexed(list) { index, item ->
            Card(
                modifier = Modifier.width(cardWidth),
                height = cardHeight,
                padding = cardPadding,
                // Small cards drop the body text
                params = if (isSmall) {
                    // copy builds new params, so the caller's list item keeps its body.
                    item.copy(
                        body = null,
                    )
                } else {
                    item
                }
            ) { onClick?.invoke(index) }
        }
    }
}
