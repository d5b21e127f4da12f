/*
 * Lays out a list of action cards in one row whose side padding and spacing come from the grid
 * system's one-unit margin and gutter. Each card gets a width of four columns plus two or three
 * gutters, a height rule picked from the measuring-phase flag, and a shadow flag shared by the
 * whole row. Taps report the card's index and params to the optional callback.
 */
package com.jallenex.mobile.uicomponent.lumiActionCards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.lumiGrid.width
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.EqualHeightLazyRow
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.LocalIsMeasuringPhase

@Composable
fun LumiActionCards(
    modifier: Modifier = Modifier,
    variant: LumiActionCards.Variant = LumiActionCards.Variant.Small,
    items: List<LumiActionCards.Params>,
    onItemClick: ((Int, LumiActionCards.Params) -> Unit)? = null
) {
    // Shadows are on for every card together, and only in the Large variant when at least one item
    // has a highlight. In the Small variant they stay off whatever the items hold.
    val hasAnyHighlight = if (
        variant == LumiActionCards.Variant.Large
    ) {
        items.any { params -> params.highlight != null }
    } else {
        false
    }

    EqualHeightLazyRow(
        items = items,
        modifier = modifier,
        contentPadding = PaddingValues(
            horizontal = LumiGridSystem.getMargins(1).toDp()
        ),
        horizontalArrangement = Arrangement.spacedBy(LumiGridSystem.getGutters(1).toDp())
    ) { index, params ->
        val isMeasuringPhase = LocalIsMeasuringPhase.current
        val itemModifier = Modifier
            .width(
                if (items.size == 1) {
                    // A lone card is four columns plus three gutters, one gutter wider than each
                    // card in a list of two or more.
                    LumiGridSystem.getColumns(4) + LumiGridSystem.getGutters(3)
                } else {
                    LumiGridSystem.getColumns(4) + LumiGridSystem.getGutters(2)
                }
            )
            .then(
                // While the row measures, cards wrap their height; afterwards they fill the shared height.
                if (isMeasuringPhase) {
                    Modifier.wrapContentHeight()
                } else {
                    Modifier.fillMaxHeight()
                }
            )

        // onClick is always a non-null lambda, even when onItemClick is null, so a tap with no
        // callback set does nothing.
        LumiActionCardItemView(
            modifier = itemModifier,
            variant = variant,
            params = params,
            showsShadow = hasAnyHighlight,
            onClick = { onItemClick?.invoke(index, params) }
        )
    }
}
